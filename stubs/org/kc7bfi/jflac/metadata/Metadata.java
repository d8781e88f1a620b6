// Replacement for jFLAC 1.3's Metadata (not served under this package): one org.jflac 1.5.2 metadata block.
package org.kc7bfi.jflac.metadata;

public class Metadata
{
    private final org.jflac.metadata.Metadata block;

    public Metadata(org.jflac.metadata.Metadata block)
    {
        this.block = block;
    }

    /** The block as text; a Vorbis comment block lists its comments, as DISCNUMBER=2. */
    public String toString()
    {
        return block.toString();
    }
}
