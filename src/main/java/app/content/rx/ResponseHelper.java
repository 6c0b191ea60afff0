package app.content.rx;

import app.network.callbacks.VideoUploadBase;

/**
 * Holds a static shared instance; nothing in this class assigns it.
 */
public final class ResponseHelper extends VideoUploadBase {

    public static ResponseHelper instance;
}
