/*
 * Holds the favourites paging state and the one item list that the page handlers change in place
 * and publish through filesLiveData. updateFavourite first announces the toggle on the shared
 * event source. It then runs the repository update on the io scheduler, delivers the outcome on
 * the ui scheduler and keeps the subscription for disposal.
 */
package app.favourites.viewmodel

import androidx.lifecycle.MutableLiveData

import app.awareness.ErrorCallbackLambda
import app.content6.DispatchLambda
import app.content6.FunctionConsumer
import app.models.TitledToggle
import app.search.network.ContentViewBinder

import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider

import eventbus.FileFavouriteEvents

import error.ErrorViewModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import retrofit2.a_2

class FavouriteFilesViewModel(favouriteFileRepository: ContentViewBinder, scheduler: a_2) : ErrorViewModel(favouriteFileRepository) {
   var isFetching: Boolean = false
   var isLoading: Boolean = false
   val favouriteFileRepository: ContentViewBinder = favouriteFileRepository
   val schedulerProvider: BaseSchedulerProvider = scheduler
   /**
    * -1 means there is no further page; the handlers treat only values above 0 as a next page.
    */
   var nextPage = -1
   /**
    * Holds file items, with a trailing null while more pages remain.
    */
   val items = ArrayList<Any?>()
   val filesLiveData = MutableLiveData<ArrayList<Any?>>()

   fun updateFavourite(itemId: String, select: Boolean, hashMap: Map<*, *>) {
      val uploadItem = TitledToggle()
      uploadItem.title = itemId
      uploadItem.selected = select
      val tagsSubject = FileFavouriteEvents.getInstance().source
      tagsSubject.onNext(uploadItem)
      val observable = Observable.create(FavouriteUpdateOnSubscribe(favouriteFileRepository, hashMap))
      val subscribedOn = observable.subscribeOn(schedulerProvider.io())
      val observedOn = subscribedOn.observeOn(schedulerProvider.ui())
      val disposable: Disposable = observedOn.subscribe(
         FunctionConsumer(0, ErrorCallbackLambda.IGNORE_ITEM),
         FunctionConsumer(0, DispatchLambda(1, this, itemId, select))
      )
      addToDisposable(disposable)
   }
}
