/*
 * Maps five update levels to the fixed int codes 0 to 4, returned by getValue; each code equals
 * the constant's ordinal.
 */
package app.media;

public enum UpdateType {
    DoNothing( 0),
    SoftUpdate( 1),
    DisclamerUpdate( 2),
    ForceUpdate_WITH_LOGOUT( 3),
    ForceUpdate( 4);

    private final int value;

    UpdateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
