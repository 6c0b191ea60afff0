package exif

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF orientation of an image file or stream (the stream is closed once read). */
class ExifReader private constructor(private val exif: ExifInterface) {

    constructor(input: InputStream?) : this(requireNotNull(input) { "No image stream" }.use { ExifInterface(it) })

    constructor(path: String) : this(ExifInterface(path))

    /** The EXIF orientation code (1 normal, 3, 6 and 8 rotated), or [defaultValue] when absent. */
    fun getOrientation(defaultValue: Int): Int =
        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue)
}
