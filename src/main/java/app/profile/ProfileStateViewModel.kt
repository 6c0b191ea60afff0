package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.social.ProfileRepository

class ProfileStateViewModel(baseRepository: ProfileRepository) :
    BaseViewModel(baseRepository) {

    /**
     * This view model declares only the live holder and keeps no request object of its own.
     */
    val live=MutableLiveData<RequestCache>()

    /** The request a people list is loaded with (the same holder as [live]); [getData] runs it. */
    val loadListInput: MutableLiveData<RequestCache> get() = live

    /** Runs [input] on the profile repository: its tag is the address, its entries the parameters. */
    @Suppress("UNCHECKED_CAST")
    fun getData(input: RequestCache): LiveData<Any?> =
        (baseRepositorys as ProfileRepository).fetchValue(input.tag, input.entries) as LiveData<Any?>

}
