/*
 * Writes go through CoroutinesRoom.execute with the transaction flag set, and reads return flows
 * whose query re-runs when a listed table changes. The newsletter methods use raw SQL on the open
 * helper instead of DB_Queries; their read and delete are blocking and assert they are not inside
 * a suspending transaction.
 */
package dbqueries

import androidx.room.CoroutinesRoom
import com.oblalin.aurora.commons.database.core.AppDatabase
import com.oblalin.aurora.commons.database.core.DBQueriesDao
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import com.oblalin.aurora.commons.database.core.tables.People
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of DBQueriesDao: the search queries run through the database's DB_Queries,
 * as suspending calls or as flows that emit again when their table changes; the newsletter
 * polling rows are read and written here.
 */
class DBQueriesDaoImpl(private val db: AppDatabase) : DBQueriesDao {

    override suspend fun insertRecentSearch(recent_search: Recent_search) {
        CoroutinesRoom.execute(db, true, Callable { db.dbQueries().insertRecentSearch(recent_search) })
    }

    /**
     * The table name array is what Room watches: any write to Recent_search re-runs the query and
     * the flow emits the new list.
     */
    override fun getAllRecentSearch(limit: Int): Flow<List<Recent_search>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("Recent_search"), Callable { db.dbQueries().getAllRecentSearch(limit) })

    override fun getPeopleSearchOffline(text: String): Flow<List<People>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("People"), Callable { db.dbQueries().getPeopleSearchOffline(text) })

    override fun getPopularSearchResults(): Flow<List<String>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("PopularSearchResult"), Callable { db.dbQueries().getPopularSearchResults() })

    /**
     * A null row returns at once and touches nothing.
     */
    override suspend fun insertNewsletterPollingData(appConfigTable: NewsletterPollingData?) {
        if (appConfigTable == null) return
        CoroutinesRoom.execute(db, true, Callable {
            // OR REPLACE makes a row that clashes with an existing key overwrite it instead of
            // failing.
            db.openHelper.writableDatabase.execSQL(
                "INSERT OR REPLACE INTO `NewsletterPollingData` (`blockId`,`newsletterid`,`sessionId`,`createdAt`) VALUES (?,?,?,?)",
                arrayOf<Any?>(appConfigTable.blockId, appConfigTable.newsletterid, appConfigTable.sessionId, appConfigTable.createdAt)
            )
        })
    }

    override fun getNewsletterDataRows(): List<NewsletterPollingData>? {
        db.assertNotSuspendingTransaction()
        val rows = ArrayList<NewsletterPollingData>()
        // use closes the cursor even if building a row throws.
        db.query("SELECT `blockId`,`newsletterid`,`sessionId`,`createdAt` FROM NewsletterPollingData", null).use { cursor ->
            while (cursor.moveToNext()) {
                // Columns follow the SELECT order; 0, 1 and 3 are checked for null first, while
                // column 2 is read as is.
                rows.add(
                    NewsletterPollingData(
                        if (cursor.isNull(0)) null else cursor.getString(0),
                        if (cursor.isNull(1)) null else cursor.getString(1),
                        cursor.getString(2),
                        if (cursor.isNull(3)) null else cursor.getString(3)
                    )
                )
            }
        }
        return rows
    }

    override fun deleteNewsletterPollingTable() {
        db.assertNotSuspendingTransaction()
        // The delete runs inside runInTransaction, so it commits as a whole.
        db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM NewsletterPollingData") }
    }
}
