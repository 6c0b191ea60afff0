/*
 * Base for screens that pair a content area with a people drawer at the start edge. It inflates
 * the shared layout into parentBinding, which subclasses use after super.onCreate. A subscription
 * to the app EventBus closes the drawer on CLOSE_DRAWER and is disposed in onDestroy. The drawer
 * starts locked closed and hides the keyboard whenever it opens. Subclasses supply the recognition
 * and people view models.
 */
package com.oblalin.aurora.zeus.recognition.ui.give_recognition

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import util.AppUtils
import app.network2.EventBus
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import app.databinding3.PrivateSiteBinding as ActivityLeftPeopleDrawerBinding
import helpers.ResourceHelper
import io.reactivex.functions.Consumer
import app.net.AppPreferences
import app.recognition3.RecognitionViewModel
import people2.PeopleViewModel

abstract class LeftPeopleDrawerActivity : BaseActivity(
) {
    /**
     * Set in onCreate. Reading it before super.onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentBinding: ActivityLeftPeopleDrawerBinding

    /** The recognition being given and the people picked for it, shared by the screen's fragments. */
    abstract val recognitionViewModel: RecognitionViewModel
    abstract val peopleViewModel: PeopleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentBinding = ActivityLeftPeopleDrawerBinding.inflate(layoutInflater)
        setContentView(parentBinding.root)
        parentBinding.brandColor = AppPreferences.getBrandColor()

        // Every event on the shared subject reaches this consumer. Only CLOSE_DRAWER is acted on,
        // and all other events are ignored.
        disposables.add(
            EventBus.getInstance().subject
                .subscribe(Consumer { action: Any? ->
                    if (action == ActionEnum.CLOSE_DRAWER) {
                        closeDrawer()
                    }
                })
        )

        val compoundDrawablesRelative: Array<Drawable> =
            parentBinding.navigationView.findViewById<EditText>(R.id.searchFilter).compoundDrawablesRelative
        // Index 0 of the relative drawables is the start icon of the search field. It is tinted
        // grey with SRC_IN.
        compoundDrawablesRelative[0].setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.systemgrey2),
                PorterDuff.Mode.SRC_IN
            )
        )
        ResourceHelper.loadDrawable(R.drawable.close_all, this)
        ResourceHelper.loadDrawable(R.drawable.close_people, this)

        parentBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                AppUtils.hideKeyboard(parentBinding.navigationView.findViewById<EditText>(R.id.searchFilter))
            }

            override fun onDrawerClosed(drawerView: View) {}
        })
        // While locked closed, swipes cannot open the drawer, but code can still open it.
        parentBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, parentBinding.navigationView)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun closeDrawer() {
        parentBinding.drawerLayout.closeDrawer(GravityCompat.START, true)
    }

    override fun onResume() {
        super.onResume()
        val window = window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Reapplied on every resume. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
            // setStatusBarColor to take effect.
            window.setStatusBarColor(
                AppPreferences.getBrandColorFallback())
        }
    }

    companion object

    /** Redraws the filter values listed in the drawer after a pick changed their selection. */
    fun refreshFilters() {
        // If the list or its adapter is missing, the ?. chain does nothing.
        parentBinding.navigationView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filtersDataRecyclerview)
            ?.adapter?.notifyDataSetChanged()
    }
}
