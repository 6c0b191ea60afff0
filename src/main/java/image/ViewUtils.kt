package image

/** Site tile helpers: file thumbnail URLs and the device form factor. */
object ViewUtils {
    /** The 720×480 rendition of the file [documentId] on the org instance at [instanceUrl]. */
    @JvmStatic
    fun buildFileUrl(documentId: String?, instanceUrl: String?): String =
        (instanceUrl ?: "") + "services/data/v43.0/connect/files/" + documentId + "/rendition?type=THUMB720BY480"

    @JvmStatic
    fun isTablet(): Boolean = util.AppUtils.isTablet()
}
