/*
 * Builds two ordinal-indexed lookup tables once, at class load, turning ArrowOrientation and
 * BalloonAnimation constants into small case numbers for switch statements. Each array has one
 * slot per enum constant, so a constant given no number reads 0.
 */
package balloon;

public abstract class BalloonEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] orientationMapping = new int[ArrowOrientation.values().length];
        // Each store is guarded separately, so a NoSuchFieldError for one constant leaves its slot
        // 0 while the other slots are still filled.
        try {
            orientationMapping[ArrowOrientation.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            orientationMapping[ArrowOrientation.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            orientationMapping[ArrowOrientation.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            orientationMapping[ArrowOrientation.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            orientationMapping[ArrowOrientation.TOPLEFT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = orientationMapping;
        // Numbers follow this listing, not declaration order: CIRCULAR gets 2 although FADE is
        // declared before it, and NONE stays 0.
        int[] animationMapping = new int[BalloonAnimation.values().length];
        try {
            animationMapping[BalloonAnimation.ELASTIC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            animationMapping[BalloonAnimation.CIRCULAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            animationMapping[BalloonAnimation.FADE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            animationMapping[BalloonAnimation.OVERSHOOT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = animationMapping;
    }
}
