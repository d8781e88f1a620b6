// Stand-in for the SageTV host's MediaFileAPI, which the host hands to the plug-in; not the host itself.
// Here a media file is the java.io.File of its one segment, and the track number is read from its tag.
package sagex.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.jflac.FLACDecoder;
import org.jflac.metadata.Metadata;
import org.jflac.metadata.VorbisComment;

import com.mpatric.mp3agic.Mp3File;

public class MediaFileAPI
{
    public static File GetFileForSegment(Object MediaFile, int SegmentNumber)
    {
        return MediaFile instanceof File && SegmentNumber == 0 ? (File) MediaFile : null;
    }

    /**
     * Track number from the file's ID3v2 TRCK frame or Vorbis TRACKNUMBER comment; "3/12" gives 3, none gives 0.
     */
    public static int GetTrackNumber(Object MediaFile)
    {
        File f = GetFileForSegment(MediaFile, 0);
        String track = null;

        try
        {
            if(f.getName().toLowerCase().endsWith("flac"))
            {
                try(InputStream is = new FileInputStream(f))
                {
                    for(Metadata block : new FLACDecoder(is).readMetadata())
                    {
                        String[] values = block instanceof VorbisComment ? ((VorbisComment) block).getCommentByName("TRACKNUMBER") : new String[0];
                        if(values.length > 0)
                            track = values[0];
                    }
                }
            }
            else
            {
                Mp3File mp3 = new Mp3File(f);
                if(mp3.hasId3v2Tag())
                    track = mp3.getId3v2Tag().getTrack();
            }
            return track == null ? 0 : Integer.parseInt(track.split("/")[0].trim());
        }
        catch(Exception e)
        {
            return 0;
        }
    }
}
