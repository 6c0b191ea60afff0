/*
 * Calls deleteContentWithIdData on the app-wide database's content DAO with the fixed "must_read"
 * value and the held contentId.
 */
package app.home2

import base.AppContext as ContextHolder
import com.oblalin.aurora.commons.database.core.AppDatabase

class DeleteContentLambda(val viewModel: HomeViewModel, val contentId: String) {
    operator fun invoke() {
        val contentDao = AppDatabase.getInstance(ContextHolder.appContext).contentDao()
        contentDao.deleteContentWithIdData("must_read", this.contentId)
    }
}
