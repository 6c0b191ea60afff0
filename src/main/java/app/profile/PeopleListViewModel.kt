/*
 * Holds a request LiveData and one reusable RequestCache for the endorse repository; nothing here
 * posts to them.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.social.EndorseRepo

class PeopleListViewModel(baseRepository: EndorseRepo) : BaseViewModel(baseRepository) {

    val live=MutableLiveData<RequestCache>()
    val action=RequestCache()
}
