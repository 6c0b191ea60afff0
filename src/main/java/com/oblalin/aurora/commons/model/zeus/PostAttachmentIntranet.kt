/*
 * Mutable holder pairing an intranet attachment's file id with its provider; both start null.
 */
package com.oblalin.aurora.commons.model.zeus

class PostAttachmentIntranet {
    var file_id: String? = null
    var provider: String? = null
}
