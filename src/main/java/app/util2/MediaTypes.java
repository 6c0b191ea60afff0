package app.util2;

import okhttp3.MediaType;

/**
 * Media types of the request bodies the converters write.
 */
public final class MediaTypes {

    /** Plain-text bodies, the same type the plain-text converter writes. */
    public static final MediaType textMediaType = PlainTextConverterFactory.MEDIA_TYPE_TEXT_PLAIN;

    private MediaTypes() {
    }
}
