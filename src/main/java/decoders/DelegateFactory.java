/*
 * Takes the text after the first comma of an image data URL and base64-decodes it into an
 * in-memory stream; close() closes the stream it returned and getDataClass names InputStream as
 * the data type.
 */
package decoders;

import android.util.Base64;

import com.bumptech.glide.load.model.DataUrlLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoder of base64 image data URLs ("data:image/...;base64,...") into a stream of the image's
 * bytes, for the data-URL model loader that owns it.
 */
public final class DelegateFactory implements DataUrlLoader.DataDecoder<InputStream> {
    private static final String DATA_SCHEME_IMAGE = "data:image";
    private static final String BASE64_TAG = ";base64";

    public final Object owner;

    public DelegateFactory(Object owner) {
        this.owner = owner;
    }

    @Override
    public InputStream decode(String url) {
        // Checks run in order, scheme, comma, then base64 tag, and each failure throws
        // IllegalArgumentException.
        if (!url.startsWith(DATA_SCHEME_IMAGE)) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = url.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma is tested: "data:image/png;base64,..." passes,
        // while "data:image/svg+xml,..." lacks the tag and is rejected.
        if (!url.substring(0, commaIndex).endsWith(BASE64_TAG)) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        byte[] bytes = Base64.decode(url.substring(commaIndex + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public void close(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
