/*
 * Robolectric tests for small state and layout helpers. They cover BoundsState and its equality,
 * ThemeDefaults, ValueSetter, and state equivalence under EqualityPolicy. They also cover
 * PageBuilder's submitted node list, GroupIterable walking a hand-built SlotTable, anchor binary
 * search, the empty map holder and a few value types. The table helper fills only the size slot of
 * each group record, which is enough for GroupIterable to find the child groups in these cases.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric for TvPreviewContract's Uri (J24).
@RunWith(RobolectricTestRunner.class)
public class ComposeShapesTest {

    @Test
    public void j15BoundsStateFollowsSetBounds() {
        BoundsState s = new BoundsState(new Bounds(0, 10, 0, 20), "insets");
        // toString uses the name given at construction followed by the four bounds.
        assertEquals("insets(left=0, top=10, right=0, bottom=20)", s.toString());
        s.setBounds(new Bounds(1, 2, 3, 4));
        // The side accessors return values from the latest setBounds, whichever direction argument
        // is passed.
        assertEquals(1, s.left(null, Direction.LTR));
        assertEquals(2, s.top(null));
        assertEquals(3, s.right(null, Direction.RTL));
        assertEquals(4, s.bottom(null));
        // Equality compares bounds only: a different name is still equal, while a different bottom
        // is not.
        assertEquals(s, new BoundsState(new Bounds(1, 2, 3, 4), "other"));
        assertNotEquals(s, new BoundsState(new Bounds(1, 2, 3, 5), "insets"));
    }

    @Test
    public void j16ThemeDefaults() {
        assertEquals(0xFF4286F4L, ThemeDefaults.defaultColors.first);
        assertEquals(0x664286F4L, ThemeDefaults.defaultColors.second);
        // The default factory returns the same pair instance, not a copy.
        assertSame(ThemeDefaults.defaultColors, ThemeDefaults.defaultScheme.defaultFactory.invoke());
    }

    @Test
    public void j17ValueSetterStoresOrUnwraps() {
        MutableStateRef state = RoomFactory.stateOf(null, EqualityPolicy.INSTANCE);
        // Index 4 stores its argument as is. Index 0 expects a BooleanHolder and stores the
        // unwrapped boolean, so a String there fails with ClassCastException. Each successful call
        // returns UnitValue.INSTANCE.
        assertSame(UnitValue.INSTANCE, new ValueSetter(state, 4).invoke("x"));
        assertEquals("x", state.getValue());
        assertSame(UnitValue.INSTANCE, new ValueSetter(state, 0).invoke(new BooleanHolder(true)));
        assertEquals(Boolean.TRUE, state.getValue());
        assertThrows(ClassCastException.class, () -> new ValueSetter(state, 0).invoke("y"));
    }

    @Test
    public void stateKeepsOldValueWhenEquivalent() {
        Bounds first = new Bounds(1, 2, 3, 4);
        MutableStateRef state = RoomFactory.stateOf(first, EqualityPolicy.INSTANCE);
        // EqualityPolicy finds the new Bounds equal to the stored one, so the first instance
        // stays. An unequal value replaces it.
        state.setValue(new Bounds(1, 2, 3, 4));
        assertSame(first, state.getValue());
        Bounds other = new Bounds(1, 2, 3, 5);
        state.setValue(other);
        assertSame(other, state.getValue());
    }

    @Test
    public void j20SubmitPutsPlaceholderFirst() {
        Object[] got = new Object[1];
        ContentCallback content = root -> got[0] = root;
        PageBuilder page = new PageBuilder(new Host(new Composer()), null, null, false, false,
                null, null, null, new IntHolder(), content, 0);
        List<Object> nodes = new ArrayList<>(Arrays.asList("a", "b"));
        // submit hands the content callback a RootNode whose children are a Placeholder followed
        // by the submitted nodes. The caller's own list is left unchanged.
        page.submit(nodes);
        List<?> children = ((RootNode) got[0]).children;
        assertEquals(3, children.size());
        assertTrue(children.get(0) instanceof Placeholder);
        assertEquals(nodes, children.subList(1, 3));
        assertEquals(Arrays.asList("a", "b"), nodes);
    }

    // Group 0 holds 1 (which holds 2) and 3.
    private static SlotTable table() {
        SlotTable t = new SlotTable();
        // Four groups of five ints each, where offset 3 of each record holds the group's size
        // counted in groups, itself included. Group 0 has size 4 and spans groups 0 to 3. Group 1
        // has size 2 and spans 1 to 2, so group 0's next child starts at 1 + 2 = 3.
        t.groups = new int[20];
        t.groups[3] = 4;
        t.groups[8] = 2;
        t.groups[13] = 1;
        t.groups[18] = 1;
        t.groupsSize = 4;
        return t;
    }

    private static List<Object> list(Iterator<?> it) {
        List<Object> out = new ArrayList<>();
        it.forEachRemaining(out::add);
        return out;
    }

    @Test
    public void j21GroupIterableYieldsChildGroups() {
        SlotTable t = table();
        // Iterating group 0 yields only its direct children, 1 and 3, not the nested group 2.
        assertEquals(Arrays.asList(1, 3), list(new GroupIterable(t, 0, 0).iterator()));
        // With an anchor map present and an anchor at location 0, the result is the same.
        t.anchors = new HashMap<>();
        t.anchorList.add(new Anchor(0));
        assertEquals(Arrays.asList(1, 3), list(new GroupIterable(t, 0, 0).iterator()));
    }

    @Test
    public void groupIterableFailures() {
        SlotTable t = table();
        GroupIterable it = new GroupIterable(t, 0, 0);
        // Bumping modCount after construction makes iterator throw, because the iterable rejects a
        // table changed since it was made.
        t.modCount++;
        assertThrows(ConcurrentModificationException.class, it::iterator);
        t.anchors = new HashMap<>();
        // With writing set and an anchor map present, iterator for third argument 1 fails with
        // exactly this message.
        t.writing = true;
        IllegalStateException e = assertThrows(IllegalStateException.class,
                new GroupIterable(t, 0, 1)::iterator);
        assertEquals("use active SlotWriter to crate an anchor for location instead", e.getMessage());
    }

    @Test
    public void anchorSearch() {
        List<Anchor> anchors = Arrays.asList(new Anchor(1), new Anchor(-2));
        // Negative anchor locations count back from the size argument: with size 5, Anchor(-2)
        // sits at 3, so the list reads 1 then 3. Searching 1 finds index 0 and searching 3 finds
        // index 1. 2 is absent with insertion point 1, so the search returns -(1) - 1 = -2.
        assertEquals(0, ListSearch.binarySearch(anchors, 1, 5));
        assertEquals(1, ListSearch.binarySearch(anchors, 3, 5));
        assertEquals(-2, ListSearch.binarySearch(anchors, 2, 5));
    }

    @Test
    public void j22EmptyMapIsEmptyAndReadOnly() {
        Map m = EmptyMapHolder.EMPTY.asMap();
        // asMap and asView return one shared instance, which rejects writes with
        // UnsupportedOperationException.
        assertSame(m, EmptyMapHolder.EMPTY.asView());
        assertTrue(m.isEmpty());
        assertNull(m.get("k"));
        assertThrows(UnsupportedOperationException.class, () -> m.put("k", "v"));
    }

    @Test
    public void j24SmallTypes() {
        assertEquals("FontFamily.Default", new DefaultFontFamily().toString());
        assertEquals("m", new IptvException("m").getMessage());
        assertNull(new IntHolder().value);
        assertEquals("content://android.media.tv/preview_program", TvPreviewContract.CONTENT_URI.toString());
    }
}
