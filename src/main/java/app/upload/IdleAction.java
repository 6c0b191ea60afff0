/*
 * An UploadState2 singleton; the private constructor leaves INSTANCE, created at class load, as
 * the sole instance.
 */
package app.upload;

import org.jetbrains.annotations.NotNull;

public final class IdleAction extends UploadState2 {

    @NotNull
    public static final IdleAction INSTANCE;

    private IdleAction() {
        super();
    }

    static {
        IdleAction idleAction = new IdleAction();
        INSTANCE = idleAction;
    }
}
