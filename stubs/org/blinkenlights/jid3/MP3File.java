// Replacement for JID3's MP3File (not served by any registry), handing on to mp3agic, which reads the tag.
package org.blinkenlights.jid3;

import java.io.File;

import org.blinkenlights.jid3.v2.ID3V2_3_0Tag;
import org.blinkenlights.jid3.v2.TPOSTextInformationID3V2Frame;

import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.Mp3File;

public class MP3File implements MediaFile
{
    private final File file;

    public MP3File(File file)
    {
        this.file = file;
    }

    /**
     * The file's ID3v2 tag: an ID3V2_3_0Tag for version 2.3.0, a plain ID3Tag for another; none without one.
     */
    public ID3Tag[] getTags() throws ID3Exception
    {
        try
        {
            Mp3File mp3 = new Mp3File(file);
            if(!mp3.hasId3v2Tag())
                return new ID3Tag[0];

            ID3v2 tag = mp3.getId3v2Tag();
            if(!"3.0".equals(tag.getVersion()))
                return new ID3Tag[] { new ID3Tag() };

            String tpos = tag.getPartOfSet();
            return new ID3Tag[] { new ID3V2_3_0Tag(tpos == null ? null : new TPOSTextInformationID3V2Frame(tpos)) };
        }
        catch(Exception e)
        {
            throw new ID3Exception(e.getMessage(), e);
        }
    }
}
