package image.crop;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import exif.ExifInfo;
import imaging.DecodedBitmap;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding, rotating, cropping and scaling of the cropper's bitmaps. Crop points are the corners of
 * the crop window in the coordinates of the unrotated source image, in the order left-top,
 * right-top, right-bottom, left-bottom.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Decodes [uri] sampled down by a power of two until it is no larger than reqWidth x reqHeight.
     * The result carries the sample size used.
     */
    public static DecodedBitmap decodeSampled(Context context, Uri uri, int reqWidth, int reqHeight) {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = decodeBounds(resolver, uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, reqWidth, reqHeight);
        InputStream stream = null;
        try {
            stream = resolver.openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            if (bitmap == null) {
                throw new RuntimeException("Failed to decode image: " + uri);
            }
            return new DecodedBitmap(bitmap, options.inSampleSize);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("Failed to open image: " + uri, e);
        } finally {
            closeSafely(stream);
        }
    }

    /**
     * Rotates [bitmap] upright by the orientation its EXIF data gives. The result's sampleSize holds
     * the degrees it was rotated by (0 when the image was already upright).
     */
    public static DecodedBitmap applyExif(Bitmap bitmap, ExifInfo exif) {
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        return new DecodedBitmap(rotate(bitmap, degrees), degrees);
    }

    /**
     * Decodes only the part of [uri] the crop points cover, sampled down to about reqWidth x
     * reqHeight, then rotates, flips and trims it as [cropBitmap] does. The result carries the
     * sample size of the decode.
     */
    public static DecodedBitmap decodeAndCrop(
            Context context,
            Uri uri,
            float[] cropPoints,
            int degreesRotated,
            int reqWidth,
            int reqHeight,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int maxWidth,
            int maxHeight,
            boolean flipHorizontally,
            boolean flipVertically) {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options bounds = decodeBounds(resolver, uri);
        Rect rect = getRectFromPoints(cropPoints, bounds.outWidth, bounds.outHeight, fixAspectRatio, aspectRatioX, aspectRatioY);
        int width = reqWidth > 0 ? reqWidth : rect.width();
        int height = reqHeight > 0 ? reqHeight : rect.height();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(rect.width(), rect.height(), width, height);
        InputStream stream = null;
        Bitmap region;
        try {
            stream = resolver.openInputStream(uri);
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(stream, false);
            try {
                region = decoder.decodeRegion(rect, options);
            } finally {
                decoder.recycle();
            }
        } catch (IOException e) {
            throw new RuntimeException("Failed to load sampled bitmap: " + uri, e);
        } finally {
            closeSafely(stream);
        }
        if (region == null) {
            throw new RuntimeException("Failed to decode image region: " + uri);
        }
        // The points are moved into the decoded region and scaled down by its sample size.
        float[] regionPoints = new float[cropPoints.length];
        for (int i = 0; i < cropPoints.length; i += 2) {
            regionPoints[i] = (cropPoints[i] - rect.left) / options.inSampleSize;
            regionPoints[i + 1] = (cropPoints[i + 1] - rect.top) / options.inSampleSize;
        }
        DecodedBitmap cropped = cropBitmap(region, regionPoints, degreesRotated, fixAspectRatio,
                aspectRatioX, aspectRatioY, flipHorizontally, flipVertically);
        if (cropped.bitmap != region) {
            region.recycle();
        }
        return new DecodedBitmap(cropped.bitmap, options.inSampleSize);
    }

    /**
     * Crops [bitmap] to the rectangle the crop points cover, rotated by degreesRotated and flipped as
     * asked. For a rotation that is not a multiple of 90 the rotated result is trimmed to the crop
     * window's own size. The sample size of the result is 1.
     */
    public static DecodedBitmap cropBitmap(
            Bitmap bitmap,
            float[] cropPoints,
            int degreesRotated,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            boolean flipHorizontally,
            boolean flipVertically) {
        Rect rect = getRectFromPoints(cropPoints, bitmap.getWidth(), bitmap.getHeight(), fixAspectRatio, aspectRatioX, aspectRatioY);
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        Bitmap result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
        if (result == bitmap) {
            // createBitmap may hand back the source itself; the caller owns a separate copy.
            result = bitmap.copy(bitmap.getConfig(), false);
        }
        if (degreesRotated % 90 != 0) {
            // The crop window's own size is the distance between its corners.
            int width = (int) Math.round(Math.hypot(cropPoints[2] - cropPoints[0], cropPoints[3] - cropPoints[1]));
            int height = (int) Math.round(Math.hypot(cropPoints[4] - cropPoints[2], cropPoints[5] - cropPoints[3]));
            width = Math.max(1, Math.min(width, result.getWidth()));
            height = Math.max(1, Math.min(height, result.getHeight()));
            int left = (result.getWidth() - width) / 2;
            int top = (result.getHeight() - height) / 2;
            Bitmap trimmed = Bitmap.createBitmap(result, left, top, width, height);
            if (trimmed != result) {
                result.recycle();
            }
            result = trimmed;
        }
        return new DecodedBitmap(result, 1);
    }

    /**
     * Scales [bitmap] to maxWidth x maxHeight as the size option asks: RESIZE_EXACT stretches to
     * that size, RESIZE_FIT keeps the aspect ratio and scales up or down to fit, RESIZE_INSIDE keeps
     * it and only scales down. Any other option, or a size of 0, leaves the bitmap as it is. The
     * source is recycled when a new bitmap replaces it.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight, Object options) {
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0 || options == null) {
            return bitmap;
        }
        String mode = options.toString();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap resized = bitmap;
        if (mode.endsWith("RESIZE_EXACT")) {
            resized = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, false);
        } else if (mode.endsWith("RESIZE_FIT")
                || (mode.endsWith("RESIZE_INSIDE") && (width > maxWidth || height > maxHeight))) {
            float scale = Math.max(width / (float) maxWidth, height / (float) maxHeight);
            if (scale > 0 && scale != 1f) {
                resized = Bitmap.createScaledBitmap(bitmap, (int) (width / scale), (int) (height / scale), false);
            }
        }
        if (resized != bitmap) {
            bitmap.recycle();
        }
        return resized;
    }

    /** Closes [closeable], ignoring a null one and any failure to close. */
    public static void closeSafely(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The smallest power of two that brings width x height down to about reqWidth x reqHeight. */
    private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
            while ((height / 2 / inSampleSize) > reqHeight && (width / 2 / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** Reads only the size of the image at [uri]. */
    private static BitmapFactory.Options decodeBounds(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream stream = null;
        try {
            stream = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(stream, null, options);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("Failed to open image: " + uri, e);
        } finally {
            closeSafely(stream);
        }
        return options;
    }

    /**
     * The rectangle the crop points cover, kept inside the image. With a fixed 1:1 aspect ratio it
     * is made square on its shorter side.
     */
    private static Rect getRectFromPoints(float[] points, int imageWidth, int imageHeight,
                                          boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        Rect rect = new Rect(
                Math.round(Math.max(0, left)),
                Math.round(Math.max(0, top)),
                Math.round(Math.min(imageWidth, right)),
                Math.round(Math.min(imageHeight, bottom)));
        if (rect.width() < 1) {
            rect.right = Math.min(imageWidth, rect.left + 1);
        }
        if (rect.height() < 1) {
            rect.bottom = Math.min(imageHeight, rect.top + 1);
        }
        if (fixAspectRatio && aspectRatioX == aspectRatioY && rect.width() != rect.height()) {
            int side = Math.min(rect.width(), rect.height());
            rect.right = rect.left + side;
            rect.bottom = rect.top + side;
        }
        return rect;
    }

    /** [bitmap] turned by [degrees]; the source itself when no turn is needed. */
    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees <= 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
