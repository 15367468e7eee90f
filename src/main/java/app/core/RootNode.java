/*
 * Holds its children list as given, without copying it.
 */
package app.core;

import java.util.List;

public final class RootNode {
    public final List children;

    public RootNode(List children) {
        this.children = children;
    }
}
