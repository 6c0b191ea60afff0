/*
 * Wraps sending a star rating for a sentiment check as a cold flow. Each collection makes one API
 * call and emits the result converted by the repository's toBaseModel.
 */
package app.album2

import app.base2.BaseModel
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendSentimentFeedbackFlow(
    private val repository: SentimentRepository,
    private val sentimentCheck: SentimentCheck,
    private val sentimentStar: String
) {
    fun toFlow(): Flow<BaseModel?> {
        return flow {
            emit(repository.toBaseModel(repository.apiService.sendSentimentFeedback(sentimentCheck, sentimentStar)))
        }
    }
}
