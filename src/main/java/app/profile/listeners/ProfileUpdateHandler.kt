/*
 * Applies one kind of asynchronous profile update to ProfileFragmentNew, and the constructor's
 * caseIndex fixes which one: endorsements, published content, org chart, recognition awards, two
 * kinds of flag sets, or an activity result. Each instance is a function of one untyped argument,
 * so the same class serves as several separate callbacks, each casting the value to the type its
 * case expects. The first three cases act only while the fragment is RESUMED. Each hides a
 * skeleton placeholder first and then shows or hides its section based on the response. The flag
 * and activity-result cases act only while the fragment is added. The published-content case keeps
 * its inner observer in the handler's single mutable field, so successive responses on one
 * instance swap observers rather than piling them up.
 */
package app.profile.listeners

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import app.feed.model2.ActivityLaunchResult
import app.feed.model2.FlagSet
import app.image2.ViewUtils
import app.util.UiHelper
import util.AppUtils
import app.album.listeners.DispatchObserver
import app.common.CommonUtils
import base.AppContext as AppContextHolder
import app.people10.ClickDispatcher
import app.orgchart3.OrgChartResponse
import app.content3.ApiResponse
import endorse.model.ItemsResponse
import app.image.DrawableHelper
import app.core.ads.FlagSet as AdsFlagSet

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.recognition.ui.fragment.ProfileAwardFragment
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.zeus.views.CircleImageView

import sdk.pendo.io.v4.a2_2

/**
 * Observer callbacks of the profile screen; [caseIndex] selects which update is applied.
 */
