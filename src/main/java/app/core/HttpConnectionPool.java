/*
 * Wraps an OkHttp ConnectionPool whose idle keep-alive time is set by the caller.
 */
package app.core;

import java.util.concurrent.TimeUnit;
import okhttp3.ConnectionPool;

public final class HttpConnectionPool {
    public final ConnectionPool pool;

    public HttpConnectionPool(long keepAlive, TimeUnit unit) {
        // 5 idle connections, OkHttp's own default.
        this.pool = new ConnectionPool(5, keepAlive, unit);
    }
}
