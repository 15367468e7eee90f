/*
 * A ContinuationRef under another name, with no members.
 */
package app.core;

public interface Resumable extends ContinuationRef {
}
