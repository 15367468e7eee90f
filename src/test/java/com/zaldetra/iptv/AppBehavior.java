/*
 * Exposes the shared Probe test view in this package, forwarding the two-argument constructor
 * unchanged.
 */
package com.zaldetra.iptv;

import android.content.Context;
import android.util.AttributeSet;

public class AppBehavior extends app.core.AndroidPiecesTest.Probe {
    public AppBehavior(Context c, AttributeSet a) {
        super(c, a);
    }
}
