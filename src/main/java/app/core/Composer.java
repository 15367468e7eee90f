/*
 * build wraps the list it is given as a new RootNode's children, without copying it.
 */
package app.core;

import java.util.List;

public final class Composer {
    public RootNode build(List nodes) {
        return new RootNode(nodes);
    }
}
