package app.tasks;

import app.imageload.PicassoRequest;

/** Starts the image loads that profile content rows describe with {@link PicassoRequest}s. */
public final class ImageTaskRunner {
    private ImageTaskRunner() {
    }

    public static void runTask(PicassoRequest request) {
        loading.ImageTasks.runTask(request);
    }
}
