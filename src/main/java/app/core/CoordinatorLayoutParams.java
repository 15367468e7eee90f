package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int offsetX;
    public int offsetY;
    public View anchorView;
    public View anchorChild;
    public boolean touchBlocked;
    public boolean nestedScrollBlocked;
    public boolean hasBehaviorClass = false;
    public int gravity;
    public int keyline;
    public int dodgeAnchorId;
    public int insetEdge;
    public int dodgeInsetEdges;
    public int anchorGravity;
    public final Rect tempRect;
    public Behavior behavior;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.gravity = 0;
        this.keyline = 0;
        // -1 is the unset value for these fields, matching the attribute fallbacks used when
        // inflating.
        this.dodgeAnchorId = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
    }

    public final boolean isBlockingDirection(int direction) {
        // Direction 0 is touch and 1 is nested scroll. Any other direction is never blocked.
        if (direction == 0) return this.touchBlocked;
        if (direction != 1) return false;
        return this.nestedScrollBlocked;
    }

    public CoordinatorLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.gravity = 0;
        this.keyline = 0;
        this.dodgeAnchorId = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
        // Indices below refer to Attrs.layoutParams. The array must be recycled once all reads are
        // done.
        TypedArray a = c.obtainStyledAttributes(attrs, Attrs.layoutParams);
        this.gravity = a.getInteger(0, 0);
        this.insetEdge = a.getResourceId(1, -1);
        this.keyline = a.getInteger(2, 0);
        this.dodgeAnchorId = a.getInteger(6, -1);
        this.dodgeInsetEdges = a.getInt(5, 0);
        this.anchorGravity = a.getInt(4, 0);
        this.hasBehaviorClass = a.hasValue(3);
        if (this.hasBehaviorClass) {
            String className = a.getString(3);
            ThreadLocal threadLocalConstructors = CoordinatorLayout.A;
            // An empty class name leaves no behavior instead of failing.
            if (TextUtils.isEmpty(className)) {
                this.behavior = null;
            } else {
                // A leading dot is prefixed with the package name, so ".Foo" in package a.b
                // becomes "a.b.Foo". A name without a dot gets CoordinatorLayout.y as prefix when
                // that is non-empty.
                String fullClassName = className.startsWith(".") ? c.getPackageName() + className : (className.indexOf(46) >= 0 || TextUtils.isEmpty(CoordinatorLayout.y)) ? className : CoordinatorLayout.y + '.' + className;
                try {
                    // The cache is per thread and keyed by full class name, so each class is
                    // looked up once per thread without locking.
                    Map constructors = (Map) threadLocalConstructors.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        threadLocalConstructors.set(constructors);
                    }
                    Constructor c2 = (Constructor) constructors.get(fullClassName);
                    if (c2 == null) {
                        // The class is loaded without being initialized. The constructor must take
                        // the parameter types in CoordinatorLayout.z, because newInstance passes
                        // context and attrs.
                        c2 = Class.forName(fullClassName, false, c.getClassLoader()).getConstructor(CoordinatorLayout.z);
                        c2.setAccessible(true);
                        constructors.put(fullClassName, c2);
                    }
                    this.behavior = (Behavior) c2.newInstance(c, attrs);
                } catch (Exception e) {
                    // A missing class, a wrong constructor or a throwing constructor all surface
                    // here, naming the class.
                    throw new RuntimeException("Could not inflate Behavior subclass " + fullClassName, e);
                }
            }
        }
        a.recycle();
        Behavior b = this.behavior;
        if (b != null) {
            // Attach is called only when a behavior was actually created.
            b.attach(this);
        }
    }

    /**
     * Only the size and margins come from p. The fields here reset to defaults, and behavior is
     * not copied.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
        this.gravity = 0;
        this.keyline = 0;
        this.dodgeAnchorId = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
        this.gravity = 0;
        this.keyline = 0;
        this.dodgeAnchorId = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
        this.gravity = 0;
        this.keyline = 0;
        this.dodgeAnchorId = -1;
        this.insetEdge = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.tempRect = new Rect();
    }
}
