/*
 * A read-only Map over a node's entries. AbstractMap builds get, containsKey and size on entrySet,
 * so lookups scan every entry and put throws UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class MapView extends AbstractMap<Object, Object> {
    public final MapNode node;

    public MapView(MapNode node) {
        this.node = node;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.unmodifiableSet(node.entries);
    }
}
