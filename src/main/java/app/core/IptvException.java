/*
 * A checked exception type that carries only a message string.
 */
package app.core;

public final class IptvException extends Exception {
    public IptvException(String message) {
        super(message);
    }
}
