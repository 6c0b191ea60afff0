package loading;

import app.helpers.AppUtils;
import app.imageload.PicassoRequest;

/** Starts image loads described by {@link PicassoRequest}s. */
public final class ImageTasks {
    private ImageTasks() {
    }

    public static void runTask(PicassoRequest request) {
        AppUtils.INSTANCE.runTask(request);
    }
}
