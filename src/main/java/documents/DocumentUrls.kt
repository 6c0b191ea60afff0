package documents

/**
 * Download address of a stored document (a content document id) on the org's own host: the org
 * URL without its trailing slashes, then the document download path and the id.
 */
fun String?.toDocumentUrl(orgUrl: String): String {
    val documentId = this ?: return ""
    return orgUrl.trimEnd('/') + "/sfc/servlet.shepherd/document/download/" + documentId
}
