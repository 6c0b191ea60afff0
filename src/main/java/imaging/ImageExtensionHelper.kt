package imaging

import java.io.File

/** Names the compressed copies of picked images; the compressor writes them as JPEG. */
class ImageExtensionHelper {

    companion object {
        /** [filePath]'s file name with a .jpg extension ("IMG_1.png" gives "IMG_1.jpg"); "" without a path. */
        @JvmStatic
        fun getCompressedName(filePath: String?): String {
            if (filePath.isNullOrEmpty()) return ""
            return File(filePath).nameWithoutExtension + ".jpg"
        }
    }
}
