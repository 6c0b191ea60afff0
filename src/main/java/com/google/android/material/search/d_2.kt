/*
 * Routes touch events from many screens through one View.OnTouchListener. The integer f picks a
 * branch, and s holds the object that branch casts to and acts on. The branches do one of four
 * things: hide the keyboard, make a filter search field focusable, record taps, or pass the event
 * to a gesture detector or to the view itself. If f and the type of s don't match, the cast throws
 * a ClassCastException at touch time rather than at construction. Most branches return false, so
 * the view still runs its own touch handling after the listener.
 */
package com.google.android.material.search

import android.view.MotionEvent
import android.view.View
import app.util.AppUtils
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity
import gestures.TapTracker

/**
 * f is fixed at construction, so an instance always runs the same branch; any value outside 0 to
 * 10, negatives included, falls to the else branch.
 */
class d_2(@JvmField val s: Any?, @JvmField val f: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (f) {
            0 -> {
                var mSearchView = s as SearchView
                // The search view clears focus and hides the keyboard only when it reports the
                // adjust-nothing soft input mode; otherwise the touch passes through untouched.
                if (mSearchView.isAdjustNothingSoftInputMode()) {
                    mSearchView.clearFocusAndHideKeyboard()
                }
                return false
            }
            1 -> {
                var tapTracker = s as TapTracker
                if (event.action == MotionEvent.ACTION_UP) {
                    // diff is measured from the previous ACTION_UP, and a negative diff, as when
                    // the clock moves back, counts as outside the window. For example, a release
                    // 120 ms after the last one leaves isOnBg as that release left it (true),
                    // while one 450 ms later makes onTap see false.
                    val diff: Long = System.currentTimeMillis() - tapTracker.lastTapTime
                    // A release outside the 300 ms window clears the flag before the tap is handled
                    if (!(diff >= 0 && diff <= 300)) {
                        tapTracker.isOnBg = false
                    }
                    tapTracker.onTap()
                    // isOnBg is set true after every handled release, and lastTapTime is taken
                    // after onTap returns, so the next window starts from the end of this tap's
                    // handling.
                    tapTracker.isOnBg = true
                    tapTracker.lastTapTime = System.currentTimeMillis()
                }
                return false
            }
            2 -> {
                var mNavigationDrawerActivity = s as NavigationDrawerActivity
                if (event.action == MotionEvent.ACTION_UP) {
                    mNavigationDrawerActivity.handleTouchUp(true)
                }
                // The drawer activity is told about the release first, then the event goes to the
                // view's own onTouchEvent, whose result becomes the listener's result.
                return v.onTouchEvent(event)
            }
            3 -> {
                var peopleTabFragment = s as PeopleTabFragment
                // Only the focus flags change here; returning false lets the view's normal touch
                // handling run, and that is where the field can then take focus.
                peopleTabFragment.filterSearchEditText.setFocusableInTouchMode(true)
                peopleTabFragment.filterSearchEditText.setFocusable(true)
                return false
            }
            4 -> {
                var writePostActivity = s as WritePostActivity
                writePostActivity.gestureDetector.onTouchEvent(event)
                // Returning true consumes every event, so the view's own touch handling never
                // runs, and the detector's result is discarded.
                return true
            }
            5 -> {
                var mSiteDashboardContentFragment = s as SiteDashboardContentFragment
                mSiteDashboardContentFragment.editTextFilterSearch.setFocusableInTouchMode(true)
                mSiteDashboardContentFragment.editTextFilterSearch.setFocusable(true)
                return false
            }
            6 -> {
                var mAutoCompleteSearchFragment = s as AutoCompleteSearchFragment
                AppUtils.hideKeyboard(mAutoCompleteSearchFragment.mSearchEditText)
                return false
            }
            7 -> {
                var kalturaVideoActivity = s as KalturaVideoActivity
                // The detector's result is returned as is, and the !! throws when the activity has
                // no detector.
                return kalturaVideoActivity.gestureDetector!!.onTouchEvent(event)
            }
            8 -> {
                var mNavigationDrawerActivity = s as com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
                if (event.action == MotionEvent.ACTION_UP) {
                    mNavigationDrawerActivity.handleTouchUp(true)
                }
                return v.onTouchEvent(event)
            }
            9 -> {
                var peopleTabFragment = s as com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
                peopleTabFragment.editTextFilterSearch.setFocusableInTouchMode(true)
                peopleTabFragment.editTextFilterSearch.setFocusable(true)
                return false
            }
            10 -> {
                var mSiteDashboardContentFragment = s as com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment
                mSiteDashboardContentFragment.editTextFilterSearch.setFocusableInTouchMode(true)
                mSiteDashboardContentFragment.editTextFilterSearch.setFocusable(true)
                return false
            }
            else -> {
                // Every unmatched f ends here, so s must then be the video activity from the
                // second package.
                var kalturaVideoActivity = s as com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity
                return kalturaVideoActivity.gestureDetector.onTouchEvent(event)
            }
        }
    }
}
