package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail

/**
 * A native video embedded in a content body, by its entry id; status follows its processing:
 * 1 still processing, 2 ready to play, 20 while a status check is pending.
 */
data class InlineVideo(
    var id: String? = null,
    var status: Int = 0
)
