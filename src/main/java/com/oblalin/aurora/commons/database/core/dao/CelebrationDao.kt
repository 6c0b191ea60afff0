/*
 * Room access to people_list_item rows, with each read, delete and refresh selectable by tile type
 * or by the isHire flag. A refresh clears the matching rows and then inserts the new list in one
 * transaction, so it replaces that slice entirely or not at all.
 */
package com.oblalin.aurora.commons.database.core.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity

@Dao
interface CelebrationDao {
    @Query("SELECT * FROM people_list_item where type=:tileType")
    fun getPeopleData(tileType: String): List<PeopleListItemEntity>?

    @Query("SELECT * FROM people_list_item where isHire=:isHire")
    fun getPeopleData(isHire: Boolean): List<PeopleListItemEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPeopleData(items: ArrayList<PeopleListItemEntity>?)

    @Query("DELETE FROM people_list_item where type=:tileType")
    fun deletePeopleData(tileType: String)

    @Query("DELETE FROM people_list_item where isHire=:isHire")
    fun deletePeopleData(isHire: Boolean)

    /**
     * Delete comes first because REPLACE overwrites only rows with equal primary keys; rows absent
     * from the new list would otherwise stay.
     */
    @Transaction
    suspend fun insertAndDeletePeopleData(items: ArrayList<PeopleListItemEntity>?,tileType: String){
        deletePeopleData(tileType)
        insertPeopleData(items)
    }

    @Transaction
    suspend fun insertAndDeletePeopleData(items: ArrayList<PeopleListItemEntity>?,isHire: Boolean){
        deletePeopleData(isHire)
        insertPeopleData(items)
    }
}
