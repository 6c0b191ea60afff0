/*
 * Wraps fetching the sentiment configuration for a feedback type as a cold flow that emits one
 * converted result per collection.
 */
package app.album2

import app.base2.BaseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SentimentConfigurationFlow(
    private val repository: SentimentRepository,
    private val feedbackType: String
) {
    fun toFlow(): Flow<BaseModel?> {
        return flow {
            emit(repository.toBaseModel(repository.apiService.getSentimentConfiguration(feedbackType)))
        }
    }
}
