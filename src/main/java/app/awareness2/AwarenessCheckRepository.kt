package app.awareness2

import app.base2.BaseModel
import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.commons.database.core.tables.AwarenessCheckEntity
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse
import com.oblalin.aurora.zeus.network.IListenerSuitService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import app.core.CrashReporter

/**
 * Flows use apiService and the parseResponse and mapError methods inherited from CrashReporter.
 */
class AwarenessCheckRepository(
    val apiService: IListenerSuitService,
    val appCommonDatabase: AppCommonDatabase
) : CrashReporter() {

    /** The awareness check of [contentId], once per collection; a failure becomes an ErrorResult. */
    fun fetchConfig(contentId: String): Flow<BaseModel> =
        flow<BaseModel> { AwarenessCheckConfigFlow(this@AwarenessCheckRepository, contentId)(this) }
            .catch { AwarenessCheckErrorFlow(this@AwarenessCheckRepository)(this, it) }

    /** Whether the user already took the check of [contentId]; a failure becomes an ErrorResult. */
    fun fetchParticipation(contentId: String): Flow<BaseModel> =
        flow<BaseModel> { AwarenessParticipationFlow(this@AwarenessCheckRepository, contentId)(this) }
            .catch { AwarenessCheckErrorFlow(this@AwarenessCheckRepository)(this, it) }

    /** Sends the answers for [contentId]; a failure becomes an ErrorResult. */
    fun submitAnswers(contentId: String, response: AwarenessCheckSubmitResponse): Flow<BaseModel> =
        flow<BaseModel> { AwarenessSubmitFlow(this@AwarenessCheckRepository, contentId, response)(this) }
            .catch { AwarenessCheckErrorFlow(this@AwarenessCheckRepository)(this, it) }

    /** The answers saved on the device for [contentId]; null when none are stored. */
    fun getAwarenessData(contentId: String): AwarenessCheckEntity? =
        appCommonDatabase.getAwarenessCheckDao().getAwarenessData(contentId)

    fun insertAwarenessData(entity: AwarenessCheckEntity) =
        appCommonDatabase.getAwarenessCheckDao().insertAwarenessData(entity)

    fun deleteAwarenessData(contentId: String) =
        appCommonDatabase.getAwarenessCheckDao().deleteAwarenessData(contentId)
}
