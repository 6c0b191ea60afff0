package app.awareness

import base.AppContext
import com.oblalin.aurora.commons.database.core.AppDatabase

/**
 * Deletes the stored awareness check data for the given [contentId]
 * from the app database.
 */
class ClearAwarenessDataAction(
    val viewModel: AwarenessCheckViewModel,
    val contentId: String,
) {
    /**
     * Suspends for the database delete; deleting an id with no stored data is left to the DAO.
     */
    suspend fun clear() {
        val db = AppDatabase.getInstance(AppContext.context)
        db.awarenessCheckDao().deleteAwarenessData(contentId)
    }
}
