/*
 * Five animation styles; NONE alone gets no switch number in BalloonEnumMappings.
 */
package balloon;

public enum BalloonAnimation {
    NONE,
    ELASTIC,
    FADE,
    CIRCULAR,
    OVERSHOOT;

    BalloonAnimation() {
    }
}
