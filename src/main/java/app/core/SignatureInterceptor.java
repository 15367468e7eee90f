// No CDN signing key exists anywhere in the code, so requests pass on unchanged.
package app.core;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class SignatureInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // proceed hands the request to the rest of the chain, and the response that comes back is
        // returned untouched.
        return chain.proceed(chain.request());
    }
}
