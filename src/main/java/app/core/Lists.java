/*
 * copyOf makes a new ArrayList holding the same elements, so adding to or removing from either
 * list leaves the other alone.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class Lists {
    public static ArrayList copyOf(List list) {
        return new ArrayList(list);
    }
}
