/*
 * Pairs an unfilled RequestState with a result LiveData over the endorse like/unlike repository;
 * nothing here posts to result.
 */
package profile.viewmodel

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.livedata2.EndorseLikeUnlikeRepository
import app.network8.RequestState

class ProfileBaseViewModel(baseRepository: EndorseLikeUnlikeRepository) :
    BaseViewModel(baseRepository) {

    val result = MutableLiveData<RequestState>()
    val request = RequestState()



}
