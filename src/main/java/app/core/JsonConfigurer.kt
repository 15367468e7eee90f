/*
 * Configures a Json builder: unknown keys are always ignored, kind 3 turns on lenient parsing, and
 * any other kind encodes default values.
 */
package app.core

import kotlinx.serialization.json.JsonBuilder

/** Json settings per API: 3 the cloud API, 2 the sync API. */
class JsonConfigurer(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        if (kind == 3) builder.isLenient = true else builder.encodeDefaults = true
    }
}
