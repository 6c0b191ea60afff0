/*
 * Single shared UploadState2 value; INSTANCE is created once at class load, and the private
 * constructor blocks any other.
 */
package app.upload;

import org.jetbrains.annotations.NotNull;

public final class StopAction extends UploadState2 {

    @NotNull
    public static final StopAction INSTANCE;

    private StopAction() {
        super();
    }

    static {
        StopAction stopAction = new StopAction();
        INSTANCE = stopAction;
    }
}
