/*
 * Room DAO for the survey_alert table. insertAndDeleteSurveyAlertData swaps the whole stored list
 * for a new one, but only when a preference flag allows it.
 */
package com.oblalin.aurora.commons.database.common.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.oblalin.aurora.commons.database.common.entity.SurveyAlert

@Dao
interface SurveyAlertDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSurveyAlertData(items : ArrayList<SurveyAlert>?)

    @Query("DELETE FROM survey_alert")
    fun deleteSurveyAlertData()

    /**
     * Matches the string id column, not the _id key, so every row carrying that id is removed.
     */
    @Query("DELETE FROM survey_alert WHERE id = :surveyId")
    fun deleteSurveyStatus(surveyId: String?)

    @Query("SELECT * FROM survey_alert")
    fun getSurveyAlertData(): List<SurveyAlert>?

    @Transaction
    suspend fun insertAndDeleteSurveyAlertData(items : ArrayList<SurveyAlert>?){
        // The flag defaults to true. When it is false, nothing is deleted or inserted and the old
        // rows stay.
        val isSurveyEnable = CustomProgressDialog.customPreference.getBoolean(PreferenceConstants.IS_SURVEY_ENABLE, true)
        // @Transaction runs the delete and the insert as one unit, so readers never see the table
        // empty between them.
        if (isSurveyEnable){
            deleteSurveyAlertData()
            insertSurveyAlertData(items)
        }
    }
}
