package zeuscache

import app.database.queries2.CacheRepository
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching

/** The cached home data (alerts and the like) of the second app variant. */
object CacheDatabase {

    @JvmStatic fun getInstance(): CacheDatabase = this

    fun save(entry: HomeCaching) = CacheRepository.getInstance().saveHomeCaching(entry)
}
