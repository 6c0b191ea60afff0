package image.crop;

import android.graphics.Rect;
import android.net.Uri;

/**
 * The outcome of a crop, handed to the crop view's completion listener: the picture it was cut
 * from, where the cropped picture was saved (null when it was not saved), the failure if any, the
 * crop corners and rectangle in the picture's pixels, the rotation and the decode sample size.
 */
public final class ContentRepository2 {
    public final Uri originalUri;
    public final Uri uri;
    public final Exception error;
    public final float[] cropPoints;
    public final Rect cropRect;
    public final int rotation;
    public final int sampleSize;

    public ContentRepository2(Uri originalUri, Uri uri, Exception error, float[] cropPoints, Rect cropRect, int rotation, int sampleSize) {
        this.originalUri = originalUri;
        this.uri = uri;
        this.error = error;
        this.cropPoints = cropPoints;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.sampleSize = sampleSize;
    }

    /** True when the crop succeeded. */
    public boolean isSuccessful() {
        return error == null;
    }
}
