/*
 * Five update kinds, each with a fixed int code from 0 for DoNothing to 4 for ForceUpdate, read
 * through getValue.
 */
package app.upload;

public enum UpdateType {
    DoNothing(0),
    SoftUpdate(1),
    DisclamerUpdate(2),
    ForceUpdate_WITH_LOGOUT(3),
    ForceUpdate(4);
    private final int value;

    UpdateType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
