package app.image

/**
 * Compressor handed to the image compression task of an attachment; the task picks the output
 * format from the extension [getImageExtension] gives.
 */
class ImageProcessor {

    companion object {
        /** The output extension for a picked image's [fileExtension] (".png" kept, others jpeg). */
        @JvmStatic
        fun getImageExtension(fileExtension: String?): String = utils.AppUtils.getImageExtension(fileExtension)
    }
}
