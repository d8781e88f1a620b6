// Replacement for JID3's MediaFile (not served by any registry), with the members this plug-in calls.
package org.blinkenlights.jid3;

public interface MediaFile
{
    ID3Tag[] getTags() throws ID3Exception;
}
