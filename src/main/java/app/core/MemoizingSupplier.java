/*
 * Wraps a supplier so that its value is computed once. After a successful call, the delegate is
 * replaced by a shared sentinel.
 */
package app.core;

public final class MemoizingSupplier implements Supplier {
  public static final Sentinel sentinel = new Sentinel(3);

  public final Object lock = new Object();

  public volatile Supplier delegate;
  public Object value;

  public MemoizingSupplier(Supplier delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // The check outside the lock lets calls skip locking once the sentinel is set; the check
    // inside stops a second computation.
    if (delegate != sentinel) {
      synchronized (lock) {
        if (delegate != sentinel) {
          value = delegate.get();
          // If delegate.get throws, the delegate stays in place and a later call tries again.
          delegate = sentinel;
          return value;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    Object contents =
        (delegate == sentinel) ? "<supplier that returned " + value + ">" : delegate;
    return "Suppliers.memoize(" + contents + ")";
  }
}
