package com.oblalin.aurora.sfcore.base

import app.album.viewmodel.RepositoryViewModelFactory
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.callbacks3.ConsumerAdapter
import app.callbacks5.SwitchedCallback
import app.core.ads.ProfileEventBus
import app.newsletter.polling.NewsletterPollingViewModel
import app.newsletter.polling.SaveNewsletterPollingLambda
import app.newsletter.polling.SendPollingDataLambda
import com.google.firebase.crashlytics.internal.common.g_2
import com.oblalin.aurora.commons.notification.NotificationHandlerActivity
import coroutines.CoroutineLauncher
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

// Base activity handling client side newsletter opening and polling data on newsletter open; it
// sits on the notification-permission base (itself a permission activity), like the other
// variant's activities, so the home screen can ask for the post-notification permission.
abstract class NewsletterPollingActivity : NotificationHandlerActivity() {

    private val mViewModel by lazy { ViewModelProvider(this, RepositoryViewModelFactory("news_letter", 0))[NewsletterPollingViewModel::class.java] }

    // This activity's subscription to the event stream, while it is the one taking its events
    private var subscription: Disposable? = null

    override fun onStart() {
        super.onStart()
        // Subscribe to the event stream only once: the first activity started while none holds it
        if (!g_2.q) {
            g_2.q = true
            subscription = ProfileEventBus.getInstance()?.subject?.subscribe(ConsumerAdapter(25, SwitchedCallback(this, 6)))
        }
    }

    override fun onDestroy() {
        // The subscription holds this activity: it goes with it, and the next activity started takes the events
        subscription?.let { it.dispose(); g_2.q = false }
        super.onDestroy()
    }

    //client side polling on newsletter open
    fun newDeeplinkFlowRecieved(result: Bundle?) {
        // Pending polling data is sent on every deeplink, even when the bundle is null. The
        // trailing 2 is passed on to CoroutineLauncher unchanged.
        CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, null, SendPollingDataLambda(mViewModel, null), 2)
        // Only a bundle that carries a newsletterId leads to a saved poll and the g_2.z call.
        if (result?.getString("newsletterId") != null) {
            CoroutineLauncher.launch(GlobalScope, Dispatchers.IO, null, SaveNewsletterPollingLambda(result, mViewModel, null), 2)
        }
        if (result?.getString("newsletterId") != null) g_2.z()
    }
}
