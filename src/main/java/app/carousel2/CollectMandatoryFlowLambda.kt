package app.carousel2

import app.content.flow2.HomeContentFetcher
import app.deeplink.CatchErrorLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.i_2
import kotlin.jvm.internal.Ref

/**
 * Reads the changed flag and the first-load state once at start, so later changes do not affect
 * this collection.
 */
class CollectMandatoryFlowLambda(private val repository: CarouselViewModel, private final val changed: Ref.BooleanRef, private val refresh: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = repository.carousalRepository
        val siteId = repository.siteId
        val isChanged = changed.element
        val contentRepository = repository.contentRepository
        val isFirstLoad = repository.isFirstLoad
        val contentFlow: Flow<*> = d_2(
            i_2(
                HomeContentFetcher(
                    isChanged, source, contentRepository,
                    isFirstLoad,
                    siteId,
                    refresh,
                    null
                )
            ),
            CatchErrorLambda(source, null, 29)
        )
        // Mode 1 fills items and statusLiveData and then refreshes the carousel.
        contentFlow.collect(
            ResourceCollector(repository, refresh, 1)
        )
    }
}
