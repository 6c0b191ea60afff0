/*
 * Wraps a factory so the first value it returns is stored and handed back on every later get. It
 * uses double-checked locking: a volatile read on the fast path, then a second read under the lock
 * before asking the delegate. The delegate is dropped once a value is stored. wrap returns an
 * argument that is already a ScopedProvider as it is, instead of adding a second layer.
 */
package inject;

import com.google.android.datatransport.runtime.dagger.Lazy;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopedProvider implements Provider, Lazy {

  /**
   * A sentinel rather than null marks the empty state, so a null result from the delegate is also
   * stored and not requested again.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider delegate;
  public volatile Object instance = UNINITIALIZED;

  public ScopedProvider(Factory delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  public static Provider wrap(Factory factory) {
    if ((Object) factory instanceof ScopedProvider) {
      return factory;
    }
    return new ScopedProvider(factory);
  }

  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // A recursive call may already have stored a different instance.
          Object currentInstance = instance;
          boolean isInstanceSavedWithACircularDep =
              currentInstance != UNINITIALIZED && currentInstance != result;
          if (isInstanceSavedWithACircularDep) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          delegate = null;
        }
      }
    }
    return result;
  }

}
