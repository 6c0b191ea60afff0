package app.carousel2

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the must_read content row with this id from the local database.
 */
class MarkContentReadLambda(private val repository: CarouselViewModel, private val id: String) :
    suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(repository: CarouselViewModel, id: String, continuation: Any?) : this(repository, id)

    override suspend fun invoke(scope: CoroutineScope) {
        val source = repository.contentRepository
        source.appDatabase.getContentDao().deleteContentWithIdData("must_read", id)
    }
}
