package app.util2;

import app.adapter2.MultiTypeAdapter;

public final class AppConstants {

    /**
     * One shared instance; every caller sees the same object.
     */
    public static final MultiTypeAdapter DEFAULT_MARGIN = new MultiTypeAdapter(14, 0);

    /** Value posted on the awards-loading flag when the recognition selection changed. */
    public static final boolean RECOGNITION_SELECTION_CHANGE_BROADCAST_TAG = true;

    /** Thumbnail addresses holding this are rendition downloads, not images, so the full image is used. */
    public static final String INVALID_THUMBNAIL_MARKER = app.util.ShareUrls.renditionDownloadAction;
}
