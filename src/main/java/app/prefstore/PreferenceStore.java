/*
 * Glide's DataUrlLoader calls decode with the model's text, later calls close on the returned
 * stream, and calls getDataClass to learn the stream type. decode checks three things in order and
 * throws IllegalArgumentException at the first check that fails.
 */
package app.prefstore;

import android.util.Base64;

import com.bumptech.glide.load.model.DataUrlLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens base64 image data URLs ("data:image/...;base64,...") as streams for the settings store's
 * image loader.
 */
public final class PreferenceStore implements DataUrlLoader.DataDecoder<InputStream> {
    /** Which decoder this is; the settings store builds kind 0. */
    public final int kind;

    public PreferenceStore(int kind) {
        this.kind = kind;
    }

    @Override
    public InputStream decode(String url) throws IllegalArgumentException {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // Everything before the first comma is the header, e.g. data:image/png;base64 in
        // data:image/png;base64,<payload>, and the rest is the payload.
        int comma = url.indexOf(',');
        if (comma == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // A header that does not end in ;base64, such as data:image/svg+xml, is rejected here.
        if (!url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
