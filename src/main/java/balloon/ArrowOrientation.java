/*
 * Five arrow placements; BalloonEnumMappings numbers them 1 to 5 in declaration order.
 */
package balloon;

public enum ArrowOrientation {
    BOTTOM,
    TOP,
    LEFT,
    RIGHT,
    TOPLEFT;

    ArrowOrientation() {
    }
}
