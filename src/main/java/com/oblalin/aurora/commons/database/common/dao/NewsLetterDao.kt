/*
 * Room DAO over the NewsletterPollingData table that can upsert one row, read every row, or empty
 * the table.
 */
package com.oblalin.aurora.commons.database.common.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData

@Dao
interface NewsLetterDao {
    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewsletterPollingData(appConfigTable: NewsletterPollingData?)
    @Query("SELECT * FROM NewsletterPollingData")
    fun getNewsletterDataRows(): List<NewsletterPollingData>?

    @Query("DELETE FROM NewsletterPollingData")
    fun deleteNewsletterPollingTable()
}
