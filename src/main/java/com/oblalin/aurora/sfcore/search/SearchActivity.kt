/*
 * Hosts global search inside the navigation-drawer activity. onCreate hides the header, tints the
 * status bar and top progress bar, places a GlobalSearchFragment for the intent's query into the
 * container, and subscribes to the subject held by MenuHoverHandler. That subscription lives until
 * onDestroy, which disposes it before the base teardown.
 */
package com.oblalin.aurora.sfcore.search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.recognition.callbacks.ConsumerCallbackDispatcher
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.search.fragments.GlobalSearchFragment
import app.core.ads.MenuHoverHandler
import app.question3.AppEventHandler
import app.recognition.hub.ScreenActionLambda
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import preferences.SharedPreferencesManager

class SearchActivity : NavigationDrawerActivity() {

    lateinit var searchSubscription: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        headerView?.setVisibility(View.GONE)

        val window: Window = this.getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(SharedPreferencesManager.getStatusBarColor())

        progressBar = findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar
        val myTintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        progressBar!!.setProgressTintList(myTintList)
        progressBar!!.setBackgroundTintList(myTintList)
        progressBar!!.setIndeterminateTintList(myTintList)
        progressBar!!.setIndeterminate(true)


        val intent = intent
        if(intent != null) {
            // A missing extras bundle or key yields an empty query, so newInstance is always given
            // a non-null string.
            var searchString = intent.extras?.getString("searchString", "")
            if (searchString == null) {
                searchString = ""
            }
            val fragment: Fragment = GlobalSearchFragment.newInstance(searchString)
            val supportFragmentManager = supportFragmentManager
            val transaction: androidx.fragment.app.a_2 =
                androidx.fragment.app.a_2(supportFragmentManager)
            transaction.d(R.id.container_layout, fragment, null, 1)
            transaction.g()
            setCurrentFragment(fragment)
        }


        // The cast is unchecked, and target!! throws if the handler or its target is null. The
        // first consumer takes each item and the second takes the error.
        @Suppress("UNCHECKED_CAST")
        searchSubscription = (MenuHoverHandler.getInstance()?.target!! as PublishSubject<Any?>).subscribe(
            ConsumerCallbackDispatcher(9) { ScreenActionLambda(this, 2).invoke(it) },
            ConsumerCallbackDispatcher(10) { AppEventHandler.emptyHandlerC.invoke(it) }
        )
        showOfflineMode()
    }

    override fun onDestroy() {
        // The check covers an onCreate that failed before assignment, such as a null target above.
        // Disposing stops callbacks into this destroyed activity.
        if (::searchSubscription.isInitialized) {
            searchSubscription.dispose()
        }
        super.onDestroy()
    }
}
