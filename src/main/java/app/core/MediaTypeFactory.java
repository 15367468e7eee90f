/*
 * parse defers to MediaType.get, which throws IllegalArgumentException for a malformed value.
 */
package app.core;

import okhttp3.MediaType;

public final class MediaTypeFactory {
    public static MediaType parse(String value) {
        return MediaType.get(value);
    }
}
