/*
 * Serves as a map key of three classes: two keys are equal when all three classes are the same,
 * with a null third matching only another null third. hashCode combines the same three fields, so
 * equal keys always land in the same bucket.
 */
package app.keys;

/**
 * Map key made of up to three classes (model, resource and transcode class), equal when all three
 * are the same classes.
 */
public final class FeedItem {
    private final Class<?> first;
    private final Class<?> second;
    private final Class<?> third;

    public FeedItem(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedItem)) return false;
        FeedItem other = (FeedItem) o;
        return first.equals(other.first) && second.equals(other.second)
                && (third == null ? other.third == null : third.equals(other.third));
    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third class contributes 0, mirroring the null check in equals.
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedItem{first=" + first + ", second=" + second + ", third=" + third + '}';
    }
}
