/*
 * Tests the plug-in's utils and song helpers against small music files written into a temporary
 * folder: FLAC files built from chosen Vorbis comments, and MP3 files with an optional ID3v2 tag
 * before one audio frame. The tests check the disc-then-track sort, how each format yields a disc
 * number, and format detection by file name. Every helper ends in write, so each file lands in the
 * TemporaryFolder and is removed after its test.
 */
package solrelio.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.ID3v23Tag;
import com.mpatric.mp3agic.ID3v24Tag;

public class MusicTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void sortsDiscByDiscThenTrackByTrack() throws Exception
    {
        File d2t2 = flac("d2t2.flac", "DISCNUMBER=2", "TRACKNUMBER=2");
        File d1t2 = mp3("d1t2.mp3", tag(new ID3v23Tag(), "1/2", "2"));
        File d2t1 = mp3("d2t1.MP3", tag(new ID3v23Tag(), "2/2", "1"));
        File d1t1 = flac("d1t1.flac", "TRACKNUMBER=1", "DISCNUMBER=1");
        File other = dir.newFile("notes.txt");

        // The text file has no tag in either format, and the expected order puts it before disc 1.
        Object sorted = utils.SortByDiscThenSong(new Object[] { d2t2, d1t2, other, d2t1, d1t1 });

        assertArrayEquals(new Object[] { other, d1t1, d1t2, d2t1, d2t2 }, (Object[]) sorted);
    }

    @Test
    public void mp3DiscIsTheID3v23PartNumber() throws Exception
    {
        assertEquals(2, utils.GetDiscNumber(mp3("a.mp3", tag(new ID3v23Tag(), "2/3", "1"))));
        assertEquals(0, utils.GetDiscNumber(mp3("b.mp3", tag(new ID3v23Tag(), null, "1"))));
        // The same part number in an ID3v2.4 tag gives 0, so only a version 2.3 tag's part-of-set
        // counts.
        assertEquals(0, utils.GetDiscNumber(mp3("c.mp3", tag(new ID3v24Tag(), "2/3", "1"))));
        assertEquals(0, utils.GetDiscNumber(mp3("d.mp3", null)));
        assertEquals(0, utils.GetDiscNumber(new File(dir.getRoot(), "missing.mp3")));
    }

    @Test
    public void flacDiscIsTheDiscnumberComment() throws Exception
    {
        // Counting entries of /proc/self/fd before and after checks that reading a FLAC, even a
        // missing one, closes its stream; this works only where /proc exists.
        int open = new File("/proc/self/fd").list().length;
        assertEquals(2, utils.GetDiscNumber(flac("a.flac", "TITLE=Song", "DISCNUMBER=2", "TRACKNUMBER=3")));
        assertEquals(0, utils.GetDiscNumber(flac("b.flac", "TITLE=Song")));
        assertEquals(0, utils.GetDiscNumber(new File(dir.getRoot(), "missing.flac")));
        assertEquals("no file left open", open, new File("/proc/self/fd").list().length);
    }

    @Test
    public void formatIsTheEndOfThePathInAnyCase()
    {
        assertTrue(song.isMP3(new File("A.Mp3")));
        assertTrue(song.isFLAC(new File("B.FLAC")));
        assertFalse(song.isFLAC(new File("a.mp3")));
        assertFalse(song.isMP3(new File("c.ogg")) || song.isFLAC(new File("c.ogg")));
    }

    private static ID3v2 tag(ID3v2 tag, String disc, String track)
    {
        tag.setPartOfSet(disc);
        tag.setTrack(track);
        return tag;
    }

    /** An ID3v2 tag, or none, and one MPEG audio frame. */
    private File mp3(String name, ID3v2 tag) throws Exception
    {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        return write(name, tag == null ? new byte[0] : tag.toBytes(), frame);
    }

    /** fLaC, an empty STREAMINFO block and a last VORBIS_COMMENT block with the comments. */
    private File flac(String name, String... comments) throws IOException
    {
        // Vorbis comment fields are little-endian: a vendor string length of 0, the comment count,
        // then each comment's length and bytes; c.length() matches the byte count only for ASCII
        // text.
        ByteBuffer vorbis = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN).putInt(0).putInt(comments.length);
        for(String c : comments)
            vorbis.putInt(c.length()).put(c.getBytes());
        int n = vorbis.position();
        // After "fLaC", 34 is the STREAMINFO header (type 0, not last), and its 34 zero bytes fill
        // offsets 8 to 41. At 42, 0x84 marks the last block as type 4, with n in the low 24 bits.
        // For "DISCNUMBER=2" and "TRACKNUMBER=2", n = 8 + 4 + 12 + 4 + 13 = 41.
        byte[] head = ByteBuffer.allocate(46).put("fLaC".getBytes()).putInt(34).position(42).putInt(0x84000000 | n).array();
        return write(name, head, Arrays.copyOf(vorbis.array(), n));
    }

    private File write(String name, byte[] head, byte[] body) throws IOException
    {
        File f = dir.newFile(name);
        try(FileOutputStream out = new FileOutputStream(f))
        {
            out.write(head);
            out.write(body);
        }
        return f;
    }
}
