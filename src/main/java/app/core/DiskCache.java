/*
 * An OkHttp disk cache in the given directory, capped at 50 MiB (52,428,800 bytes).
 */
package app.core;

import java.io.File;
import okhttp3.Cache;

public final class DiskCache {
    public final Cache cache;

    public DiskCache(File directory) {
        this.cache = new Cache(directory, 50L * 1024 * 1024);
    }
}
