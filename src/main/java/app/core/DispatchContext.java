/*
 * Passed through dispatch; BackgroundDispatcher never reads it, and CallRunner passes null.
 */
package app.core;

public interface DispatchContext {
}
