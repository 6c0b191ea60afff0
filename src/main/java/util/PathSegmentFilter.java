package util;

import java.util.function.Predicate;

/**
 * Keeps the real segments of a URL path: the empty ones a doubled slash leaves are dropped.
 */
public final class PathSegmentFilter implements Predicate<String> {

    @Override
    public boolean test(String segment) {
        return segment != null && !segment.isEmpty();
    }
}
