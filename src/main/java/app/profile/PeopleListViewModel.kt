package app.profile

import androidx.lifecycle.h0_2
import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.social.EndorseRepo

class PeopleListViewModel(baseRepository: EndorseRepo) : BaseViewModel(baseRepository) {

    /**
     * A single RequestCache instance is held for the whole life of this view model.
     */
    val live=h0_2<RequestCache>()
    val action=RequestCache()
}
