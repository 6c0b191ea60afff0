/*
 * Runs as a suspend block that updates one stored carousel entity, reaching the home DAO through
 * the database of the view model's carousel repository; the scope argument is not used.
 */
package app.carousel2

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import kotlinx.coroutines.CoroutineScope

class UpdateCarouselEntityLambda(private val repository: CarouselViewModel, private val carouselEntity: HomeCarousalEntity) :
    suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(repository: CarouselViewModel, carouselEntity: HomeCarousalEntity, continuation: Any?) : this(repository, carouselEntity)

    override suspend fun invoke(scope: CoroutineScope) {
        val source = repository.carousalRepo
        source.appDatabase.homeDao.updateCarousalEntity(carouselEntity)
    }
}
