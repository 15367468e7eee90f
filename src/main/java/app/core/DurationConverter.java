/*
 * Turns a duration into whole milliseconds through OkHttp's own check, which rejects a negative
 * duration or one too large for an int.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public final class DurationConverter {
    public static int toMillis(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
