package solrelio.music;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.blinkenlights.jid3.ID3Exception;
import org.blinkenlights.jid3.ID3Tag;
import org.blinkenlights.jid3.MP3File;
import org.blinkenlights.jid3.MediaFile;
import org.blinkenlights.jid3.v2.ID3V2_3_0Tag;
import org.blinkenlights.jid3.v2.TPOSTextInformationID3V2Frame;
import org.kc7bfi.jflac.FLACDecoder;
import org.kc7bfi.jflac.metadata.Metadata;

import sagex.api.Database;
import sagex.api.MediaFileAPI;

public class utils 
{
    public utils()
    {}
    
    /**
     * Sort the songs so they go Disc1 Track1, Disc1 Track2, Disc2 Track1, etc.
     * @param songs
     */
    public static Object SortByDiscThenSong(Object songs)
    {
        // The track pass runs first. The disc pass must keep songs on the same disc in track
        // order, or tracks within a disc come out unordered.
        Object SortedSongs =  Database.Sort(songs, false, "GetTrackNumber");
        SortedSongs = Database.Sort(SortedSongs, false, new DiscCompare());
        
        return SortedSongs;
    }
    
    /**
     * get the Disc number of a Song
     * @param s
     * @return Disc number
     */ 
    public static int GetDiscNumber(Object s)
    {
        // Any other format gives disc 0, which sorts ahead of every tagged disc.
        if(song.isMP3(s))
        {
            return GetMP3DiscNumber(s);
        }
        else if(song.isFLAC(s))
        {
            return getFLACDiscNumber(s);
        }
        
        return 0;           
    }

    /**
     * Get the disc (part) number of mp3 song, or 0 if not set
     * 
     * @param song
     */
    public static int GetMP3DiscNumber(Object song)
    {
        TPOSTextInformationID3V2Frame TPOS = null; 
        ID3Tag[] ID3TagArray = null; 

        File file = MediaFileAPI.GetFileForSegment(song, 0);
        MediaFile ID3File = new MP3File(file);

        try
        {
            ID3TagArray = ID3File.getTags();
        }
        catch (ID3Exception e)
        {
            System.out.println("GetDiscNumber: Exception getting ID3Tags: " + e.getMessage());
            return 0;
        }

        if(ID3TagArray.length == 0)
            return 0;

        // Only the first ID3v2.3.0 tag is consulted, so files with other tag versions report disc
        // 0.
        for(ID3Tag tag : ID3TagArray)
        {
            if(tag instanceof ID3V2_3_0Tag)
            {
                TPOS = ((ID3V2_3_0Tag)tag).getTPOSTextInformationFrame();

                if(TPOS == null)
                    return 0;

                return TPOS.getPartNumber();
            }
        }
        
        return 0;
    }

    /**
     * return the disc number if this is a FLAC file
     * and the DISCNUMBER is set in the vorbis comment,
     * or zero.
     * 
     * @param s
     */
    public static int getFLACDiscNumber(Object s)
    {
        File f = MediaFileAPI.GetFileForSegment(s, 0);

        // A missing file, an unopenable stream or unreadable metadata each give 0 instead of an
        // error.
        if(f == null)
        {
            System.out.println("getVorbisComment: null File.");
            return 0;
        }

        FileInputStream is = null;

        try
        {
            is = new FileInputStream(f);
        }
        catch (FileNotFoundException fnfe)
        {
            System.out.println("getVorbisComment: FileNotFound creating FileInputStream for " + f.getAbsolutePath()) ;
            return 0;
        }

        Metadata[] metadata = null;
        FLACDecoder decoder = new FLACDecoder(is);

        try(FileInputStream in = is)
        {
            metadata = decoder.readMetadata();
        }
        catch (IOException e)
        {
            System.out.println("getVorbisComment: Exception reading Metadata " + e.getMessage());
            return 0;
        }

        for(int i=0; i<metadata.length; i++)
        {
            // Each metadata block is scanned as text, and the first value found after discnumber
            // wins.
            String comment = metadata[i].toString().toLowerCase();

            // Check for discnumber tag
            if(comment.indexOf("discnumber") != -1)
            {
                // keep only letters, digits, the '=' that delimits values and the '/' of disc/total
                comment = comment.replaceAll("[^A-Za-z0-9=/]", "");
                // Stripping spaces glues the next key onto the value. "discnumber=1 title=x"
                // becomes "discnumber=1title=x", which splits into "discnumber", "1title" and "x".
                String[] values = comment.split("=");

                for(int j=0; j<values.length; j++)
                {
                    // contains is used, not equals, because the previous value is glued onto the
                    // key. "tracknumber=3 discnumber=1" splits into "tracknumber", "3discnumber"
                    // and "1".
                    if(values[j].contains("discnumber"))
                    {
                        // Next item is the int
                        if(j+1 < values.length)
                        {
                            String disc = values[j+1].split("/")[0].replaceAll("[^0-9]", "");
                            return Integer.parseInt(disc);
                        }
                    }
                }
            }
        }

        return 0;
    }

}
