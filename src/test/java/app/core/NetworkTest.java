/*
 * Robolectric tests that pull the HTTP clients and API services from the application's singleton
 * component and check their configuration. The component comes from the running application cast
 * to ComponentHost, so the test application must be the one that builds it in onCreate. Providers
 * memoize, so repeated get calls return the same instances, which the assertSame checks on shared
 * clients and interceptors rely on.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldetra.iptv.app.DaggerBmcIptvApp_HiltComponents_SingletonC.SingletonCImpl;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final SingletonCImpl component = ((ComponentHost) RuntimeEnvironment.getApplication()).singletonComponent();

    @Test
    public void generalClientSendsItsHeaderToALocalServer() throws Exception {
        HttpClient client = (HttpClient) component.getProvideOkHttpClientProvider().get();
        // The general client uses 15 seconds for connect and write and 30 seconds for read. It
        // keeps a disk cache in http_cache under the cache directory and prefers HTTP/2 over
        // HTTP/1.1.
        assertEquals(15000, client.connectTimeoutMillis());
        assertEquals(30000, client.readTimeoutMillis());
        assertEquals(15000, client.writeTimeoutMillis());
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "http_cache"), client.cache().directory());
        assertEquals(List.of(Protocol.HTTP_2, Protocol.HTTP_1_1), client.protocols());
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("ok"));
            // Port 0 lets the system pick a free loopback port, and the one enqueued response
            // answers the single request.
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            client.newCall(new Request.Builder().url(server.url("/")).build()).execute().close();
            // The request sets no headers itself, so the User-Agent the server sees comes from the
            // client.
            assertEquals("BmcIptv-Api", server.takeRequest().getHeader("User-Agent"));
        }
    }

    @Test
    public void streamingClientHasLongReadsAndSignatureFirst() {
        HttpClient client = (HttpClient) component.getProvideStreamingOkHttpClientProvider().get();
        // The streaming client allows 300 seconds per read. A call timeout of 0 means OkHttp
        // applies no overall call limit, and up to 10 requests may run at once per host.
        assertEquals(20000, client.connectTimeoutMillis());
        assertEquals(300000, client.readTimeoutMillis());
        assertEquals(20000, client.writeTimeoutMillis());
        assertEquals(0, client.callTimeoutMillis());
        assertEquals(10, client.dispatcher().getMaxRequestsPerHost());
        // The signed CDN cache interceptor runs first, ahead of the HeaderInterceptor, and is the
        // same instance the component's provider returns.
        assertSame(component.getProvideSignedCdnCacheInterceptorProvider().get(), client.interceptors().get(0));
        assertEquals(3, ((HeaderInterceptor) client.interceptors().get(1)).kind);
    }

    @Test
    public void servicesUseTheCloudUrlOverTheGeneralClient() throws Exception {
        for (Object service : List.of(component.getProvideCloudApiServiceProvider().get(), component.getProvideSyncApiServiceProvider().get())) {
            // Retrofit.create returns a dynamic proxy whose handler is an inner class. Its this$0
            // field refers back to the Retrofit instance that holds the base URL and call factory.
            Object handler = Proxy.getInvocationHandler(service);
            Field field = handler.getClass().getDeclaredField("this$0");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(handler);
            assertEquals("https://cloud.example/", retrofit.baseUrl().toString());
            // Both services share the general client, not the streaming one.
            assertSame(component.getProvideOkHttpClientProvider().get(), retrofit.callFactory());
        }
        // JsonConfigurer 3 gives lenient parsing that ignores unknown keys and omits defaults.
        // JsonConfigurer 2 gives strict parsing that ignores unknown keys and encodes defaults.
        Json cloud = JsonKt.Json(Json.Default, new JsonConfigurer(3));
        Json sync = JsonKt.Json(Json.Default, new JsonConfigurer(2));
        assertTrue(cloud.getConfiguration().getIgnoreUnknownKeys() && cloud.getConfiguration().isLenient());
        assertTrue(!cloud.getConfiguration().getEncodeDefaults());
        assertTrue(sync.getConfiguration().getIgnoreUnknownKeys() && sync.getConfiguration().getEncodeDefaults());
        assertTrue(!sync.getConfiguration().isLenient());
    }
}
