package app.awareness;

import app.network.callbacks.VideoUploadBase;

/**
 * The static instance is never assigned within this class.
 */
public final class FileDownloader extends VideoUploadBase {
    public static FileDownloader instance;

}
