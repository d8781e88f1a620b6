// Replacement for JID3's TPOSTextInformationID3V2Frame (not served by any registry): the TPOS (part of a set) frame.
package org.blinkenlights.jid3.v2;

public class TPOSTextInformationID3V2Frame
{
    private final int partNumber;

    /** text is "part" or "part/total", as "2/3". */
    public TPOSTextInformationID3V2Frame(String text)
    {
        partNumber = Integer.parseInt(text.split("/")[0].trim());
    }

    public int getPartNumber()
    {
        return partNumber;
    }
}
