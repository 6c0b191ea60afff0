/*
 * Groups a file's name, size, type and context strings, Kaltura URL and entry id.
 */
package com.oblalin.aurora.sfcore.model.feed

data class KalturaFileObject(
    val fileName: String,
    val fileSize: Long,
    val objectType: String,
    val contextType: String,
    val kalturaUrl: String,
    val kaltuaraEntryId: String
)
