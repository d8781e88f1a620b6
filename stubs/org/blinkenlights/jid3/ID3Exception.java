// Replacement for JID3's ID3Exception (not served by any registry): a file whose tags can't be read.
package org.blinkenlights.jid3;

public class ID3Exception extends Exception
{
    public ID3Exception(String message, Throwable cause)
    {
        super(message, cause);
    }
}
