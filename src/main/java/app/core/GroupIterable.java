/*
 * Iterates the slots of one group in a SlotTable, starting just after the group's own index. It
 * first compares the table's modification count with the one captured at creation and throws
 * ConcurrentModificationException on a mismatch. When the table keeps anchors, it fails while a
 * writer is active and looks up the anchor at the start index.
 */
package app.core;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;

public final class GroupIterable implements Iterable, Marker {
    public final SlotTable table;
    public final int start;
    public final int expectedModCount;

    public GroupIterable(SlotTable table, int start, int expectedModCount) {
        this.table = table;
        this.start = start;
        this.expectedModCount = expectedModCount;
    }

    @Override
    public final Iterator iterator() {
        SlotTable table = this.table;
        if (table.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        HashMap anchors = table.anchors;
        Anchor anchorLocation = null;
        int start = this.start;
        if (anchors != null) {
            if (table.writing) {
                Failures.fail("use active SlotWriter to crate an anchor for location instead");
            }
            // Only a start with 0 <= start < groupsSize can have an anchor.
            if (start >= 0) {
                int groupsSize = table.groupsSize;
                if (start < groupsSize) {
                    ArrayList anchorList = table.anchorList;
                    // Binary search over the anchor list; a negative index means no anchor sits at
                    // start.
                    int index = ListSearch.binarySearch(anchorList, start, groupsSize);
                    if (index >= 0) {
                        anchorLocation = (Anchor) anchorList.get(index);
                    }
                }
            }
            if (anchorLocation != null) {
                SourceInformation information = (SourceInformation) anchors.get(anchorLocation);
            }
        }
        // Each group takes five ints; the fourth one holds the group's size.
        return new SlotIterator(table, start + 1, table.groups[start * 5 + 3] + start);
    }
}
