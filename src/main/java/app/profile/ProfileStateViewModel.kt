package app.profile

import androidx.lifecycle.h0_2
import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.social.ProfileRepository

class ProfileStateViewModel(baseRepository: ProfileRepository) :
    BaseViewModel(baseRepository) {

    /**
     * This view model declares only the live holder and keeps no request object of its own.
     */
    val live=h0_2<RequestCache>()

}
