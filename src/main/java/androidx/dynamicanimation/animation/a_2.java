package androidx.dynamicanimation.animation;

import com.facebook.shimmer.Shimmer;

/**
 * Builder of a skeleton shimmer (an alpha highlight, the shimmer's default) under the short
 * member names its callers use.
 */
public class a_2 extends Shimmer.Builder<a_2> {
    @Override
    protected a_2 getThis() {
        return this;
    }

    /** Sets how long one shimmer pass takes, in milliseconds. */
    public a_2 l(long durationMillis) {
        return setDuration(durationMillis);
    }

    /** The shimmer built from the settings. */
    public Shimmer a() {
        return build();
    }
}
