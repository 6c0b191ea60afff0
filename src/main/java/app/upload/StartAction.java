/*
 * An UploadState2 singleton; the private constructor means INSTANCE, built when the class loads,
 * is the only instance.
 */
package app.upload;

import org.jetbrains.annotations.NotNull;

public final class StartAction extends UploadState2 {

    @NotNull
    public static final StartAction INSTANCE;

    private StartAction() {
        super();
    }

    static {
        StartAction startAction = new StartAction();
        INSTANCE = startAction;
    }
}
