package app.io;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.ByteArrayOutputStream;
import streams.FileStreams;
import stream.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;

public abstract class FileUtils {

    // Size constants are computed at class initialisation but not kept.
    static {
        // The products are discarded, since BigInteger is immutable and multiply returns a new
        // value; this block has no lasting effect.
        BigInteger kilo = BigInteger.valueOf(1024L);
        kilo.multiply(kilo.multiply(kilo.multiply(kilo.multiply(kilo.multiply(kilo)))));
        kilo.multiply(BigInteger.valueOf(1024L).multiply(BigInteger.valueOf(1152921504606846976L)));
    }

    /**
     * Reads the whole file into a byte array. I/O errors are rethrown unchecked.
     */
    public static byte[] readBytes(final File file) {
        try {
            // The checks run in order so the message names the first failure: missing, then
            // directory, then unreadable.
            if (!file.exists()) {
                throw new FileNotFoundException("File '" + file + "' does not exist");
            }
            if (file.isDirectory()) {
                throw new IOException("File '" + file + "' exists but is a directory");
            }
            if (!file.canRead()) {
                throw new IOException("File '" + file + "' cannot be read");
            }
            try (SentryFileInputStream inputStream = FileStreams.create(new FileInputStream(file), file)) {
                long length = file.length();
                // A length of 0 can also mean the size is unknown, as for some special files, so
                // the stream is then read to its end instead of trusting it.
                if (length > 0L) {
                    return StreamUtils.toByteArray(inputStream, Math.toIntExact(length));
                }
                // bufferSize is unused; the loop always reads in 4096-byte chunks.
                int bufferSize = StreamUtils.DEFAULT_BUFFER_SIZE;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (-1 == read) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                return output.toByteArray();
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions leave undeclared; callers cannot catch them as IOException
            // without catching Exception.
            throw FileUtils.<RuntimeException>sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original exception is thrown unwrapped.
        throw (T) thrown;
    }

    /** The file extension of [uri], from its MIME type for content uris, else from its name. */
    public static String getExtension(android.content.Context context, android.net.Uri uri) {
        return bindingutils.BindingAdapters.getFileExtension(context, uri);
    }

    /** The extension of the file at path, lower-cased and without the dot ("" when it has none). */
    public static String getFileExtension(String path) {
        String name = new java.io.File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
