package com.oblalin.aurora.sfcore.navigation_drawer.links

import android.app.Activity
import app.events3.TopData
import app.link.LinkItems
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.IntermediateContentFragment

/**
 * A search result row as the links screen opens it: the result's id, title, URL and type, the
 * id of the content it refers to ([refUUID]) and whether it is a playlist.
 */
data class SearchResultItems(
    val id: String?,
    val title: String?,
    val url: String?,
    val type: String?,
    val refUUID: String?,
    val isPlayListContentType: Boolean?,
) {
    companion object {
        /** The result row for a listed search item. */
        fun from(data: TopData): SearchResultItems = SearchResultItems(
            id = data.id,
            title = data.title,
            url = data.url,
            type = data.type,
            refUUID = data.contentId ?: data.id,
            isPlayListContentType = data.type.equals("playlist", ignoreCase = true),
        )

        /** The result row for a tapped link row: its item, or the row itself when it is one already. */
        fun fromRow(data: Any?): Any? = when (data) {
            is TopData -> from(data)
            is LinkItems -> data.item?.let { from(it) }
            else -> data
        }

        /**
         * Opens a search result inside the app: content with a detail screen opens it, by
         * [refUUID] when given; false when the result has no in-app screen (a playlist or a
         * plain link), so the caller opens its URL.
         */
        fun openSRContentGlobally(activity: Activity, item: SearchResultItems, isPlayList: Boolean, refUUID: String): Boolean {
            if (isPlayList) return false
            val contentId = refUUID.ifEmpty { item.id }
            return IntermediateContentFragment.openContentDetail(activity, item.type, contentId, item.title, "search")
        }
    }
}
