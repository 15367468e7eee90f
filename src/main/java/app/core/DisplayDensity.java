/*
 * Declares an empty interface, so implementing classes need no methods and only gain this type.
 */
package app.core;

public interface DisplayDensity {
}
