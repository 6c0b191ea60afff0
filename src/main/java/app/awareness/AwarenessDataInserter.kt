/*
 * Stores one awareness check entity in the app's database by passing it to the awareness check
 * DAO, suspending until the insert returns.
 */
package app.awareness

import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity
import base.AppContext

class AwarenessDataInserter(
    private val viewModel: AwarenessCheckViewModel,
    private val entity: AwarenessCheckEntity
) {
    suspend fun run() {
        AppDatabase
            .getInstance(AppContext.instance)
            .awarenessCheckDao()
            .insertAwarenessData(entity)
    }
}
