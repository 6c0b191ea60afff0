/*
 * Runs as a suspend block that fetches home content through the view model's content repository
 * and collects every value with a ResourceCollector in mode 1. The fetch receives the shared
 * changed flag, the first-load flag, the site id and the carousel setting. CatchErrorLambda, built
 * with the carousel repository, handles failures.
 */
package app.carousel2

import app.content.flow2.fetchHomeContent
import app.deeplink.CatchErrorLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import com.oblalin.aurora.commons.model.Resource
import kotlin.jvm.internal.Ref

class CollectMandatoryFlowLambda(private val repository: CarouselViewModel, private final val changed: Ref.BooleanRef, private val refresh: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = repository.carousalRepo
        val siteId = repository.siteId
        // The flag is read only once at this point, so a later change to the shared Ref does not
        // affect this fetch.
        val isChanged = changed.element
        val contentRepository = repository.contentRepository
        val isFirstLoad = repository.isFirstLoad
        val contentFlow: Flow<Any?> = contentRepository.fetchHomeContent(isChanged, source, isFirstLoad, siteId, repository.isCarouselEnabled)
            .catch(CatchErrorLambda(source, null, 29))
        // Mode 1 fills items and statusLiveData and then refreshes the carousel. Every value the
        // fetch and the error handler emit is a Resource.
        @Suppress("UNCHECKED_CAST")
        (contentFlow as Flow<Resource<*>>).collect(
            ResourceCollector(repository, refresh, 1)
        )
    }
}
