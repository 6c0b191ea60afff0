/*
 * A MediaUploadState singleton; the private constructor leaves INSTANCE, built at class load, as
 * the only instance.
 */
package app.upload;

import org.jetbrains.annotations.NotNull;

public final class ErrorState extends MediaUploadState {

    @NotNull
    public static final ErrorState INSTANCE;

    private ErrorState() {
        super();
    }

    static {
        ErrorState errorState = new ErrorState();
        INSTANCE = errorState;
    }
}
