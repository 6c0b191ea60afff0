/*
 * Plain holder for a file's name, size, type strings, URL and entry id.
 */
package com.oblalin.aurora.zeus.model.feed

data class KalturaFileObject(
        val fileName: String,
        val fileSize: Long,
        val objectType: String,
        val contextType: String,
        val kalturaUrl: String,
        val kaltuaraEntryId: String
)
