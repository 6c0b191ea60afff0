// Stand-in for the Pendo SDK's (shaded easing library) easing curves.
package external.sdk.pendo.io.daimajia;

public enum Skill {
    BounceEaseOut,
    QuintEaseOut;

    /** The eased progress for linear progress t in [0, 1]. */
    public float ease(float t) {
        switch (this) {
            case BounceEaseOut:
                if (t < 1 / 2.75f) {
                    return 7.5625f * t * t;
                } else if (t < 2 / 2.75f) {
                    t -= 1.5f / 2.75f;
                    return 7.5625f * t * t + 0.75f;
                } else if (t < 2.5f / 2.75f) {
                    t -= 2.25f / 2.75f;
                    return 7.5625f * t * t + 0.9375f;
                }
                t -= 2.625f / 2.75f;
                return 7.5625f * t * t + 0.984375f;
            default:
                float u = t - 1;
                return u * u * u * u * u + 1;
        }
    }
}
