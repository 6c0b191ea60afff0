package dao

import com.oblalin.aurora.commons.database.core.dao.HomeDao
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity

/**
 * The body of the home carousel's replace transaction: the stored carousel rows are deleted and
 * [items] inserted in their place, so a reader sees either the old list or the new one. [kind] is
 * the caller's tag (1 for the home carousel replace).
 */
class HomeCarousalTransaction(
    private val dao: HomeDao,
    private val items: List<*>,
    private val kind: Int
) : suspend () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        dao.deleteHomeCarousalData()
        dao.insertAllHomeCarousalData(items as List<HomeCarousalEntity>)
    }
}
