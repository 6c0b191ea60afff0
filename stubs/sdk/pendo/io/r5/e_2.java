// Stand-in for the Pendo SDK's (shaded RxJava) value consumer.
package sdk.pendo.io.r5;

public interface e_2<T> {
    void accept(T value);
}
