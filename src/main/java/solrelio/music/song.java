package solrelio.music;

import java.io.File;

import sagex.api.MediaFileAPI;

public class song 
{
    public song()
    {}
    
    /**
     * return true if song is FLAC format
     * 
     * @param s - Song object
     */
    public static boolean isFLAC(Object s)
    {
        String name = getFileName(s);
        // This matches any path ending in "flac", whether or not a dot comes before it.
        return name != null && name.endsWith("flac");
    }
    
    /**
     * return true if song is MP3 format
     * 
     * @param s - Song object
     */
    public static boolean isMP3(Object s)
    {
        String name = getFileName(s);
        return name != null && name.endsWith("mp3");
    }
    
    /**
     * get the name of the file for this song object
     * 
     * @param s - Song object
     */
    private static String getFileName(Object s)
    {
        // Only the file of the first segment is checked.
        File f = MediaFileAPI.GetFileForSegment(s, 0);

        if(f == null)
        {
            System.out.println("getFileName: null File.");
            return null;
        }
        
        String name = f.getAbsolutePath();
        if(name == null || name.length() == 0)
        {
            System.out.println("getFileName: null name.");
            return null;
        }
        
        // The path is lower-cased so the extension checks ignore case; for example, SONG.MP3
        // counts as MP3.
        return name.toLowerCase();
    }

}
