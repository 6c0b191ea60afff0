/*
 * Single shared UploadState2 value; only INSTANCE exists, because the constructor is private and
 * runs once at class load.
 */
package app.upload;

import org.jetbrains.annotations.NotNull;

public final class NoneAction extends UploadState2 {

    @NotNull
    public static final NoneAction INSTANCE;

    private NoneAction() {
        super();
    }

    static {
        NoneAction noneAction = new NoneAction();
        INSTANCE = noneAction;
    }
}
