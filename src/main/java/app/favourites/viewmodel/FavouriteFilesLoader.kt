package app.favourites.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.deeplink.CatchErrorLambda
import app.content6.TaggedCollector
import app.search.network.favouriteFiles

import kotlinx.coroutines.flow.catch

class FavouriteFilesLoader(
   private val viewModel: FavouriteFilesViewModel,
   private val query: String?,
   private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
   /** The form callers pass as a coroutine body, with its unused continuation slot. */
   constructor(viewModel: FavouriteFilesViewModel, query: String?, refresh: Boolean, continuation: Any?) : this(viewModel, query, refresh)

   override suspend fun invoke(scope: CoroutineScope) = load()


   /**
    * Errors from the repository flow are caught before collect, so they reach the collector rather
    * than ending load.
    */
   suspend fun load() {
      val sourceFlow = viewModel.favouriteFileRepository.favouriteFiles(query)
      // The page handlers take failures as an ErrorState, so the index that emits one is used.
      val operatorFlow = sourceFlow.catch(CatchErrorLambda(viewModel.favouriteFileRepository, 4))
      operatorFlow.collect(TaggedCollector(1, viewModel, refresh))
   }
}
