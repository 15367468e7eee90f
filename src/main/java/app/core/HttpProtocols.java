/*
 * DEFAULT offers HTTP/2 first and then HTTP/1.1, in an immutable list.
 */
package app.core;

import java.util.List;
import okhttp3.Protocol;

public final class HttpProtocols {
    public static final List<Protocol> DEFAULT = List.of(Protocol.HTTP_2, Protocol.HTTP_1_1);
}
