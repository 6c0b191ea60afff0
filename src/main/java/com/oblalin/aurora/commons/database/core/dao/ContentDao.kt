/*
 * Room access to cached content rows grouped by tileType: read a group, replace a group in one
 * transaction, or remove a single item by tileType and contentId.
 */
package com.oblalin.aurora.commons.database.core.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.oblalin.aurora.commons.database.core.tables.ContentEntity

@Dao
interface ContentDao {
    @Query("SELECT * FROM content where tileType=:tileType")
    fun getAllContentData(tileType: String): List<ContentEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContentData(items: ArrayList<ContentEntity>?)

    @Query("DELETE FROM content where tileType=:tileType")
    fun deleteContentData(tileType: String)

    @Transaction
    suspend fun insertAndDeleteContentData(items: ArrayList<ContentEntity>?,tileType: String){
        deleteContentData(tileType)
        insertContentData(items)
    }

    @Query("DELETE FROM content where tileType=:tileType and contentId=:contentId")
    fun deleteContentWithIdData(tileType: String, contentId: String)
}
