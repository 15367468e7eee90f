/*
 * One shared Composition, created when this class is first loaded.
 */
package app.core;

public final class Compositions {
    public static final Composition defaultComposition = new Composition();
}
