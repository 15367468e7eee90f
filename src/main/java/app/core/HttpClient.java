/*
 * An OkHttpClient whose settings are read from HttpClientBuilder once, when the client is
 * constructed.
 */
package app.core;

import okhttp3.OkHttpClient;

public final class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttp());
    }
}
