// Does the host's part for a try of the plug-in: the music files named on the command line are the host's media files.
import java.io.File;

import sagex.api.MediaFileAPI;
import solrelio.music.utils;

public class SortAlbum
{
    public static void main(String[] args)
    {
        Object[] songs = new Object[args.length];
        for(int i=0; i<args.length; i++)
            songs[i] = new File(args[i]);

        for(Object s : (Object[]) utils.SortByDiscThenSong(songs))
            System.out.println("Disc " + utils.GetDiscNumber(s) + " Track " + MediaFileAPI.GetTrackNumber(s) + "  " + s);
    }
}
