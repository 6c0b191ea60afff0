package exif;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/** The EXIF tags of an image read from a stream (orientation among them). */
public class ExifInfo extends ExifInterface {

    public ExifInfo(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}
