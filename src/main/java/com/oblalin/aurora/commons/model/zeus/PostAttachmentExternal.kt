/*
 * Mutable holder for an external post attachment's metadata; every field is nullable and starts
 * null.
 */
package com.oblalin.aurora.commons.model.zeus

class PostAttachmentExternal {
    var file_id: String? = null
    var provider: String? = null
    var name: String? = null
    var type: String? = null
    var size: Int? = null
    var thumbnailUrl: String? = null
    var version: Int? = null
    var videoStatus: Int? = null

}
