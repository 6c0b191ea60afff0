/*
 * Draws and drives a site's follow/membership button, its "requested" label, and the member and
 * follower avatar rows. bindButton runs first: it creates the two shared GradientDrawables and
 * stores siteViewSource. It then picks a label from the owner, manager and mandatory flags, or
 * hands off to updateButtonState, which picks one from the site's access and the member and
 * follower flags. The click listener it attaches gets this helper back, and network actions go
 * through the repository on the io scheduler, with results handled on the ui scheduler. Every
 * restyling method dereferences those drawables with !! or reads the lateinit siteViewSource, so
 * bindButton must run before any of them.
 */
package app.site.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.home2.ViewUtils
import app.model3.GroupInfo
import app.ui.DrawableUtils
import com.oblalin.aurora.zeus.views.CircleImageView
import members.MemberItem
import androidx.lifecycle.MutableLiveData
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import crash.CrashReporter
import app.imageload.AppDispatchers
import app.feed.model2.KeyValuePair
import extensions.hideView
import extensions.showView
import fonts.FontCache
import java.util.WeakHashMap
import app.imageload.AppDispatchers as b0_2
import app.home2.SiteMembershipClickListener
import org.json.JSONObject
import analytics2.AnalyticsEvent
import app.net.AppPreferences
import app.ui3.AnalyticsReporter
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider as SchedulerProvider
import tracking.logAnalyticsEvent
import util.AppUtils
import app.util2.FeedDialogHelper
import app.feed.viewmodel.BaseViewModel

/**
 * Subscriptions are handed to addToDisposable from BaseViewModel, which is built with the same
 * repository this class uses for membership calls.
 */
