// Stand-in for the Pendo SDK's mapping function.
package sdk.pendo.io.functions;

public interface Mapper<T, R> {
    R apply(T value);
}
