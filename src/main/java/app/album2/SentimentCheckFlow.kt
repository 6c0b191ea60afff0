package app.album2

import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Тело flow для проверки статуса sentiment.
 *
 * Зовёт `getSentimentCheck(contentId)` и выдаёт результат, построенный из ответа.
 */
internal class SentimentCheckFlow(
    private val repository: SentimentRepository,
    private val contentId: String
) {

    /**
     * One request produces one emission. A throw from the API call propagates to the flow's catch
     * operator and is not handled here.
     */
    suspend fun run(p1: FlowCollector<Any?>) {
        val response = repository.apiService.getSentimentCheck(contentId)
        val result = NetworkErrorMapper.toResultSimple(response)
        p1.emit(result)
    }

    /** Cold flow: the check request runs each time the flow is collected. */
    fun toFlow(): Flow<Any?> = flow { this@SentimentCheckFlow.run(this) }
}
