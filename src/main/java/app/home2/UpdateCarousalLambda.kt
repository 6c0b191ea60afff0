/*
 * Writes the held HomeCarousalEntity back through updateCarousalEntity on the home DAO of the
 * app-wide database instance.
 */
package app.home2

import base.AppContext as ContextHolder
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity

class UpdateCarousalLambda(val viewModel: HomeViewModel, val entity: HomeCarousalEntity) {
    operator fun invoke() {
        val homeDao = AppDatabase.getInstance(ContextHolder.appContext).homeDao()
        homeDao.updateCarousalEntity(entity)
    }
}
