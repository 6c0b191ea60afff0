/*
 * A MediaUploadState singleton: the private constructor runs once at class load, so INSTANCE is
 * the only instance there is.
 */
package app.upload;

import org.jetbrains.annotations.NotNull;

public final class SuccessState extends MediaUploadState {

    @NotNull
    public static final SuccessState INSTANCE;

    private SuccessState() {
        super();
    }

    static {
        SuccessState successState = new SuccessState();
        INSTANCE = successState;
    }
}
