// Stand-in: the served library keeps these members package-private under other names.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout {
    public static final ThreadLocal A = new ThreadLocal();
    public static final String y = "androidx.coordinatorlayout.widget";
    public static final Class[] z = {Context.class, AttributeSet.class};
}
