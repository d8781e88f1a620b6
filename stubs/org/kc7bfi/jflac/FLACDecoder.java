// Replacement for jFLAC 1.3's FLACDecoder (not served under this package), handing on to org.jflac 1.5.2, the same library.
package org.kc7bfi.jflac;

import java.io.IOException;
import java.io.InputStream;

import org.kc7bfi.jflac.metadata.Metadata;

public class FLACDecoder
{
    private final org.jflac.FLACDecoder decoder;

    public FLACDecoder(InputStream is)
    {
        decoder = new org.jflac.FLACDecoder(is);
    }

    /** The stream's metadata blocks, one Metadata a block. */
    public Metadata[] readMetadata() throws IOException
    {
        org.jflac.metadata.Metadata[] blocks = decoder.readMetadata();
        Metadata[] metadata = new Metadata[blocks.length];
        for(int i=0; i<blocks.length; i++)
            metadata[i] = new Metadata(blocks[i]);
        return metadata;
    }
}
