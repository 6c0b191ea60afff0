/*
 * An UploadState2 singleton; INSTANCE, made at class load, is the only object the private
 * constructor allows.
 */
package app.upload;

import org.jetbrains.annotations.NotNull;

public final class PauseAction extends UploadState2 {

    @NotNull
    public static final PauseAction INSTANCE;

    private PauseAction() {
        super();
    }

    static {
        PauseAction pauseAction = new PauseAction();
        INSTANCE = pauseAction;
    }
}
