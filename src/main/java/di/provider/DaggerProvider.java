package di.provider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/**
 * Scoped providers of the hand-built object graphs: the wrapped factory runs once, on first get,
 * and every later get returns that same instance.
 */
public final class DaggerProvider {
    private DaggerProvider() {
    }

    public static <T> Provider<T> of(Provider<T> factory) {
        return DoubleCheck.provider(factory);
    }
}
