/*
 * A UnaryFunction under another name that declares nothing of its own.
 */
package app.core;

public interface ContentCallback extends UnaryFunction {
}
