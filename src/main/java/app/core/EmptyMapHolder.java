/*
 * Holds a shared EMPTY instance built from MapNode.EMPTY with size 0; asMap and asView both return
 * the inherited view field.
 */
package app.core;

import java.util.Map;

public final class EmptyMapHolder extends MapBase {
    public static final EmptyMapHolder EMPTY = new EmptyMapHolder(MapNode.EMPTY, 0);

    @Override
    public Map asMap() {
        return view;
    }

    public EmptyMapHolder(MapNode node, int size) {
        super(node, size);
    }

    @Override
    public MapView asView() {
        return view;
    }
}
