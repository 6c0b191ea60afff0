package com.oblalin.aurora.sfcore.navigation_drawer.onboarding

import com.google.gson.Gson
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity as ZeusContentEntity

/**
 * One row of a browse list as the screens open it: a folder (opened as a folder listing) or a
 * content item, whose full record travels as JSON in [contentData].
 */
data class BrowseContentData(
    val id: String,
    val name: String,
    val type: String,
    val url: String? = null,
    val siteId: String? = null,
    val isFolder: Boolean? = false,
    val contentData: String? = null,
) {
    companion object {
        /** The browse row for a listed content record; its type "folder" marks a folder. */
        fun from(entity: ContentEntity): BrowseContentData = BrowseContentData(
            id = entity.contentId ?: entity.id.orEmpty(),
            name = entity.title ?: entity.name.orEmpty(),
            type = entity.type.orEmpty(),
            url = entity.url,
            siteId = entity.siteId,
            isFolder = entity.type.equals("folder", ignoreCase = true),
            contentData = Gson().toJson(entity),
        )

        /** The browse row for a content record of the other (zeus) table. */
        fun from(entity: ZeusContentEntity): BrowseContentData = BrowseContentData(
            id = entity.contentId ?: entity.id.orEmpty(),
            name = entity.title ?: entity.name.orEmpty(),
            type = entity.type.orEmpty(),
            url = entity.url,
            siteId = entity.siteId,
            isFolder = entity.type.equals("folder", ignoreCase = true),
            contentData = Gson().toJson(entity),
        )

        /** The browse row for a tapped list row: a content record is mapped, anything else is kept. */
        fun fromRow(data: Any?): Any? = when (data) {
            is ContentEntity -> from(data)
            is ZeusContentEntity -> from(data)
            else -> data
        }
    }
}
