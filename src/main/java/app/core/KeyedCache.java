/*
 * Base for caches with an abstract per-key load and an insertion-ordered map.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class KeyedCache
{

	public abstract Object load(CacheKey key);

    public final LinkedHashMap cache = new LinkedHashMap();

}
