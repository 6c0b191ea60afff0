package imaging;

import android.graphics.Bitmap;

/**
 * A bitmap together with the number the crop tasks keep beside it: the sample size it was decoded
 * with, or, where an EXIF rotation was applied, the degrees it was rotated by.
 */
public final class DecodedBitmap {

    public final Bitmap bitmap;

    public final int sampleSize;

    public DecodedBitmap(Bitmap bitmap, int sampleSize) {
        this.bitmap = bitmap;
        this.sampleSize = sampleSize;
    }
}
