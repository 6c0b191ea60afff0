/*
 * Room DAO for the content table, whose rows are grouped by tileType. Inserts replace rows that
 * clash, while deletes and reads filter on tileType and, in one case, also on contentId. The
 * combined insert-and-delete method runs in a single transaction.
 */
package com.oblalin.aurora.commons.database.zeus.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity

@Dao
interface ContentDao {
    /**
     * REPLACE only clashes on the primary key _id. Rows with _id 0 get a new generated id, so they
     * are always added rather than replacing an existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContentData(items: ArrayList<ContentEntity>?)

    @Transaction
    suspend fun insertAndDeleteContentData(items: ArrayList<ContentEntity>?,tileType:String)

    @Query("DELETE FROM content where tileType=:tileType")
    fun deleteContentData(tileType:String)

    @Query("DELETE FROM content where tileType=:tileType and contentId=:contentId")
    fun deleteContentWithIdData(tileType:String, contentId:String)

    @Query("SELECT * FROM content where tileType=:tileType")
    fun getAllContentData(tileType:String): List<ContentEntity>?

}
