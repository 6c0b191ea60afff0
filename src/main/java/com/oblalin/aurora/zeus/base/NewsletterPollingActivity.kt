/*
 * Base activity that reacts to a newsletter arriving through polling. newDeeplinkFlowRecieved
 * reports the arrival in a background coroutine. When the bundle carries a "newsletterId" string,
 * it also saves the bundle's details in the background and calls g_2.z on the calling thread.
 * onCreate subscribes to ProfileEventBus once per process, guarded by g_2.q.
 */
package com.oblalin.aurora.zeus.base

import android.os.Bundle
import com.google.firebase.crashlytics.internal.common.g_2
import com.oblalin.aurora.zeus.NetworkActivity
import app.core.ads.ProfileEventBus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import newsletter.DeeplinkViewModel

abstract class NewsletterPollingActivity : NetworkActivity(){

    /** The factory this activity's view models come from (the injected one, which builds those with a repository). */
    val viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory get() = appComponent
    val deeplinkViewModelDelegate = lazy {
        DeeplinkViewModel(this)
    }
    fun newDeeplinkFlowRecieved(bundle: Bundle?) {

        val deeplinkViewModel : DeeplinkViewModel = deeplinkViewModelDelegate.value
        // GlobalScope coroutines are not tied to this activity, so the report and the save keep
        // running after it is destroyed, and their relative order is not fixed.
        GlobalScope.launch(Dispatchers.IO) {
            deeplinkViewModel.reportNewsletterReceivedFromPolling()
        }
        if((bundle != null && bundle.getString("newsletterId") != null)){

            GlobalScope.launch(Dispatchers.IO) {
                deeplinkViewModel?.savePollingNewsletterDetails(bundle)
            }
        }

        if((bundle != null && bundle.getString("newsletterId") != null)) {
            g_2.z()
        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // subscribe only once per process
        if(!g_2.q){
            g_2.q = true
            ProfileEventBus.instance?.subject?.subscribe { info ->

            }
        }

    }

}
