/*
 * Holds the group array that SlotIterator walks, along with anchors and flags. All fields are
 * public and there are no methods, so callers keep the fields consistent.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;

public final class SlotTable {
    // Five ints a group; the fourth is the group's size in groups.
    public int[] groups = new int[0];
    public int groupsSize;
    public ArrayList<Anchor> anchorList = new ArrayList<>();
    public HashMap<Anchor, SourceInformation> anchors;
    public boolean writing;
    public int modCount;
}
