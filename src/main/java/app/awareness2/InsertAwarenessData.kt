/*
 * Saves one awareness check entity to local storage through the repository's insert.
 */
package app.awareness2

import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity

internal class InsertAwarenessData(
    private val viewModel: AwarenessViewModel,
    private val entity: AwarenessCheckEntity
) {
    suspend fun execute() {
        viewModel.repository.insertAwarenessData(entity)
    }
}
