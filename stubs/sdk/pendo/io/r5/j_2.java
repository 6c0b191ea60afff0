// Stand-in for the Pendo SDK's (shaded RxJava) predicate.
package sdk.pendo.io.r5;

public interface j_2<T> {
    boolean test(T value);
}
