/*
 * Single UploadState2 instance: the private constructor runs once at class load to create
 * INSTANCE, and never again.
 */
package app.upload;

import org.jetbrains.annotations.NotNull;

public final class ResumeAction extends UploadState2 {

    @NotNull
    public static final ResumeAction INSTANCE;

    private ResumeAction() {
        super();
    }

    static {
        ResumeAction resumeAction = new ResumeAction();
        INSTANCE = resumeAction;
    }
}
