/*
 * Room DAO for recent searches, offline people lookup, popular search names and newsletter polling
 * rows. The Flow queries re-emit whenever their table changes. The plain List query and the delete
 * block, so they must run off the main thread.
 */
package com.oblalin.aurora.commons.database.core

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData
import com.oblalin.aurora.commons.database.core.tables.People
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import kotlinx.coroutines.flow.Flow

@Dao
interface DBQueriesDao {


    /**
     * REPLACE overwrites an existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentSearch(recent_search: Recent_search)



    /**
     * Newest first by date. With a limit of 5, at most the 5 latest rows are emitted.
     */
    @Query("SELECT * FROM Recent_search ORDER BY date Desc LIMIT :limit ")
    fun getAllRecentSearch(limit: Int): Flow<List<Recent_search>>

    /**
     * text goes to LIKE unchanged, so callers add % themselves, as in %ann%. Rows whose visibility
     * column is NULL fail the != test, because a comparison with NULL is never true.
     */
    @Query("SELECT * FROM People WHERE name LIKE :text and isDeleted=0 and showInSimpplr!='No' and isActivated=1 and userType='Standard'")
    fun getPeopleSearchOffline(text: String): Flow<List<People>>

    @Query("SELECT name FROM PopularSearchResult")
    fun getPopularSearchResults(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewsletterPollingData(appConfigTable: NewsletterPollingData?)

    /**
     * Not a suspend function, so it blocks the calling thread until the rows are read.
     */
    @Query("SELECT * FROM NewsletterPollingData")
    fun getNewsletterDataRows(): List<NewsletterPollingData>?

    @Query("DELETE FROM NewsletterPollingData")
    fun deleteNewsletterPollingTable()


}
