/*
 * Room access to saved-question rows, one per contentId because it is the primary key: read one,
 * write one (replacing any existing row) or delete it.
 */
package com.oblalin.aurora.commons.database.core.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity

@Dao
interface AwarenessCheckDao {
    /**
     * Returns null when nothing is saved for this contentId.
     */
    @Query("SELECT * FROM awareness_check where contentId =:contentId")
    fun getAwarenessData(contentId: String) : AwarenessCheckEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAwarenessData(request: AwarenessCheckEntity)

    @Query("DELETE FROM awareness_check where contentId =:contentId")
    fun deleteAwarenessData(contentId: String)
}
