/*
 * Kotlin's KMappedMarker under another name that declares nothing further.
 */
package app.core;

public interface Marker extends kotlin.jvm.internal.markers.KMappedMarker {
}
