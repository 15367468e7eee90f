/*
 * Collects client settings as plain fields and turns them into an OkHttp builder in toOkHttp.
 * Connect, read and write timeouts default to 10 s. Cache, protocols, dispatcher and pool keep
 * OkHttp's defaults unless they are set. Each toOkHttp call starts a new OkHttp builder, so later
 * changes affect only clients built afterwards.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class HttpClientBuilder {
    public int connectTimeoutMillis = 10000;
    public int readTimeoutMillis = 10000;
    public int writeTimeoutMillis = 10000;
    /**
     * Zero by default, which OkHttp treats as no limit on the whole call.
     */
    public int callTimeoutMillis;
    public DiskCache cache;
    public List<Protocol> protocols;
    public final ArrayList<Interceptor> interceptors = new ArrayList<>();
    public RequestDispatcher dispatcher;
    public HttpConnectionPool connectionPool;

    public void connectTimeout(long timeout, TimeUnit unit) {
        // Stored as milliseconds, so 30 SECONDS becomes 30000; a value OkHttp rejects throws and
        // leaves the old value in place.
        connectTimeoutMillis = DurationConverter.toMillis(timeout, unit);
    }

    public void readTimeout(long timeout, TimeUnit unit) {
        readTimeoutMillis = DurationConverter.toMillis(timeout, unit);
    }

    public void protocols(List<Protocol> protocols) {
        this.protocols = protocols;
    }

    /** The OkHttp builder this one describes; HttpClient is built from it. */
    public OkHttpClient.Builder toOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .callTimeout(callTimeoutMillis, TimeUnit.MILLISECONDS);
        if (cache != null) builder.cache(cache.cache);
        if (protocols != null) builder.protocols(protocols);
        if (dispatcher != null) builder.dispatcher(dispatcher.dispatcher);
        if (connectionPool != null) builder.connectionPool(connectionPool.pool);
        // Added as application interceptors in list order, so the first in the list sees each
        // request first.
        builder.interceptors().addAll(interceptors);
        return builder;
    }
}
