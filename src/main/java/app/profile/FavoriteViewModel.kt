package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.network6.ProfileRequestType
import app.network6.RequestCache
import app.social.ProfileRepository
import com.oblalin.aurora.zeus.network.NetworkResponse
import profile2.SwitchMapLiveData
import java.util.WeakHashMap

class FavoriteViewModel(private val baseRepository: ProfileRepository) : BaseViewModel(baseRepository) {



    val live= MutableLiveData<RequestCache>()
    val favorite=RequestCache()

    /** The reply of each favourite request posted to [live], run by the repository. */
    @Suppress("UNCHECKED_CAST")
    val favoriteResult: LiveData<NetworkResponse<*>> = SwitchMapLiveData(live) { request ->
        baseRepository.createRequest(request.tag, request.entries as WeakHashMap<String, Any>?)
    } as LiveData<NetworkResponse<*>>


    /**
     * The same favorite object is reused on every call, so its entries and state are overwritten
     * rather than merged with the previous request.
     */
    fun postFavoriteAction(action: WeakHashMap<String, Any>) {
        favorite.entries=action
        favorite.state= ProfileRequestType.PROFILE_FAVORITE
        live.postValue(favorite)

    }

    /**
     * Follows or unfollows a user (the params carry sfUserId and the followUser/unFollowUser
     * action); the reply arrives on [favoriteResult] like a favourite request.
     */
    fun follow(params: WeakHashMap<String, Any>) {
        favorite.entries=params
        favorite.state= ProfileRequestType.PROFILE_FOLLOW
        live.postValue(favorite)
    }


}
