/*
 * Wraps one fixed value as both a factory and a lazy handle, so every get returns exactly the
 * value it was given.
 */
package inject;

import com.google.android.datatransport.runtime.dagger.Lazy;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class InstanceFactory<T> implements Factory<T>, Lazy<T> {

  public final T value;

  public InstanceFactory(T value) {
    this.value = value;
  }

  @Override
  public T get() {
    return value;
  }

}
