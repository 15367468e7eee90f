/*
 * A set of entries with one shared EMPTY instance. The set is kept as given, so changes made to it
 * show through every MapView built on the node.
 */
package app.core;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class MapNode {
    public static final MapNode EMPTY = new MapNode(Collections.emptySet());
    public final Set<Map.Entry<Object, Object>> entries;

    public MapNode(Set<Map.Entry<Object, Object>> entries) {
        this.entries = entries;
    }
}
