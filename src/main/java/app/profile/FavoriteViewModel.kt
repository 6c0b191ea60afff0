package app.profile

import androidx.lifecycle.h0_2
import app.feed.viewmodel.BaseViewModel
import app.network6.ProfileRequestType
import app.network6.RequestCache
import app.social.ProfileRepository
import java.util.WeakHashMap

class FavoriteViewModel(baseRepository: ProfileRepository) : BaseViewModel(baseRepository) {



    val live= h0_2<RequestCache>()
    val favorite=RequestCache()


    /**
     * The same favorite object is reused on every call, so its entries and state are overwritten
     * rather than merged with the previous request.
     */
    fun postFavoriteAction(action: WeakHashMap<String, Any>) {
        favorite.entries=action
        favorite.state= ProfileRequestType.PROFILE_FAVORITE
        live.m(favorite)

    }


}
