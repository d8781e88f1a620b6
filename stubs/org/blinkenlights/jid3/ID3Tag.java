// Replacement for JID3's ID3Tag (not served by any registry): a tag of a version other than ID3v2.3.0.
package org.blinkenlights.jid3;

public class ID3Tag
{
}
