/*
 * Orders songs ascending by the disc number utils.GetDiscNumber reads from each song's file tags.
 */
package solrelio.music;

import java.util.Comparator;

class DiscCompare implements Comparator 
{
    public int compare(Object s1, Object s2) 
    {
       int d1 = utils.GetDiscNumber(s1);
       int d2 = utils.GetDiscNumber(s2);

       // Songs with no readable disc number get 0, so they sort before disc 1.
       if(d1 > d2)
           return 1;
       else if(d1 < d2)
           return -1;
       else
           return 0;
    }
}
