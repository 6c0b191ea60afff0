// Stand-in for the Pendo SDK's predicate.
package sdk.pendo.io.functions;

public interface Predicate<T> {
    boolean test(T value);
}
