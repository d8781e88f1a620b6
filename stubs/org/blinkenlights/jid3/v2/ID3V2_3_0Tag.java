// Replacement for JID3's ID3V2_3_0Tag (not served by any registry): an ID3v2.3.0 tag and its TPOS frame.
package org.blinkenlights.jid3.v2;

import org.blinkenlights.jid3.ID3Tag;

public class ID3V2_3_0Tag extends ID3Tag
{
    private final TPOSTextInformationID3V2Frame tpos;

    public ID3V2_3_0Tag(TPOSTextInformationID3V2Frame tpos)
    {
        this.tpos = tpos;
    }

    /** The TPOS (part of a set) frame, or null without one. */
    public TPOSTextInformationID3V2Frame getTPOSTextInformationFrame()
    {
        return tpos;
    }
}
