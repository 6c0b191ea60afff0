// Stand-in for the Pendo SDK's value consumer.
package sdk.pendo.io.functions;

public interface ResultConsumer<T> {
    void accept(T value);
}
