/*
 * An OkHttp interceptor that stamps every request with a User-Agent chosen by kind before passing
 * it on.
 */
package app.core;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final int kind;

    public HeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 3 is the streaming client, any other kind the api client.
        String agent = kind == 3 ? "BmcIptv-Stream" : "BmcIptv-Api";
        // header replaces any User-Agent already set instead of adding a second one, and the
        // original request object is left unchanged.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build());
    }
}
