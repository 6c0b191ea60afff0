/*
 * Base activity for screens with a left drawer: it inflates the drawer layout into parentBinding,
 * opens the start drawer each time ListenerBridge's navDrawerSubject emits, and tints the drawer's
 * search-field icon grey. The drawer is locked closed against swipes, so openDrawer and
 * closeDrawer are what move it. The subscription goes into the inherited disposables, which
 * onDestroy disposes, and onResume reapplies the brand status-bar colour.
 */
package com.oblalin.aurora.sfcore.recognition.ui.give_recognition

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.recognition.callbacks.DrawerStateListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import app.databinding2.DrawerNavigationBinding
import app.core.ads.ListenerBridge
import app.core.state.AppPreferences
import utils.AppUtils

abstract class LeftPeopleDrawerActivity : BaseActivity() {
    lateinit var parentBinding: DrawerNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentBinding = DrawerNavigationBinding.inflate(layoutInflater)
        setContentView(parentBinding.root)
        parentBinding.pageNumber = AppPreferences.getBrandColorInt()
        (ListenerBridge.getInstance()
                .navDrawerSubject
                .subscribe {
                    // Runs on every emission for as long as the subscription lives; adding it to
                    // disposables lets onDestroy end it.
                    openDrawer()
                }.also { disposables.add(it) })
        (parentBinding.navigationView.findViewById<EditText>(R.id.searchFilter))
                .compoundDrawablesRelative.get(0).setColorFilter(
                        PorterDuffColorFilter(ContextCompat.getColor(this, R.color.systemgrey2), PorterDuff.Mode.SRC_IN))
        AppUtils.tintDrawableSystemGrey1(R.drawable.close_all, this)
        AppUtils.tintDrawableSystemGrey1(R.drawable.close_people, this)

        parentBinding.drawer.addDrawerListener(DrawerStateListener(this, 0))
        // The drawer cannot be swiped open; it is only opened programmatically
        parentBinding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, parentBinding.navigationView)
    }

    fun openDrawer() {
        parentBinding.drawer.openDrawer(GravityCompat.START, true)
    }

    fun closeDrawer() {
        parentBinding.drawer.closeDrawer(GravityCompat.START, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after super.onDestroy stops the drawer subscription once the activity is gone,
        // so no emission can open the drawer of a destroyed screen.
        disposables.dispose()
    }

    /**
     * Final, so subclasses keep this: each resume reads the brand colour again and paints the
     * status bar, which the flag allows the window to draw.
     */
    final override fun onResume() {
        super.onResume()
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = AppPreferences.getBrandColorArgb()
        }
    }

    /** A filter was applied or removed: the options menu, built for the drawer's state, is rebuilt. */
    fun refreshDrawer() {
        invalidateOptionsMenu()
    }
}
