/*
 * Binary search over anchors sorted by resolved location, where a negative location is first
 * shifted by effectiveSize. A hit returns its index, and a miss returns -(insertion point + 1).
 */
package app.core;

import java.util.List;

public final class ListSearch {
    public static int binarySearch(List<Anchor> anchors, int location, int effectiveSize) {
        int low = 0, high = anchors.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int at = anchors.get(mid).location;
            // A negative location counts back from the end.
            if (at < 0) at += effectiveSize;
            if (at < location) low = mid + 1;
            else if (at > location) high = mid - 1;
            else return mid;
        }
        // Locations [2, -1] with effectiveSize 10 resolve to [2, 9]; a search for 5 ends with low
        // at 1 and returns -2.
        return -(low + 1);
    }
}
