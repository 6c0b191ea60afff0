/*
 * Wraps image compression in a Flowable that does no work until subscribed. compress opens the
 * image twice through open: once to read its size, once to decode it downsampled. It then scales
 * the bitmap to fit, writes it to outputPath and returns that path. open reads a File, a
 * scheme-less or file Uri from disk, and any other Uri through the content resolver of the
 * application found by reflection.
 */
package com.google.firebase.database.core;

import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

/**
 * Deferred image compression for Flowable.defer: reads the picked image (a Uri or a File),
 * scales it down to at most 1280 px on its longer side and writes it to outputPath, then emits
 * that path. Kind 4 (profile pictures) writes PNG; the other kinds write JPEG at quality 80. The
 * compressor and the source name are kept for the caller's bookkeeping only.
 */
public final class t_2 implements Callable<Publisher<String>> {

    private static final int MAX_SIDE = 1280;

    public final Object compressor;
    public final Object image;
    public final String source;
    public final String outputPath;
    public final int kind;

    public t_2(Object compressor, Object image, String source, String outputPath, int kind) {
        this.compressor = compressor;
        this.image = image;
        this.source = source;
        this.outputPath = outputPath;
        this.kind = kind;
    }

    @Override
    public Publisher<String> call() {
        // fromCallable defers compress until subscription, and an IOException it throws reaches
        // the subscriber as an error.
        return Flowable.fromCallable(this::compress);
    }

    private String compress() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode reads width and height without allocating pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        // Doubles the sample size while one more halving still leaves at least 1280 px. For a 4000
        // px side, 4000/2=2000 ≥ 1280 gives 2, and 4000/4=1000 < 1280 stops there.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + image);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Sampling only steps by powers of two, so the decoded side can still exceed 1280 (2000 in
        // the example). It is scaled by 1280/2000=0.64, keeping the aspect ratio, and each side
        // stays at least 1 px.
        if (longer > MAX_SIDE) {
            float ratio = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
            // createScaledBitmap can return the same bitmap. Recycling it then would free the
            // bitmap still being written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = new File(outputPath);
        File parent = out.getParentFile();
        // Missing parent folders are created first, and a failed mkdirs fails the whole
        // compression.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            boolean png = kind == 4;
            // PNG is lossless and ignores the quality value.
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 80, stream);
        } finally {
            // Recycling in finally frees the pixels even when writing throws.
            bitmap.recycle();
        }
        return out.getPath();
    }

    private InputStream open() throws IOException {
        if (image instanceof File) {
            return new FileInputStream((File) image);
        }
        Uri uri = (Uri) image;
        String scheme = uri.getScheme();
        // A Uri with no scheme is read as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = application().getContentResolver().openInputStream(uri);
        // openInputStream may return null, and that is turned into an IOException.
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    // The callers pass no Context, so the running application is looked up from the framework.
    private static Application application() throws IOException {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IOException("No application context", e);
        }
    }
}