class SiteMembershipButtonHelper(val siteMembershipRepository: SiteMembershipRepository,
                                 scheduler: SchedulerProvider) : BaseViewModel(siteMembershipRepository) {
    /**
     * Outline-only drawable with a brand-coloured stroke and no fill, used for the member and
     * following looks. It is null until bindButton creates it, and the !! uses in the style
     * methods throw a NullPointerException before then.
     */
    var memberBackground: GradientDrawable? = null
    /**
     * Brand-filled drawable used for the follow, request-membership and become-member looks. Like
     * memberBackground, it is replaced with a new instance on every bindButton call.
     */
    var requestBackground: GradientDrawable? = null
    /**
     * Set only by bindButton and compared against AppDispatchers.SCHEDULER_DEFAULT and
     * SCHEDULER_IO to choose branches. Reading it before bindButton throws
     * UninitializedPropertyAccessException.
     */
    lateinit var siteViewSource: b0_2
    val schedulerProvider: BaseSchedulerProvider = scheduler
    /**
     * bindButton posts the brand colour here on each call, so observers receive it later on the
     * main thread rather than during the bind.
     */
    val colorLiveData: MutableLiveData<Int> = MutableLiveData()

    init {
        // The fragment instance is not kept
        TeltaVanFragment()
    }

    /**
     * None of these four LiveData fields is written anywhere in this class.
     */
    val membershipLiveData: MutableLiveData<Any> = MutableLiveData()
    val followLiveData: MutableLiveData<Any> = MutableLiveData()
    val requestLiveData: MutableLiveData<Any> = MutableLiveData()
    val leaveLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Assigned in the init block at the end of the class. Kotlin runs initializers and init blocks
     * in declaration order, so the value is set before the constructor returns and before
     * drawAvatars reads it.
     */
    val imageLoader: Picasso

    /**
     * The network request is sent only when the button currently reads "become member", the label
     * updateButtonState gives managers who are not members. Any other label skips the network call
     * and goes straight to the member look.
     */
    fun requestMembership(btnFollow: TextView, membershipRequested: TextView, requestMembershipButton: TextView, resultData: Latest, context: Context, screenName: String) {
        // The label is compared case-insensitively against the localized string, so this check
        // follows the current locale's text.
        if (requestMembershipButton.text.toString().equals(context.getString(R.string.site_user_role_become_member), ignoreCase = true)) {
            val requestSiteMembershipStatus = siteMembershipRepository.requestMembership(resultData.siteId)
            // On success the button switches to the member look. The error callback is empty, so a
            // failed request leaves the button and label as they were.
            addToDisposable(requestSiteMembershipStatus
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ showMemberState(btnFollow, membershipRequested, context, screenName) }) { })
            // The analytics pair is sent straight after subscribing, so it is recorded whether or
            // not the request later succeeds. Its error callback is empty.
            val keyValuePair = KeyValuePair()
            // The pair is keyed by siteId, so reports for different sites stay apart.
            keyValuePair.key = resultData.siteId
            keyValuePair.value = "becomemember"
            AnalyticsReporter.getInstance().report(keyValuePair)
        } else {
            // No request is sent on this path, and the success dialog in showMemberState still
            // opens.
            showMemberState(btnFollow, membershipRequested, context, screenName)
        }
    }

    // The button switches to the member look and the dialog opens. After a request this runs only
    // once the request succeeds.
    private fun showMemberState(btnFollow: TextView, membershipRequested: TextView, context: Context, screenName: String) {
        btnFollow.visibility = View.VISIBLE
        btnFollow.text = context.getString(R.string.site_user_role_member)
        btnFollow.background = memberBackground
        styleMemberButton(btnFollow, context, screenName)
        btnFollow.setTextColor(AppPreferences.getBrandColor())
        membershipRequested.visibility = View.GONE
        FeedDialogHelper().showMessageDialog(context, 0, R.string.site_user_role_member_alert_title)
        applyButtonPadding(context, btnFollow, true, screenName)
    }


    /**
     * Mutates the shared memberBackground in place, so any view already holding that drawable
     * instance changes too. It adds a down arrow and does not set the button text.
     */
    fun styleMemberButton(btnFollow: TextView, context: Context, screenName: String) {
        // The stroke is 1dp in brand colour and the corners are 4dp. No fill colour is set, which
        // gives the outline-only look.
        memberBackground!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        memberBackground!!.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        memberBackground!!.cornerRadius = AppUtils.dpToPxFloat(4f)
        memberBackground!!.shape = GradientDrawable.RECTANGLE
        btnFollow.visibility = View.VISIBLE
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.getArrowDownDrawable(context), null)
        btnFollow.compoundDrawablePadding = AppUtils.dpToPxInt(5f)
        btnFollow.visibility = View.VISIBLE
        btnFollow.background = memberBackground
        btnFollow.setTextColor(AppPreferences.getBrandColor())
        applyButtonPadding(context, btnFollow, true, screenName)
    }

    /**
     * Brand-filled background, white text and a white down arrow, labelled with the follow string.
     * updateButtonState uses it for Public sites the user neither belongs to nor follows.
     */
    fun styleFollowButton(btnFollow: TextView, context: Context, screenName: String) {
        requestBackground!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        requestBackground!!.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        requestBackground!!.setColor(AppPreferences.getBrandColor())
        requestBackground!!.cornerRadius = AppUtils.dpToPxFloat(4f)
        requestBackground!!.shape = GradientDrawable.RECTANGLE
        btnFollow.visibility = View.VISIBLE
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.getWhiteArrowDrawable(context), null)
        btnFollow.compoundDrawablePadding = AppUtils.dpToPxInt(5f)
        btnFollow.visibility = View.VISIBLE
        btnFollow.text = context.getString(R.string.profile_follow)
        btnFollow.background = requestBackground
        btnFollow.setTextColor(Color.WHITE)
        applyButtonPadding(context, btnFollow, true, screenName)
    }



    /**
     * The site id is read from the "siteId" entry of hashMap as a String; resultData is used only
     * for the redraw.
     */
    fun leaveSite(resultData: Latest, hashMap: WeakHashMap<*, *>, membershipRequested: TextView, btnFollow: TextView, context: Context, screenName: String) {
        // On error only the requested label is hidden, and the button keeps its current look.
        addToDisposable(siteMembershipRepository.leaveSite(hashMap["siteId"] as String)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The text is reset before the redraw because updateButtonState compares the
                    // button text with the member string. While it still read "member", the
                    // pending label at the top of updateButtonState and the manager "become
                    // member" branch would both be skipped. resultData is not changed here, so the
                    // redraw follows whatever flags it still holds.
                    btnFollow.text = context.getString(R.string.profile_follow)
                    updateButtonState(membershipRequested, btnFollow, context, resultData, screenName)
                }) { membershipRequested.visibility = View.GONE })
    }





    /**
     * The pending label shows and the button hides before the request completes. Only an error
     * reverts the label and the requested flag, and the button stays hidden either way. btnFollow1 is not read.
     */
    fun showPendingRequest(btnFollow: TextView, membershipRequested: TextView, btnFollow1: TextView, resultData: Latest, context: Context) {
        membershipRequested.visibility = View.VISIBLE
        btnFollow.visibility = View.GONE
        addToDisposable(siteMembershipRepository.requestMembership(resultData.siteId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ membershipRequested.visibility = View.VISIBLE }) {
                    membershipRequested.visibility = View.GONE
                    // Clearing the flag stops a later updateButtonState call from showing the
                    // pending label again for this site.
                    resultData.isAccessRequested = false
                })
    }


    /**
     * Same filled drawable as styleFollowButton, but with no arrow and the request-membership
     * text. updateButtonState uses it for private sites under the SCHEDULER_DEFAULT source when no
     * request is pending.
     */
    fun styleRequestMembershipButton(view: TextView,context: Context,screenName: String) {
        requestBackground!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        requestBackground!!.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        requestBackground!!.setColor(AppPreferences.getBrandColor())
        requestBackground!!.cornerRadius = AppUtils.dpToPxFloat(4f)
        requestBackground!!.shape = GradientDrawable.RECTANGLE
        view.background = requestBackground
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        view.text = context.getString(R.string.site_user_role_request_membership)
        view.setTextColor(Color.WHITE)
        view.visibility = View.VISIBLE
        applyButtonPadding(context, view, true, screenName)
    }


    /**
     * The site name, action and source are packed into a JSON object and passed to
     * logAnalyticsEvent.
     */
    fun trackSiteAction(analyticsEvent: AnalyticsEvent, siteName: String?, action: String, actionSource: String) {
        val props = JSONObject()
        // Any exception while filling props is printed and reported to CrashReporter. The event is
        // still logged with whatever keys were added before the failure.
        try {
            props.put("site_name", siteName)
            props.put("action", action)
            props.put("action_source", actionSource)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }
        logAnalyticsEvent(analyticsEvent, props)
    }

    /**
     * For the screens "site_dashbaord" and "site_about" the padding is never touched, so the
     * layout's own padding stays. For every other screen, isButtonVisible true applies the
     * dimension-based padding and false sets all four sides to 0.
     */
    fun applyButtonPadding(context: Context,button: TextView,isButtonVisible: Boolean, screenName: String) {
        if ("site_dashbaord" != screenName && "site_about" != screenName) {
            // size is the horizontal padding on both sides and size1 the vertical padding on top
            // and bottom, both read as px from the resources and truncated to Int.
            val size = context.resources.getDimension(R.dimen.margin_end_follow).toInt()
            val size1 = context.resources.getDimension(R.dimen.margin_top_follow).toInt()
            if (isButtonVisible) {
                button.setPadding(size, size1, size, size1)
            } else {
                button.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Calls the repository's requestMembership for siteId. Success hides the requested label and
     * an error shows it; the button itself is not touched.
     */
    fun checkMembershipStatus(membershipRequested: TextView, siteId: String) {
        addToDisposable(siteMembershipRepository.requestMembership(siteId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ membershipRequested.visibility = View.GONE }) { membershipRequested.visibility = View.VISIBLE })
    }

    /**
     * Chooses the button look from resultData.access, then from isMember, isFollower, manager
     * status and siteViewSource, in that order. The first matching case wins, so a member of a
     * private site never reaches the manager or request branches.
     */
    fun updateButtonState(membershipRequested: TextView, btnFollow: TextView, context: Context, resultData: Latest, screenName: String) {
        // The pending label is only ever shown here, never hidden. It is hidden later only in the
        // member and Unlisted branches; everywhere else it keeps what bindButton or earlier calls
        // left.
        if (resultData.isAccessRequested && btnFollow.text.toString() != context.getString(R.string.site_user_role_member)) {
            membershipRequested.visibility = View.VISIBLE
        }
        // requestBackground is restyled on every call before the branches, and the down arrow set
        // below stays unless a later branch clears it.
        requestBackground!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        requestBackground!!.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        requestBackground!!.setColor(AppPreferences.getBrandColor())
        requestBackground!!.cornerRadius = AppUtils.dpToPxFloat(4f)
        requestBackground!!.shape = GradientDrawable.RECTANGLE
        btnFollow.visibility = View.VISIBLE
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.getArrowDownDrawable(context), null)
        btnFollow.compoundDrawablePadding = AppUtils.dpToPxInt(5f)
        // For Public sites the order is: member gets the outline "member" look, follower gets the
        // outline "following" look, anyone else gets the follow button. A null access fails both
        // this check and the next one and reaches the final else, which hides the button.
        if (resultData.access.equals("Public", ignoreCase = true)) {
            if (resultData.isMember) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.site_user_role_member)
                btnFollow.background = memberBackground
                btnFollow.setTextColor(AppPreferences.getBrandColor())
                membershipRequested.visibility = View.GONE
                applyButtonPadding(context, btnFollow, true, screenName)
            } else if (resultData.isFollower) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.sites_following)
                btnFollow.background = memberBackground
                btnFollow.setTextColor(AppPreferences.getBrandColor())
                applyButtonPadding(context, btnFollow, true, screenName)
            } else {
                styleFollowButton(btnFollow, context, screenName)
            }
        } else if (resultData.access != null && (resultData.access.equals("private", ignoreCase = true) || resultData.access.equals("Unlisted", ignoreCase = true))) {
            // Private and Unlisted sites share the same member and follower handling as Public,
            // with the member case also hiding the pending label.
            if (resultData.isMember) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.site_user_role_member)
                btnFollow.background = memberBackground
                btnFollow.setTextColor(AppPreferences.getBrandColor())
                membershipRequested.visibility = View.GONE
                applyButtonPadding(context, btnFollow, true, screenName)
            } else if (resultData.isFollower) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.sites_following)
                btnFollow.background = memberBackground
                btnFollow.setTextColor(AppPreferences.getBrandColor())
                applyButtonPadding(context, btnFollow, true, screenName)
            } else if (AppPreferences.isAppManager() || resultData.isManager) {
                if (btnFollow.text.toString() != context.getString(R.string.site_user_role_member)) {
                    requestBackground?.gradientType = GradientDrawable.LINEAR_GRADIENT
                    requestBackground?.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
                    requestBackground?.setColor(AppPreferences.getBrandColor())
                    requestBackground?.cornerRadius = AppUtils.dpToPxFloat(4f)
                    requestBackground?.shape = GradientDrawable.RECTANGLE
                    btnFollow.background = requestBackground
                    btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    btnFollow.text = context.getString(R.string.site_user_role_become_member)
                    btnFollow.setTextColor(Color.WHITE)
                    btnFollow.visibility = View.VISIBLE
                    applyButtonPadding(context, btnFollow, true, screenName)
                }
            } else if (resultData.access.equals("Unlisted", ignoreCase = true)) {
                // On an Unlisted site, a non-member, non-follower, non-manager sees neither the
                // button nor the requested label.
                btnFollow.visibility = View.GONE
                membershipRequested.visibility = View.GONE
            } else if (siteViewSource == AppDispatchers.SCHEDULER_DEFAULT) {
                // This is reached only for private sites. Under SCHEDULER_DEFAULT a pending
                // request hides the button and shows the label; otherwise the request-membership
                // button is drawn.
                if (resultData.isAccessRequested) {
                    btnFollow.visibility = View.GONE
                    membershipRequested.visibility = View.VISIBLE
                } else {
                    styleRequestMembershipButton(btnFollow, context, screenName)
                }
            } else {
                // For private sites under any other siteViewSource, the button is hidden and the
                // requested label is left as it was.
                btnFollow.visibility = View.GONE
            }
        } else {
            btnFollow.visibility = View.GONE
        }
    }

    /**
     * isFromSiteList is stored as siteViewSource and drives most branches here and in
     * updateButtonState. Owner is checked before manager, and manager before mandatory.
     */
    fun bindButton(membershipRequested: TextView, btnFollow: TextView, context: Context, resultData: Latest, screenName: String, isFromSiteList: b0_2) {
        // The label is hidden first so that only updateButtonState, or a later request callback,
        // can show it again for this bind.
        membershipRequested.visibility = View.GONE
        colorLiveData.postValue(AppPreferences.getBrandColor())
        // Both drawables are created fresh here, which is what makes the !! dereferences in the
        // other methods succeed. Buttons bound earlier keep the instances they were given.
        requestBackground = GradientDrawable()
        memberBackground = GradientDrawable()
        siteViewSource = isFromSiteList
        memberBackground!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        memberBackground!!.setStroke(AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        memberBackground!!.cornerRadius = AppUtils.dpToPxFloat(4f)
        memberBackground!!.shape = GradientDrawable.RECTANGLE
        btnFollow.setTextColor(AppPreferences.getBrandColor())
        // Owners outside SCHEDULER_DEFAULT see a plain grey "owner" label with no background,
        // arrow or padding. Under SCHEDULER_DEFAULT they see the "mandatory" label only if the
        // site is mandatory; otherwise the button is hidden.
        if (resultData.isOwner) {
            if (resultData.isOwner) {
                if (siteViewSource != AppDispatchers.SCHEDULER_DEFAULT) {
                    btnFollow.typeface = FontCache.getInstance(btnFollow.context).getTypeface("Roboto-Regular.ttf")
                    btnFollow.background = null
                    btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    btnFollow.text = context.getString(R.string.site_owner)
                    btnFollow.visibility = View.VISIBLE
                    btnFollow.setTextColor(context.getColor(R.color.black_60))
                    applyButtonPadding(context, btnFollow, false, screenName)
                } else if (resultData.isMandatory) {
                    btnFollow.typeface = FontCache.getInstance(btnFollow.context).getTypeface("Roboto-Regular.ttf")
                    btnFollow.background = null
                    btnFollow.text = context.getString(R.string.site_mandatory)
                    btnFollow.setTextColor(context.getColor(R.color.black_60))
                    btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    applyButtonPadding(context, btnFollow, false, screenName)
                } else {
                    btnFollow.visibility = View.GONE
                }
            }
        } else if (resultData.isManager) {
            // Managers follow the owner pattern with the "manager" text: a plain label outside
            // SCHEDULER_DEFAULT, and under it either "mandatory" or hidden.
            if (siteViewSource != AppDispatchers.SCHEDULER_DEFAULT) {
                btnFollow.typeface = FontCache.getInstance(btnFollow.context).getTypeface("Roboto-Regular.ttf")
                btnFollow.background = null
                btnFollow.text = context.getString(R.string.site_manager)
                btnFollow.visibility = View.VISIBLE
                btnFollow.setTextColor(context.getColor(R.color.black_60))
                applyButtonPadding(context, btnFollow, false, screenName)
                btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else if (siteViewSource == AppDispatchers.SCHEDULER_DEFAULT) {
                // The text, font and colour match the owner's mandatory label, and visibility is
                // left as it was.
                if (resultData.isMandatory) {
                    btnFollow.typeface = FontCache.getInstance(btnFollow.context).getTypeface("Roboto-Regular.ttf")
                    btnFollow.background = null
                    btnFollow.text = context.getString(R.string.site_mandatory)
                    btnFollow.setTextColor(context.getColor(R.color.black_60))
                    btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    applyButtonPadding(context, btnFollow, false, screenName)
                } else {
                    btnFollow.visibility = View.GONE
                }
            } else {
                btnFollow.visibility = View.GONE
            }
        } else if (resultData.isMandatory) {
            // Mandatory sites for non-owners and non-managers show the grey "mandatory" label only
            // under SCHEDULER_DEFAULT or SCHEDULER_IO. Every other source value hides the button.
            if (siteViewSource == AppDispatchers.SCHEDULER_DEFAULT || siteViewSource == AppDispatchers.SCHEDULER_IO) {
                btnFollow.showView()
                btnFollow.typeface = FontCache.getInstance(btnFollow.context).getTypeface("Roboto-Regular.ttf")
                btnFollow.background = null
                applyButtonPadding(context, btnFollow, false, screenName)
                btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                btnFollow.text = context.getString(R.string.site_mandatory)
                btnFollow.setTextColor(context.getColor(R.color.black_60))
            } else {
                btnFollow.hideView()
            }
        } else if (AppPreferences.isAppManager()) {
            // Both the app-manager case and the remaining case go to updateButtonState, which
            // checks AppPreferences.isAppManager itself in the private and Unlisted branch.
            updateButtonState(membershipRequested, btnFollow, context, resultData, screenName)
        } else {
            updateButtonState(membershipRequested, btnFollow, context, resultData, screenName)
        }
        // The click listener is attached only when siteViewSource is not SCHEDULER_DEFAULT, and it
        // receives this helper and resultData to act on. The 1 passed last is forwarded unchanged.
        if (siteViewSource != AppDispatchers.SCHEDULER_DEFAULT) {
            btnFollow.setOnClickListener(SiteMembershipClickListener(btnFollow, context, this,
                    screenName, membershipRequested, resultData, 1))
        }
        // On the "site_about" screen the button's parent view is hidden, along with everything
        // inside it.
        if (screenName == "site_about") {
            (btnFollow.parent as View).hideView()
        }
    }

    /** Draws the site's member avatars into the member row. */
    fun setMemberData(context: Context, groupInfo: GroupInfo, frameLayout: FrameLayout) {
        drawAvatars(context, groupInfo.memberList, frameLayout, R.color.white)
    }

    /** Draws the site's follower avatars into the follower row. */
    fun setFollowersData(context: Context, groupInfo: GroupInfo, frameLayout: FrameLayout) {
        drawAvatars(context, groupInfo.followerList, frameLayout, R.color.systemgrey6)
    }

    /**
     * Up to 8 avatars are stacked from the last slot down to slot 0, so the first person draws on
     * top; with 8 or more people a "more" badge covers slot 7. Old avatars are removed first, so
     * redrawing does not pile them up.
     */
    private fun drawAvatars(context: Context, people: List<MemberItem>?, frameLayout: FrameLayout, borderColor: Int) {
        // A null list returns before removeAllViews, so the avatars from any earlier draw stay on
        // screen. An empty list clears the row and adds nothing.
        if (people == null) return
        frameLayout.removeAllViews()
        // The count is capped at 8, for example 12 people give size 8 and 3 people give size 3.
        var size = if (people.size <= 8) people.size else 8
        // Iterating the first size people in reverse and decrementing size first assigns slots
        // from the top down. With 3 people, person 2 goes to slot 2, person 1 to slot 1 and person
        // 0 to slot 0. Later views are added on top, so person 0 ends up above the others.
        for (item in people.subList(0, size).asReversed()) {
            size--
            val avatarSize = AppUtils.densityScaleDp(50.0f)
            val layoutParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
            // The slot index in size is passed here, together with the 50dp avatar size and a
            // value of 5, to compute each avatar's margins.
            ViewUtils.setGridMargins(avatarSize, 5, avatarSize, size, layoutParams, 0, 0, 0)

            val imageView = CircleImageView(context)
            AppUtils.loadProfilePicture(item.img, context, imageView, imageLoader)
            imageView.layoutParams = layoutParams
            imageView.setBorderColor(context.getColor(borderColor))
            imageView.setBorderWidth(AppUtils.densityScaleDp(4.0f))

            // A grey-bordered backing circle in the same slot, added first so it sits underneath.
            val backing = CircleImageView(context)
            backing.layoutParams = layoutParams
            backing.setBorderColor(context.getColor(R.color.systemgrey6))
            backing.setBorderWidth(AppUtils.densityScaleDp(4.0f))
            backing.background = DrawableUtils.loadDrawable(context, R.drawable.profile_pic_border)
            frameLayout.addView(backing)
            frameLayout.addView(imageView)
            // Returning once slot 0 is filled ends the loop early. This is reached only after the
            // last of the first size people, so no one is skipped.
            if (size == 0) return

            // This matches only on the first pass when 8 or more people exist, since size becomes
            // 7 there. The badge is added after that person's avatar and uses the same slot
            // margins, so it draws on top of slot 7.
            if (size == 7 && people.size >= 8) {
                val more = RelativeLayout(context)
                val moreIcon = ImageView(context)
                val moreParams = FrameLayout.LayoutParams(avatarSize, avatarSize)
                ViewUtils.setGridMargins(avatarSize, 5, avatarSize, size, moreParams, 0, 0, 0)
                moreIcon.setBackgroundResource(R.drawable.more_attendies)
                moreIcon.scaleType = ImageView.ScaleType.CENTER
                more.gravity = Gravity.CENTER
                more.layoutParams = moreParams
                more.background = DrawableUtils.loadDrawable(context, R.drawable.relativelayoutcircle)
                more.addView(moreIcon)
                frameLayout.addView(more)
            }
        }
    }

    init {
        // One Picasso instance per helper, built on the application context with an OkHttp client
        // from AppUtils. It is passed to loadProfilePicture for every avatar.
        imageLoader = Picasso.Builder(AppContext.instance)
                .downloader(OkHttp3Downloader(AppUtils.createOkHttpClient()))
                .build()
    }
}
