/*
 * Base for maps that keep a size alongside a read-only MapView over a MapNode; subclasses decide
 * how to expose them.
 */
package app.core;

import java.util.Map;

public abstract class MapBase {
    public final int size;
    protected final MapView view;

    public MapBase(MapNode node, int size) {
        this.size = size;
        this.view = new MapView(node);
    }

    public abstract Map asMap();

    public abstract MapView asView();
}
