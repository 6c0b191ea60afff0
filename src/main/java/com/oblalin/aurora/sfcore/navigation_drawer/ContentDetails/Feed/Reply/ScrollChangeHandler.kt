/*
 * Reacts to scroll changes on several screens, with action choosing how the fragment is cast and
 * what happens. For actions 1 to 5, a scrollY above 0 hides the host activity's bottom bar and 0
 * or less shows it again. Action 0 serves the reply screen: it hides the keyboard, may schedule a
 * refresh when a highlighted comment scrolls near, and hides a snackbar text once the content
 * leaves the top. A fragment or host activity of the wrong type throws at the casts.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import android.view.View
import util.AppUtils
import zeusutils.ZeusUtils
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragment
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

class ScrollChangeHandler(
    val fragment: BaseCommonFragment,
    val action: Int
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (action) {
            0 -> {
                val replyFragment = fragment as ReplyFragment
                // Runs on every scroll event, before any of the highlight checks.
                AppUtils.hideKeyboard(replyFragment.replyEditText)
                // Proceeds only for an attached fragment with a selected comment, a highlight and
                // a non-empty feed source.
                if (replyFragment.isAdded && replyFragment.selectedIndex >= 0 && replyFragment.hasHighlight) {
                    val s = replyFragment.feedSource
                    if (s != null && !s.isEmpty()) {
                        val displayHeight = scrollY.toFloat()
                        val con = replyFragment.commentsList
                        if (con != null) {
                            val topOffset = con.y
                            val commentHeight =
                                con.getChildAt(replyFragment.replyList.size - replyFragment.selectedIndex - 1).y
                            // Adding the container's y puts the comment on the same scale as
                            // scrollY.
                            val commentY = commentHeight + topOffset
                            // Trigger when the selected comment is within 300px of the scroll position
                            if (commentY == displayHeight || commentY > displayHeight - 300.0f && commentY < displayHeight + 300.0f) {
                                replyFragment.scheduleDelayedRefresh()
                            }
                        }
                    }
                }
                // Once the content is off the top, the text is hidden at once; back at the top,
                // ReplyRunnable is posted on the scroll view 100 ms later instead of running
                // inside this callback.
                if (scrollY > 0) {
                    replyFragment.snackbarTextView.visibility = View.GONE
                } else {
                    replyFragment.scrollView.postDelayed(ReplyRunnable(replyFragment, 0), 100L)
                }
            }
            1 -> {
                // Action 1 expects its host to be the sfcore NavigationDrawerActivity; a null
                // fragment or activity throws at !!.
                val profileFragment = fragment as ProfileFragmentNew?
                val value = ProfileFragmentNew.defaultIndex
                val animationEnabled = AppUtils.isAnimationEnabled
                if (scrollY > 0) {
                    (profileFragment!!.activity as NavigationDrawerActivity?)!!.hideBottomBar()
                } else {
                    (profileFragment!!.activity as NavigationDrawerActivity?)!!.showBottomBar()
                }
            }
            2 -> {
                val searchFragment = fragment as AutoCompleteSearchFragment?
                val initialValue = AutoCompleteSearchFragment.INITIAL_VALUE
                val mPullRefreshLayout: PullRefreshLayout = searchFragment!!.mPullRefreshLayout
                // Any scroll movement stops the pull-refresh indicator before the bottom bar is
                // toggled.
                mPullRefreshLayout.setRefreshing(false)
                if (scrollY > 0) {
                    val mActivity: NavigationDrawerActivity? = searchFragment!!.mActivity
                    // Without an mActivity, the bottom bar is left unchanged rather than throwing.
                    if (mActivity != null) {
                        mActivity.hideBottomBar()
                    }
                } else {
                    val mActivity: NavigationDrawerActivity? = searchFragment!!.mActivity
                    if (mActivity != null) {
                        mActivity.showBottomBar()
                    }
                }
            }
            3 -> {
                // Action 3 toggles the bar with hideBottomBar and showBottomBar, the same as
                // action 1, on the sfcore NavigationDrawerActivity.
                val siteGridFragment = fragment as SiteGridFragment?
                val isTitleFooterVisible = SiteGridFragment.NO_FLAGS
                if (scrollY > 0) {
                    (siteGridFragment!!.activity as NavigationDrawerActivity?)!!.hideBottomBar()
                } else {
                    (siteGridFragment!!.activity as NavigationDrawerActivity?)!!.showBottomBar()
                }
            }
            4 -> {
                // Action 4 expects the zeus NavigationDrawerActivity and toggles the bar through
                // setBottomBarVisible.
                val profileFragment = fragment as com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew?
                val defaultCount = com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew.defaultCount
                val tag = ZeusUtils.TAG
                if (scrollY > 0) {
                    (profileFragment!!.activity as com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity?)!!.setBottomBarVisible(false)
                } else {
                    (profileFragment!!.activity as com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity?)!!.setBottomBarVisible(true)
                }
            }
            else -> {
                // Every action outside 0 to 4 lands here, treating the fragment as the zeus
                // SiteGridFragment hosted by the zeus NavigationDrawerActivity.
                val siteGridFragment = fragment as com.oblalin.aurora.zeus.teltavan.views.SiteGridFragment?
                val DEFAULT_LIST_TYPE = com.oblalin.aurora.zeus.teltavan.views.SiteGridFragment.DEFAULT_LIST_TYPE
                if (scrollY > 0) {
                    (siteGridFragment!!.activity as com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity?)!!.setBottomBarVisible(false)
                } else {
                    (siteGridFragment!!.activity as com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity?)!!.setBottomBarVisible(true)
                }
            }
        }
    }
}
