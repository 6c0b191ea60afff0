/*
 * Room access to the home_carousal table as a whole: read all rows, replace the entire set in one
 * transaction, or update a single row.
 */
package com.oblalin.aurora.commons.database.core.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity

@Dao
interface HomeDao {
    @Query("SELECT * FROM home_carousal")
    fun getAllHomeCarousalData(): List<HomeCarousalEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllHomeCarousalData(items: List<HomeCarousalEntity>)

    @Query("DELETE FROM home_carousal")
    fun deleteHomeCarousalData()

    /**
     * Delete and insert share one transaction, so if the insert fails the delete is rolled back
     * and the old rows remain.
     */
    @Transaction
    suspend fun insertAndDeleteHomeCarousalData(items: List<HomeCarousalEntity>){
        deleteHomeCarousalData()
        insertAllHomeCarousalData(items)
    }

    @Update
    fun updateCarousalEntity(entity: HomeCarousalEntity)

}
