/*
 * Passes only strings with no dot; a null string throws NullPointerException.
 */
package app.util2;

import java.util.function.Predicate;

public final class NoDotFilter implements Predicate<String> {
    @Override
    public boolean test(String s) {
        return !s.contains(".");
    }
}
