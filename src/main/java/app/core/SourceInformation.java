/*
 * An empty class; SlotTable maps anchors to its instances.
 */
package app.core;

public final class SourceInformation {
}
