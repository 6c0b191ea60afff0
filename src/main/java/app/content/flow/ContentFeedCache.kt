package app.content.flow

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.ContentEntity

/**
 * Swaps the cached rows of the home section [type] for the content rows among [items] (other
 * sections' rows stay), so the section shows the latest response when offline.
 */
suspend fun ContentFeedRepository.replaceContentData(items: List<*>?, type: String) {
    val rows = ArrayList<ContentEntity>()
    items?.forEach { if (it is ContentEntity) rows.add(it) }
    AppDatabase.getInstance(AppContext.instance).contentDao().insertAndDeleteContentData(rows, type)
}