class ProfileUpdateHandler(
    private val profileFragment: ProfileFragmentNew,
    private val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Holds the last DispatchObserver this handler registered on contentLiveData. Only case 1
     * writes it, and the next response uses it to unregister the old observer before adding a new
     * one.
     */
    private var contentObserver: DispatchObserver? = null

    /**
     * Dispatches on caseIndex, not on the runtime type of value, so the value must be of the type
     * that case casts to; a mismatch fails the cast. Any caseIndex outside 0 to 5 falls to the
     * activity-result branch at the end.
     */
    override fun invoke(value: Any?) {
        val fragment = profileFragment
        when (caseIndex) {
            0 -> {
                // endorsement observer
                val it = value as ItemsResponse?
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Updates that arrive while the fragment is not RESUMED are dropped, not
                    // queued. The skeleton is hidden before the response is examined, so it
                    // disappears for both null and non-null responses.
                    if (fragment.skeletonEndorseLayout != null) {
                        UiHelper.hideView(fragment.skeletonEndorseLayout!!)
                    }
                    // A non-null response shows the section before its items are checked, and an
                    // empty or missing item list then sets it to GONE at once. A null response
                    // hides it through UiHelper instead.
                    if (it != null) {
                        if (fragment.endorseLayout != null) {
                            UiHelper.showView(fragment.endorseLayout!!)
                        }
                        // Endorsements are bound only when result and listOfItems are both present
                        // and the list holds at least one entry.
                        if (it.result != null && it.result?.listOfItems != null && (it.result?.listOfItems?.isNotEmpty() ?: false)) {
                            val itemResult = it.result!!.listOfItems!!
                            fragment.bindEndorsements(itemResult)
                        } else {
                            fragment.endorseLayout!!.visibility = View.GONE
                        }
                    } else {
                        if (fragment.endorseLayout != null) {
                            UiHelper.hideView(fragment.endorseLayout!!)
                        }
                    }
                }
            }

            1 -> {
                // published content observer
                val usrProfileResponse = value as ApiResponse?
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Follows the same pattern as endorsements: the skeleton is hidden first, then
                    // the section is shown or hidden according to the response and its item list.
                    if (fragment.skeletonContentLayout != null) {
                        UiHelper.hideView(fragment.skeletonContentLayout!!)
                    }
                    if (usrProfileResponse != null) {
                        if (fragment.publishedContentLayout != null) {
                            UiHelper.showView(fragment.publishedContentLayout!!)
                        }
                        if (usrProfileResponse.result != null && usrProfileResponse.result?.listOfItem != null && !usrProfileResponse.result?.listOfItem!!.isEmpty()) {
                            val contentAdapter: ContentAdapter
                            fragment.publishedContentLayout!!.visibility = View.VISIBLE
                            // With more than four items, the adapter gets only the first four and
                            // the show-all row appears, its click passing the whole response to
                            // ClickDispatcher case 5. For example, with six items the adapter
                            // holds items 0 to 3. With four or fewer, the full list is used and
                            // show-all is hidden.
                            if (usrProfileResponse.result.listOfItem.size > 4) {
                                // subList is only a view on the response's list; copying it into
                                // an ArrayList gives the adapter its own four-element list.
                                val listOfItem4 = ArrayList(usrProfileResponse.result.listOfItem.subList(0, 4))
                                contentAdapter = ContentAdapter(listOfItem4, fragment.activity, fragment.isSelf)
                                fragment.showAllContentLayout!!.visibility = View.VISIBLE
                                fragment.showAllContentTextView!!.setOnClickListener(ClickDispatcher(5, fragment, usrProfileResponse))
                                // On wide layouts, the more-than-four branch hides the view with
                                // id linemanagerAndReports found under the root view. The other
                                // branch hides lineShowAll_publishecontentBelow instead. Both read
                                // rootViewRef through ViewUtils.getReferent and cast it to View.
                                if (AppUtils.isWideLayout(fragment.context)) {
                                    (ViewUtils.getReferent(fragment.rootViewRef) as View).findViewById<View>(R.id.linemanagerAndReports).visibility = View.GONE
                                }
                            } else {
                                contentAdapter = ContentAdapter(usrProfileResponse.result.listOfItem, fragment.activity, fragment.isSelf)
                                fragment.showAllContentLayout!!.visibility = View.GONE
                                if (AppUtils.isWideLayout(fragment.context)) {
                                    (ViewUtils.getReferent(fragment.rootViewRef) as View).findViewById<View>(R.id.lineShowAll_publishecontentBelow).visibility = View.GONE
                                }
                            }
                            // The content observer replaces the one from the previous response,
                            // tied to the view lifecycle so it is removed when the view
                            // is destroyed.
                            contentObserver?.let { fragment.userViewModel!!.contentLiveData.removeObserver(it) }
                            // The new observer gets case 6 together with this response and the
                            // adapter just built, which is the same adapter this response attaches
                            // to the recycler below.
                            val newContentObserver = DispatchObserver(6, fragment, usrProfileResponse, contentAdapter)
                            contentObserver = newContentObserver
                            fragment.userViewModel!!.contentLiveData.observe(fragment.viewLifecycleOwner, newContentObserver)
                            // A non-zero totalRecordsPublishedContent appends the count in
                            // parentheses inside a font tag colored with getBlack40Color, so a
                            // count of 12 yields the title followed by a tinted "(12)". A zero
                            // count leaves the plain string.
                            if (usrProfileResponse.result.totalRecordsPublishedContent != 0) {
                                // Both branches build the same HTML string. API 24 and newer pass
                                // it to a2_2.c, and older versions pass it to Html.fromHtml.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    fragment.publishedContentTitle!!.text = a2_2.c(fragment.getString(R.string.profile_published_content) + " <font color='" + AppUtils.getBlack40Color(fragment.context) + "'> (" + usrProfileResponse.result.totalRecordsPublishedContent + ")</font>")
                                } else {
                                    fragment.publishedContentTitle!!.text = Html.fromHtml(fragment.getString(R.string.profile_published_content) + " <font color='" + AppUtils.getBlack40Color(fragment.context) + "'> (" + usrProfileResponse.result.totalRecordsPublishedContent + ")</font>")
                                }
                            } else {
                                fragment.publishedContentTitle!!.text = fragment.getString(R.string.profile_published_content)
                            }
                            // The adapter is attached to the recycler only after the observer is
                            // registered and the title is set.
                            fragment.publishedContentRecycler!!.adapter = contentAdapter
                        } else {
                            fragment.publishedContentLayout!!.visibility = View.GONE
                        }
                    } else {
                        if (fragment.publishedContentLayout != null) {
                            UiHelper.hideView(fragment.publishedContentLayout!!)
                        }
                    }
                }
            }

            2 -> {
                // orgChartResponse observer
                val orgChartResponse = value as OrgChartResponse?
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // As in the other sections, the org chart skeleton is hidden before the user
                    // and response are checked.
                    if (fragment.skeletonOrgLayout != null) {
                        UiHelper.hideView(fragment.skeletonOrgLayout!!)
                    }
                    // The section needs userMergedResult to be present with isActive true. A
                    // missing merged result, a missing flag or an inactive user hides the section
                    // in the same way a null response does.
                    val isUserActive = (fragment.userMergedResult != null && fragment.userMergedResult!!.userInfoResult?.result?.isActive != null
                            && fragment.userMergedResult!!.userInfoResult?.result!!.isActive)
                    if (isUserActive && orgChartResponse != null) {
                        fragment.managerAndReportsLayout?.let { UiHelper.showView(it) }
                        // The org chart switch is read from the "NextPageTokenPopular" preferences
                        // file under "isOrgChartEnabled". A missing key reads as true, so the
                        // chart shows unless the key is stored as false.
                        val mSharedPreference: SharedPreferences = AppContextHolder.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

                        val orgChartEnabled: Boolean = mSharedPreference.getBoolean(
                            "isOrgChartEnabled",
                            true
                        )
                        // The section has content when a parent exists or the children list is
                        // non-empty. A parent counts here even when its person is null.
                        if (orgChartEnabled && (orgChartResponse.result.parent != null || (orgChartResponse.result.childrenList?.isNotEmpty() ?: false))) {
                            fragment.managerAndReportsLayout!!.visibility = View.VISIBLE
                            // Picks the title: a manager with a person plus children uses the
                            // combined manager-and-reports strings, plural for two or more
                            // children and singular for one. A manager alone uses the manager
                            // string. Otherwise a non-null children list picks the direct-report
                            // strings by count.
                            if (orgChartResponse.result.parent != null && orgChartResponse.result.parent.person != null && orgChartResponse.result.childrenList?.isNotEmpty() ?: false) {
                                if (orgChartResponse.result.childrenList.size > 1) {
                                    fragment.managerAndReportsTitle?.text = fragment.getString(R.string.profile_manager_direct_reports)
                                } else {
                                    fragment.managerAndReportsTitle?.text = fragment.getString(R.string.profile_manager_direct_report)
                                }
                            } else if (orgChartResponse.result.parent != null && orgChartResponse.result.parent.person != null) {
                                fragment.managerAndReportsTitle!!.text = fragment.getString(R.string.profile_details_manager)
                            } else if (orgChartResponse.result.childrenList != null) {
                                fragment.managerAndReportsTitle!!.text = fragment.getString(R.string.profile_manager_direct_report)
                                if (orgChartResponse.result.childrenList.size > 1) {
                                    fragment.managerAndReportsTitle!!.text = fragment.getString(R.string.profile_direct_reports)
                                } else {
                                    fragment.managerAndReportsTitle!!.text = fragment.getString(R.string.profile_direct_report)
                                }
                            }
                            // parentPerson is null either when there is no parent or when the
                            // parent's person is null, and both cases take the no-manager branch
                            // below.
                            val parentPerson = if (orgChartResponse.result.parent != null) {
                                orgChartResponse.result.parent.person
                            } else {
                                null
                            }
                            val picasso = fragment.picasso
                            if (parentPerson != null) {
                                fragment.managerLayout!!.visibility = View.VISIBLE
                                fragment.orgChartLine!!.visibility = View.VISIBLE
                                // The manager row is filled from parentPerson.user. Its click goes
                                // to ClickDispatcher case 6 with that user, and the location line
                                // shows only when AppUtils.isValidString accepts it.
                                val mUserMerged = parentPerson.user

                                fragment.managerTitleTextView!!.text = mUserMerged.name
                                fragment.managerLayout!!.setOnClickListener(
                                    ClickDispatcher(
                                        6,
                                        mUserMerged,
                                        fragment
                                    )
                                )
                                if (AppUtils.isValidString(mUserMerged.location)) {
                                    fragment.managerLocationTextView!!.text =
                                        mUserMerged.location
                                    fragment.managerLocationTextView!!.visibility = View.VISIBLE
                                } else {
                                    fragment.managerLocationTextView!!.visibility = View.GONE
                                }
                                // Sets the designation: title and department together give
                                // joinWithDash(title, department), title alone gives title, and
                                // department alone gives department. When neither is present, the
                                // row is hidden.
                                if (AppUtils.isValidString(mUserMerged.title)) {
                                    fragment.managerDesignationTextView!!.text =
                                        mUserMerged.title
                                    fragment.managerDesignationTextView!!.visibility =
                                        View.VISIBLE
                                    if (AppUtils.isValidString(mUserMerged.department)) {
                                        fragment.managerDesignationTextView!!.text =
                                            ViewUtils.joinWithDash(
                                                mUserMerged.title,
                                                mUserMerged.department
                                            )
                                    }
                                } else if (AppUtils.isValidString(mUserMerged.department)) {
                                    fragment.managerDesignationTextView!!.visibility =
                                        View.VISIBLE
                                    fragment.managerDesignationTextView!!.text =
                                        mUserMerged.department
                                } else {
                                    fragment.managerDesignationTextView!!.visibility = View.GONE
                                }
                                AppUtils.loadProfileImage(
                                    mUserMerged.img,
                                    fragment.requireContext(),
                                    fragment.managerPic, picasso
                                )
                            } else {
                                // Without a manager and without children, the whole section is
                                // hidden here. For example, a parent with a null person and an
                                // empty children list passes the earlier check but ends up GONE.
                                // The manager row, connecting line and directReportsTitle are
                                // hidden in every no-manager case.
                                if (orgChartResponse.result.childrenList == null || orgChartResponse.result.childrenList?.isEmpty() ?: false) {
                                    fragment.managerAndReportsLayout!!.visibility = View.GONE
                                }
                                fragment.managerLayout!!.visibility = View.GONE
                                fragment.orgChartLine!!.visibility = View.GONE
                                fragment.directReportsTitle!!.visibility = View.GONE
                            }

                            // With children present, the direct-reports title follows the same
                            // count rule. The layout's click goes to OrgChartClickListener with
                            // mode 1, while the whole org chart layout gets mode 0 further down.
                            if (orgChartResponse.result.childrenList == null || orgChartResponse.result.childrenList.isEmpty()) {
                                fragment.directReportsLayout!!.visibility = View.GONE
                            } else {
                                fragment.directReportsLayout!!.visibility = View.VISIBLE

                                if (orgChartResponse.result.childrenList.size > 1) {
                                    fragment.directReportsTitle!!.text = fragment.getString(R.string.profile_direct_reports)
                                } else {
                                    fragment.directReportsTitle!!.text = fragment.getString(R.string.profile_direct_report)
                                }

                                fragment.directReportsLayout!!.setOnClickListener(
                                    OrgChartClickListener(
                                        fragment,
                                        orgChartResponse,
                                        1
                                    )
                                )
                                val childrenList = orgChartResponse.result.childrenList
                                // Earlier avatars are cleared first, so repeated responses replace
                                // them instead of stacking more.
                                fragment.membersContainer?.removeAllViews()
                                // at most 8 avatars are shown, the first one on top
                                var mDirectReportSize: Int
                                // mDirectReportSize starts at min(size, 8) and serves both as the
                                // loop's countdown and as the position index passed to
                                // setGridMargins.
                                if (childrenList.size <= 8) {
                                    mDirectReportSize = childrenList.size
                                } else {
                                    mDirectReportSize = 8
                                }
                                // Children 0 to count-1 are visited from last to first.
                                // Decrementing before use makes the position equal the child's
                                // index: with three children the positions are 2, 1, 0, and the
                                // loop breaks after position 0. Child 0's views are therefore
                                // added last.
                                for (organizationChildren in childrenList.subList(0, mDirectReportSize).asReversed()) {
                                    mDirectReportSize--
                                    val circleImageView = CircleImageView(fragment.context)
                                    AppUtils.loadProfileImage(
                                        organizationChildren.user.img,
                                        fragment.requireContext(),
                                        circleImageView, picasso
                                    )
                                    // Each avatar is a 50dp square with a 4dp white border. Its
                                    // margins come from setGridMargins, using its position index
                                    // along with fixed arguments.
                                    val pixel = AppUtils.dpToPxInt(50f)
                                    val layoutParams = FrameLayout.LayoutParams(pixel, pixel)
                                    ViewUtils.setGridMargins(
                                        pixel,
                                        5,
                                        pixel,
                                        mDirectReportSize,
                                        layoutParams,
                                        0,
                                        0,
                                        0
                                    )
                                    circleImageView.setLayoutParams(layoutParams)
                                    val context: Context = fragment.requireContext()
                                    circleImageView.setBorderColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.white
                                        )
                                    )
                                    circleImageView.setBorderWidth(
                                        AppUtils.dpToPxInt(4f)
                                    )
                                    // view3 is a second circle with a systemgrey6 border and the
                                    // profile_pic_border background. It shares the avatar's
                                    // layoutParams object and is added just before it, so each
                                    // child contributes two views with identical size and margins.
                                    val view3 = CircleImageView(fragment.context)
                                    view3.layoutParams = layoutParams
                                    view3.setBorderColor(
                                        fragment.requireContext().resources.getColor(
                                            R.color.systemgrey6
                                        )
                                    )
                                    view3.setBorderWidth(AppUtils.dpToPxInt(4f))
                                    view3.background = DrawableHelper.getDrawable(
                                        fragment.requireContext(),
                                        R.drawable.profile_pic_border
                                    )
                                    fragment.membersContainer?.addView(view3)
                                    fragment.membersContainer?.addView(circleImageView)
                                    // Position 0 means the last child has been added and the loop
                                    // stops. Any other position continues to the next child.
                                    if (mDirectReportSize != 0) {
                                        // Position 7 occurs only on the first pass, and only when
                                        // there are more than eight children, so the
                                        // more_attendies indicator is added once. It comes right
                                        // after the eighth child's avatar and uses the same
                                        // position 7. For example, with 12 children, avatars go in
                                        // for children 7 down to 0, and children 8 to 11 get none.
                                        if (mDirectReportSize == 7 && childrenList.size > 8) {
                                            val relativeLayout = RelativeLayout(fragment.context)
                                            val imageView = ImageView(fragment.context)
                                            val pixel2 = AppUtils.dpToPxInt(50f)
                                            val layoutParams2 =
                                                FrameLayout.LayoutParams(pixel2, pixel2)

                                            ViewUtils.setGridMargins(
                                                pixel2,
                                                5,
                                                pixel2,
                                                mDirectReportSize,
                                                layoutParams2,
                                                0,
                                                0,
                                                0
                                            )
                                            imageView.setBackgroundResource(R.drawable.more_attendies)
                                            imageView.scaleType = ImageView.ScaleType.CENTER
                                            relativeLayout.gravity = Gravity.CENTER
                                            relativeLayout.layoutParams = layoutParams2
                                            relativeLayout.background = DrawableHelper.getDrawable(
                                                fragment.requireActivity(),
                                                R.drawable.relativelayoutcircle
                                            )
                                            relativeLayout.addView(imageView)
                                            val linearLayout = LinearLayout(fragment.context)
                                            linearLayout.layoutParams = layoutParams2
                                            fragment.membersContainer!!.addView(relativeLayout)
                                        }
                                        continue
                                    }
                                    break
                                }
                            }
                            // The whole org chart area opens OrgChartClickListener in mode 0, with
                            // the same response used for the direct-reports click.
                            fragment.orgChartLayout!!.setOnClickListener(
                                OrgChartClickListener(
                                    fragment,
                                    orgChartResponse,
                                    0
                                )
                            )
                        } else {
                            // Reached when the preference disables the org chart or there is
                            // neither a parent nor any child.
                            fragment.managerAndReportsLayout!!.visibility = View.GONE
                        }
                    } else {
                        // An inactive user or a null response hides the section through UiHelper,
                        // as the other sections do.
                        if (fragment.managerAndReportsLayout != null) {
                            UiHelper.hideView(fragment.managerAndReportsLayout!!)
                        }
                    }
                }
            }

            3 -> {
                // recognitionAwards observer
                @Suppress("UNCHECKED_CAST")
                val recognitionAwards = value as List<AwardItem>
                // Unlike cases 0 to 2, the awards case does not check the lifecycle. The list cast
                // above is unchecked, so element types are not verified at that point.
                val mergedResult = fragment.userMergedResult
                // The award fragment is built only when userMergedResult exists. It receives the
                // merged result, isSelf, false, an empty string and the awards. When the merged
                // result is null, nothing is shown and the separator is left alone.
                val fragmentToShow = when {
                    mergedResult != null -> ProfileAwardFragment(
                        mergedResult,
                        fragment.isSelf,
                        false,
                        "",
                        recognitionAwards
                    )
                    else -> null
                }
                if (fragmentToShow != null) {
                    // The transaction is opened on childFragmentManager, so the award fragment,
                    // given together with the fragment_container_layout id, belongs to this
                    // profile fragment's own child fragments.
                    val fragmentManager = fragment.childFragmentManager
                    val fragmentTransaction =
                        CommonUtils.beginTransaction(fragmentManager, fragmentManager)
                    fragmentTransaction.d(
                        R.id.fragment_container_layout,
                        fragmentToShow,
                        null,
                        1
                    )
                    fragmentTransaction.g()
                    // The separator above the awards is hidden when the profile lists no expertise.
                    if (!fragment.getRecognitionViewModel().hasExpertise) {
                        fragment.expertiseSeparator?.also { UiHelper.hideView(it) }
                    }
                }
            }

            4 -> {
                // The FlagSet fields are tested in the order enabled, pinned, visible, and only
                // the first true one acts. Pinned and visible both lead to onFlagChanged. Nothing
                // happens when the fragment is not added or when all three fields are false.
                val it = value as FlagSet
                if (fragment.isAdded) {
                    if (it.enabled) {
                        // Only the enabled path casts to a nullable NavigationDrawerActivity and
                        // skips the call when the activity is null.
                        val activity = fragment.activity as NavigationDrawerActivity?
                        if (activity != null) {
                            activity.onEnabledFlag()
                        }
                    } else if (it.pinned) {
                        val activity = fragment.activity as NavigationDrawerActivity
                        activity.onFlagChanged()
                    } else if (it.visible) {
                        val activity = fragment.activity as NavigationDrawerActivity
                        activity.onFlagChanged()
                    }
                }
            }

            5 -> {
                // AdsFlagSet is a different type from the FlagSet handled in case 4, and only its
                // isChecked field is read.
                val it = value as AdsFlagSet
                if (fragment.isAdded && it.isChecked) {
                    val activity = fragment.activity
                    // A checked flag means a survey finished or its alerts cleared: the survey alert reloads.
                    (activity as NavigationDrawerActivity).refreshSurveyAlert(false)
                }
            }

            else -> {
                // Every caseIndex other than 0 to 5 lands here, with the value expected to be an
                // ActivityLaunchResult.
                val targetAction = value as ActivityLaunchResult?
                if (fragment.isAdded) {
                    // A handled result passes only its action to setAboutText. Any other result
                    // forwards its request code, result code and data to
                    // fragment.onActivityResult.
                    if (targetAction?.handled ?: false) {
                        fragment.setAboutText(targetAction!!.action)
                    } else {
                        fragment.onActivityResult(targetAction!!.requestCode, targetAction.resultCode, targetAction.data)
                    }
                }
            }
        }
    }
}
