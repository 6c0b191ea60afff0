// Stand-in for the Pendo SDK's optional value.
package sdk.pendo.io.util;

public final class Optional<T> {

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
