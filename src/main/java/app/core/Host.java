/*
 * Holds one Composer, fixed at construction.
 */
package app.core;

public final class Host {
    public final Composer composer;

    public Host(Composer composer) {
        this.composer = composer;
    }
}
