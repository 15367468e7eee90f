/*
 * Walks the sibling groups of a SlotTable from first up to end, returning each group's index and
 * jumping over its whole subtree.
 */
package app.core;

import java.util.Iterator;

public final class SlotIterator implements Iterator<Integer> {
    public final SlotTable table;
    public final int end;
    public int index;

    public SlotIterator(SlotTable table, int first, int end) {
        this.table = table;
        this.index = first;
        this.end = end;
    }

    @Override
    public boolean hasNext() {
        return index < end;
    }

    @Override
    public Integer next() {
        int group = index;
        // Skips ahead by the group's size, so a group of size 3 at index 0 is followed by index 3;
        // callers check hasNext before each call.
        index += table.groups[group * 5 + 3];
        return group;
    }
}
