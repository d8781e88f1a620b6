// Stand-in for the SageTV host's Database API, which the host hands to the plug-in; not the host itself.
package sagex.api;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class Database
{
    /**
     * A stable sort of a copy of the array Data, by SortTechnique: a Comparator, or the name of a host call;
     * the one this stand-in knows is "GetTrackNumber".
     */
    @SuppressWarnings("unchecked")
    public static Object Sort(Object Data, boolean Descending, Object SortTechnique)
    {
        Comparator<Object> order = SortTechnique instanceof Comparator ? (Comparator<Object>) SortTechnique
                : Comparator.comparingInt(MediaFileAPI::GetTrackNumber);
        Object[] sorted = ((Object[]) Data).clone();
        Arrays.sort(sorted, Descending ? Collections.reverseOrder(order) : order);
        return sorted;
    }
}
