/*
 * Configures a site's follow/membership button and its "membership requested" label from a
 * SiteDetail's role flags and access level, and sends membership requests through the repository.
 * bind is the entry point: it creates the two shared background drawables and stores the source
 * value. It then picks a branch by owner, then manager, then mandatory, then access, and wires a
 * click handler that acts on the button's current text. The style helpers and request callbacks
 * reuse those drawables and that source value, so bind must run before them. Every request runs on
 * the io scheduler, updates views on the ui scheduler and is handed to addToDisposable.
 */
package app.home2

import analytics2.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.text.Spanned
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.core.BitmapCache
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.squareup.picasso.x
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import app.imageload.AppDispatchers
import base.AppContext
import site.SiteDetail
import app.events.bus.SiteEventBus
import fonts.FontCache
import io.reactivex.functions.Consumer
import java.util.WeakHashMap
import app.imageload.AppDispatchers as b0_2
import logging.ExceptionLogger
import app.models.KeyValuePair
import org.json.JSONArray
import org.json.JSONObject
import app.core.state.AppPreferences
import app.favourites3.SiteMembershipRepository
import util.AppUtils
import app.util.ErrorReporter
import app.util.UiHelper
import app.feed.viewmodel.BaseViewModel

/**
 * The repository is also passed to BaseViewModel. Membership subscriptions are handed to the
 * inherited addToDisposable rather than kept here.
 */
class SiteMembershipPresenter(
    private val siteMembershipRepository: SiteMembershipRepository,
    private val scheduler: BaseSchedulerProvider
) : BaseViewModel(siteMembershipRepository) {

    /**
     * Outlined look: a 1dp brand-colour border, 4dp corners and no fill. It stays null until bind
     * runs, so any style helper called earlier fails on its !! access.
     */
    private var strokeDrawable: GradientDrawable? = null
    /**
     * Filled brand-colour look, reconfigured on each use. A button that already has it as
     * background changes along with it.
     */
    private var solidDrawable: GradientDrawable? = null
    /**
     * Set only by bind and read by applyAccessStyle. Reaching the private-site branch before any
     * bind throws UninitializedPropertyAccessException.
     */
    lateinit var siteViewSource: b0_2

    /** The membership requests go through this repository. */
    val repository: SiteMembershipRepository
        get() = siteMembershipRepository

    /** Requests run on its io scheduler and report on its ui scheduler. */
    val schedulerProvider: BaseSchedulerProvider
        get() = scheduler

    @JvmField val textColor = MutableLiveData<Int>()
    val followState = MutableLiveData<Int>()
    val requestState = MutableLiveData<Spanned>()
    val leaveState = MutableLiveData<Int>()
    val accessState = MutableLiveData<Spanned>()

    /**
     * Built once per presenter in init, from the application context, a BitmapCache, an executor
     * and a dispatcher.
     */
    val picasso: c0_2

    init {
        // Picasso instance built on the application context with the shared HTTP client
        val appContext = AppContext.context
            ?: throw IllegalArgumentException("Context must not be null.")
        // Using the application context keeps this long-lived instance from holding an Activity.
        val applicationContext = appContext.applicationContext
        val downloader = x(AppUtils.getHttpClient())
        val cache = BitmapCache(applicationContext, 2)
        val executorService = f0_2()
        val transformer = Picasso.RequestTransformer.IDENTITY
        // The same cache and stats objects are handed to both the dispatcher and the instance.
        val stats = k0_2(cache)
        val dispatcher = k_2(applicationContext, executorService, c0_2.m, downloader, cache, stats)
        picasso = c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
    }

    fun bind(
        membershipRequested: android.widget.TextView,
        btnFollow: android.widget.TextView,
        context: Context,
        resultData: SiteDetail,
        screenName: String,
        isFromSiteList: b0_2
    ) {
        // The label starts hidden on every bind. Only applyAccessStyle, the request callbacks or
        // loadSiteAccessRequest show it again.
        membershipRequested.visibility = View.GONE
        this.siteViewSource = isFromSiteList
        // postValue delivers on the main thread later, so bind may run on any thread without
        // touching observers directly.
        textColor.postValue(AppPreferences.getBrandColorInt())
        // New drawable instances on each bind. A button bound earlier keeps the old instances, so
        // later style changes do not reach it.
        this.solidDrawable = GradientDrawable()
        this.strokeDrawable = GradientDrawable()
        // Only a stroke and a radius are set, never a colour, so this background stays unfilled.
        strokeDrawable!!.setGradientType(GradientDrawable.RECTANGLE)
        strokeDrawable!!.setStroke(
            AppUtils.densityScaleInt(1f),
            AppPreferences.getBrandColorInt()
        )
        strokeDrawable!!.setCornerRadius(AppUtils.densityScaleFloat(4f))
        strokeDrawable!!.setShape(GradientDrawable.RECTANGLE)
        // Brand text colour is the default. The role branches below override it with black_60 or
        // white.
        btnFollow.setTextColor(AppPreferences.getBrandColorInt())

        // Owner is checked before manager, and manager before the access rules. A SiteDetail with
        // both isOwner and isManager true shows the owner label.
        if (resultData.isOwner) {
            // For an owner, any source other than SCHEDULER_DEFAULT shows a plain owner label.
            // SCHEDULER_DEFAULT shows the mandatory label only on a mandatory site, and otherwise
            // the button is removed.
            if (!(isFromSiteList == AppDispatchers.SCHEDULER_DEFAULT)) {
                if (screenName == "site_about") {
                    // On "site_about" the whole parent row is hidden, yet the text and styling
                    // below are still applied.
                    UiHelper.hideView(btnFollow.parent as View)
                }
                btnFollow.setTypeface(
                    FontCache.getInstance(btnFollow.context)
                        .getTypeface("Roboto-Regular.ttf")
                )
                // A null background, no compound drawables and applyPadding(false) make the button
                // read as plain text. Padding is zeroed except on the two screens applyPadding
                // skips.
                btnFollow.background = null
                btnFollow.text = context.getString(R.string.site_owner)
                btnFollow.setTextColor(context.getColor(R.color.black_60))
                applyPadding(context, btnFollow, false, screenName)
                btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else if (isFromSiteList == AppDispatchers.SCHEDULER_DEFAULT && resultData.isMandatory) {
                if (screenName == "site_about") {
                    UiHelper.hideView(btnFollow.parent as View)
                }
                btnFollow.setTypeface(
                    FontCache.getInstance(btnFollow.context)
                        .getTypeface("Roboto-Regular.ttf")
                )
                btnFollow.background = null
                btnFollow.text = context.getString(R.string.site_mandatory)
                btnFollow.setTextColor(context.getColor(R.color.black_60))
                applyPadding(context, btnFollow, false, screenName)
                btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                btnFollow.visibility = View.GONE
            }
        } else if (resultData.isManager) {
            // Managers follow the same three-way split as owners, with the manager label.
            if (!(isFromSiteList == AppDispatchers.SCHEDULER_DEFAULT)) {
                if (screenName == "site_about") {
                    UiHelper.hideView(btnFollow.parent as View)
                }
                btnFollow.setTypeface(
                    FontCache.getInstance(btnFollow.context)
                        .getTypeface("Roboto-Regular.ttf")
                )
                btnFollow.background = null
                btnFollow.text = context.getString(R.string.site_manager)
                btnFollow.setTextColor(context.getColor(R.color.black_60))
                applyPadding(context, btnFollow, false, screenName)
                btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else if (isFromSiteList == AppDispatchers.SCHEDULER_DEFAULT && resultData.isMandatory) {
                if (screenName == "site_about") {
                    UiHelper.hideView(btnFollow.parent as View)
                }
                btnFollow.setTypeface(
                    FontCache.getInstance(btnFollow.context)
                        .getTypeface("Roboto-Regular.ttf")
                )
                btnFollow.background = null
                btnFollow.text = context.getString(R.string.site_mandatory)
                btnFollow.setTextColor(context.getColor(R.color.black_60))
                btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                applyPadding(context, btnFollow, false, screenName)
            } else {
                btnFollow.visibility = View.GONE
            }
        } else if (!resultData.isMandatory) {
            if (AppPreferences.isSystemAdmin()) {
                applyAccessStyle(membershipRequested, btnFollow, context, resultData, screenName)
            } else {
                applyAccessStyle(membershipRequested, btnFollow, context, resultData, screenName)
            }
        } else if (isFromSiteList == AppDispatchers.SCHEDULER_DEFAULT || isFromSiteList == AppDispatchers.SCHEDULER_IO) {
            // showView is needed because an earlier bind of the same view may have hidden it.
            UiHelper.showView(btnFollow)
            btnFollow.setTypeface(
                FontCache.getInstance(btnFollow.context)
                    .getTypeface("Roboto-Regular.ttf")
            )
            btnFollow.background = null
            applyPadding(context, btnFollow, false, screenName)
            btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            btnFollow.text = context.getString(R.string.site_mandatory)
            btnFollow.setTextColor(context.getColor(R.color.black_60))
        } else {
            UiHelper.hideView(btnFollow)
        }

        // No listener is set for SCHEDULER_DEFAULT. A listener from an earlier bind of the same
        // view therefore stays attached.
        if (!(isFromSiteList == AppDispatchers.SCHEDULER_DEFAULT)) {
            btnFollow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // The action is chosen by comparing the visible text with string resources,
                    // ignoring case. Texts such as member, following or follow match neither case,
                    // so a tap does nothing.
                    if (btnFollow.text.toString().equals(context.getString(R.string.site_user_role_become_member), ignoreCase = true)) {
                        // The same view is passed as both button arguments, so becomeMember's text
                        // check sees exactly the text matched here.
                        becomeMember(btnFollow, membershipRequested, btnFollow, resultData, context, screenName)
                        // Analytics fire as soon as the request starts, whatever its outcome.
                        trackSiteAction(
                            AnalyticsEvent.SITE_INTERACTION,
                            resultData.siteName,
                            "become member",
                            screenName
                        )
                    } else if (btnFollow.text.toString().equals(
                            context.getString(R.string.site_user_role_request_membership),
                            ignoreCase = true
                        )
                    ) {
                        requestMembership(btnFollow, membershipRequested, btnFollow, resultData, context)
                        trackSiteAction(
                            AnalyticsEvent.SITE_INTERACTION,
                            resultData.siteName,
                            "request membership",
                            screenName
                        )
                    }
                }
            })
        }

        // Runs last, so on "site_about" it overrides any label shown above. A request callback can
        // still show the label later.
        if (screenName == "site_about") {
            UiHelper.hideView(membershipRequested)
        }
    }

    fun loadSiteAccessRequest(membershipRequested: android.widget.TextView, siteId: String) {
        // The request carries a single "data" entry holding the site id.
        val map: WeakHashMap<String, Any> = WeakHashMap()
        map["data"] = siteId
        val observable = siteMembershipRepository.fetchSiteMembership(map)
        // Work runs on io, and callbacks come back on ui because they change view visibility.
        // Dropping observeOn would touch views off the main thread.
        val subscribe = observable.subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                Consumer { membershipRequested.visibility = View.VISIBLE },
                Consumer { membershipRequested.visibility = View.GONE }
            )
        addToDisposable(subscribe)
    }

    /**
     * Decision table on access, compared ignoring case. "Public" gives member, following or
     * follow. Null hides the button. "private" and "Unlisted" give member, following, become
     * member or request. Any other value hides the button. Needs both drawables from bind.
     */
    private fun applyAccessStyle(
        membershipRequested: android.widget.TextView,
        btnFollow: android.widget.TextView,
        context: Context,
        resultData: SiteDetail,
        screenName: String
    ) {
        // Shown up front for a pending request. Later branches may hide it (member, unlisted) or
        // leave it shown.
        if (resultData.isAccessRequested()) {
            membershipRequested.visibility = View.VISIBLE
        }
        solidDrawable!!.setGradientType(GradientDrawable.RECTANGLE)
        solidDrawable!!.setStroke(
            AppUtils.densityScaleInt(1f),
            AppPreferences.getBrandColorInt()
        )
        solidDrawable!!.setColor(AppPreferences.getBrandColorInt())
        solidDrawable!!.setCornerRadius(AppUtils.densityScaleFloat(4f))
        solidDrawable!!.setShape(GradientDrawable.RECTANGLE)
        btnFollow.visibility = View.VISIBLE
        // The brand arrow is the default. Branches that show become member or request membership
        // clear it, and the follow style swaps in a white arrow.
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            app.util.AppUtils.getArrowDownDrawableBrand(context), null
        )
        btnFollow.compoundDrawablePadding = AppUtils.densityScaleDp(5f)
        // Kotlin's String?.equals with ignoreCase returns false for null, so a null access skips
        // this test and reaches the null check below.
        if (resultData.access.equals("Public", ignoreCase = true)) {
            // Member wins over follower: a member who also follows sees the member label, and the
            // pending-request label is hidden.
            if (resultData.isMember()) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.site_user_role_member)
                btnFollow.background = strokeDrawable
                btnFollow.setTextColor(AppPreferences.getBrandColorInt())
                membershipRequested.visibility = View.GONE
                applyPadding(context, btnFollow, true, screenName)
            } else if (resultData.isFollower) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.sites_following)
                btnFollow.background = strokeDrawable
                btnFollow.setTextColor(AppPreferences.getBrandColorInt())
                applyPadding(context, btnFollow, true, screenName)
            } else {
                // Neither member nor follower on a public site gets the filled follow style.
                applyFollowStyle(btnFollow, context, screenName)
            }
        } else if (resultData.access == null) {
            btnFollow.visibility = View.GONE
        } else if (resultData.access.equals("private", ignoreCase = true) ||
            resultData.access.equals("Unlisted", ignoreCase = true)
        ) {
            if (resultData.isMember()) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.site_user_role_member)
                btnFollow.background = strokeDrawable
                btnFollow.setTextColor(AppPreferences.getBrandColorInt())
                membershipRequested.visibility = View.GONE
                applyPadding(context, btnFollow, true, screenName)
            } else if (resultData.isFollower) {
                btnFollow.visibility = View.VISIBLE
                btnFollow.text = context.getString(R.string.sites_following)
                btnFollow.background = strokeDrawable
                btnFollow.setTextColor(AppPreferences.getBrandColorInt())
                applyPadding(context, btnFollow, true, screenName)
            } else if (AppPreferences.isSystemAdmin() || resultData.isManager) {
                solidDrawable!!.setGradientType(GradientDrawable.RECTANGLE)
                solidDrawable!!.setStroke(
                    AppUtils.densityScaleInt(1f),
                    AppPreferences.getBrandColorInt()
                )
                solidDrawable!!.setColor(AppPreferences.getBrandColorInt())
                solidDrawable!!.setCornerRadius(AppUtils.densityScaleFloat(4f))
                solidDrawable!!.setShape(GradientDrawable.RECTANGLE)
                // The become member text matches the click handler in bind, which leads to
                // becomeMember.
                btnFollow.background = solidDrawable
                btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                btnFollow.text = context.getString(R.string.site_user_role_become_member)
                btnFollow.setTextColor(Color.WHITE)
                btnFollow.visibility = View.VISIBLE
                applyPadding(context, btnFollow, true, screenName)
            } else if (!resultData.access.equals("Unlisted", ignoreCase = true)) {
                if (siteViewSource == AppDispatchers.SCHEDULER_DEFAULT) {
                    // An existing request replaces the button with the label instead of offering a
                    // second request.
                    if (resultData.isAccessRequested()) {
                        btnFollow.visibility = View.GONE
                        membershipRequested.visibility = View.VISIBLE
                    } else {
                        applyRequestMembershipStyle(btnFollow, context, screenName)
                    }
                } else {
                    // The label keeps whatever state the access-requested check at the top gave
                    // it.
                    btnFollow.visibility = View.GONE
                }
            } else {
                // Unlisted sites offer nothing to non-members and hide the label even when a
                // request is pending.
                btnFollow.visibility = View.GONE
                membershipRequested.visibility = View.GONE
            }
        } else {
            // Any access value other than the three handled strings hides the button.
            btnFollow.visibility = View.GONE
        }
    }

    /**
     * Re-applies the outlined look and brand arrow but leaves the text to the caller. It changes
     * the shared strokeDrawable, so every button using that background changes too.
     */
    fun applyMemberStyle(
        btnFollow: android.widget.TextView,
        context: Context,
        screenName: String
    ) {
        strokeDrawable!!.setGradientType(GradientDrawable.RECTANGLE)
        strokeDrawable!!.setStroke(
            AppUtils.densityScaleInt(1f),
            AppPreferences.getBrandColorInt()
        )
        strokeDrawable!!.setCornerRadius(AppUtils.densityScaleFloat(4f))
        strokeDrawable!!.setShape(GradientDrawable.RECTANGLE)
        btnFollow.visibility = View.VISIBLE
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            app.util.AppUtils.getArrowDownDrawableBrand(context), null
        )
        btnFollow.compoundDrawablePadding = AppUtils.densityScaleDp(5f)
        btnFollow.visibility = View.VISIBLE
        btnFollow.background = strokeDrawable
        btnFollow.setTextColor(AppPreferences.getBrandColorInt())
        applyPadding(context, btnFollow, true, screenName)
    }

    /**
     * Filled brand background with white text and a white arrow, so the arrow stays visible on the
     * fill.
     */
    fun applyFollowStyle(
        btnFollow: android.widget.TextView,
        context: Context,
        screenName: String
    ) {
        solidDrawable!!.setGradientType(GradientDrawable.RECTANGLE)
        solidDrawable!!.setStroke(
            AppUtils.densityScaleInt(1f),
            AppPreferences.getBrandColorInt()
        )
        solidDrawable!!.setColor(AppPreferences.getBrandColorInt())
        solidDrawable!!.setCornerRadius(AppUtils.densityScaleFloat(4f))
        solidDrawable!!.setShape(GradientDrawable.RECTANGLE)
        btnFollow.visibility = View.VISIBLE
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            app.util.AppUtils.getWhiteArrowDownDrawable(context), null
        )
        btnFollow.compoundDrawablePadding = AppUtils.densityScaleDp(5f)
        btnFollow.visibility = View.VISIBLE
        btnFollow.text = context.getString(R.string.profile_follow)
        btnFollow.background = solidDrawable
        btnFollow.setTextColor(Color.WHITE)
        applyPadding(context, btnFollow, true, screenName)
    }

    /**
     * Filled, with no arrow and the request text that the click handler in bind matches to call
     * requestMembership.
     */
    fun applyRequestMembershipStyle(
        btnFollow: android.widget.TextView,
        context: Context,
        screenName: String
    ) {
        solidDrawable!!.setGradientType(GradientDrawable.RECTANGLE)
        solidDrawable!!.setStroke(
            AppUtils.densityScaleInt(1f),
            AppPreferences.getBrandColorInt()
        )
        solidDrawable!!.setColor(AppPreferences.getBrandColorInt())
        solidDrawable!!.setCornerRadius(AppUtils.densityScaleFloat(4f))
        solidDrawable!!.setShape(GradientDrawable.RECTANGLE)
        btnFollow.background = solidDrawable
        btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        btnFollow.text = context.getString(R.string.site_user_role_request_membership)
        btnFollow.setTextColor(Color.WHITE)
        btnFollow.visibility = View.VISIBLE
        applyPadding(context, btnFollow, true, screenName)
    }

    private fun applyPadding(
        context: Context,
        btnFollow: android.widget.TextView,
        hasDrawable: Boolean,
        screenName: String
    ) {
        // Both screens keep the view's existing padding untouched, whether or not a drawable is
        // shown.
        if (screenName == "site_dashbaord" || screenName == "site_about") {
            return
        }
        // getDimension returns pixels as a float and toInt truncates, so 12.75px becomes 12.
        val padding = context.resources.getDimension(R.dimen.margin_end_follow).toInt()
        val paddingVertical = context.resources.getDimension(R.dimen.margin_top_follow).toInt()
        // Buttons with a background or arrow get symmetric dimension padding. Plain-text buttons
        // get zero on all sides.
        if (hasDrawable) {
            btnFollow.setPadding(padding, paddingVertical, padding, paddingVertical)
        } else {
            btnFollow.setPadding(0, 0, 0, 0)
        }
    }

    fun trackSiteAction(
        event: AnalyticsEvent,
        siteName: String?,
        action: String,
        actionSource: String
    ) {
        // org.json's put with a null value adds no key, so a null siteName yields an event without
        // "site_name".
        val jsonObject = JSONObject()
        try {
            jsonObject.put("site_name", siteName)
            jsonObject.put("action", action)
            jsonObject.put("action_source", actionSource)
        } catch (e: Exception) {
            // A failing put only logs. The event is still sent below with whatever keys were added
            // before the failure.
            e.printStackTrace()
            ExceptionLogger.logException(e)
        }
        AnalyticsTracker.track(event, jsonObject)
    }

    fun requestMembership(
        btnFollow: android.widget.TextView,
        membershipRequested: android.widget.TextView,
        btnFollow1: android.widget.TextView,
        resultData: SiteDetail,
        context: Context
    ) {
        // Optimistic update: the label shows and the button hides before the request finishes. On
        // error the label hides but the button stays gone.
        membershipRequested.visibility = View.VISIBLE
        btnFollow.visibility = View.GONE
        val map: WeakHashMap<String, Any> = WeakHashMap()
        map["data"] = resultData.siteId
        val observable = siteMembershipRepository.fetchSiteMembership(map)
        val subscribe = observable.subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                Consumer { membershipRequested.visibility = View.VISIBLE },
                Consumer { membershipRequested.visibility = View.GONE }
            )
        addToDisposable(subscribe)
    }

    /**
     * Only acts when the button still reads "become member"; a repeated call with other text skips
     * the request. The UI is switched to the member state and the alert is shown once the request
     * succeeds, or at once when no request is sent.
     */
    fun becomeMember(
        btnFollow: android.widget.TextView,
        membershipRequested: android.widget.TextView,
        requestMembershipButton: android.widget.TextView,
        resultData: SiteDetail,
        context: Context,
        screenName: String
    ) {
        if (requestMembershipButton.text.toString().equals(context.getString(R.string.site_user_role_become_member), ignoreCase = true)) {
            val map: WeakHashMap<String, Any> = WeakHashMap()
            val map2: WeakHashMap<String, Any> = WeakHashMap()
            // map goes as the first repository argument and map2 becomes the JSON body. A follower
            // changes permission with setPeoplePermission. A non-follower is added with addPeople
            // and a one-item userDetail array.
            if (resultData.isFollower) {
                map["siteId"] = resultData.siteId
                map["sfUserId"] = AppPreferences.getSfUserId()
                map["action"] = "setPeoplePermission"
                map2["siteId"] = resultData.siteId
                map2["sfUserId"] = AppPreferences.getSfUserId()
                map2["permission"] = "member"
                map2["provider"] = ""
                // The local flag turns true before sending. The error consumer only prints, so it
                // stays true after a failed request.
                resultData.setIsMember(true)
            } else {
                map["siteId"] = resultData.siteId
                map["action"] = "addPeople"
                map2["siteId"] = resultData.siteId
                val map3: WeakHashMap<String, Any> = WeakHashMap()
                map3["sfUserId"] = AppPreferences.getSfUserId()
                map3["membershipType"] = "member"
                // For a non-follower the body comes out as {"siteId":…,
                // "userDetail":[{"sfUserId":…, "membershipType":"member"}]}.
                map2["userDetail"] = JSONArray().put(JSONObject(map3))
                resultData.setIsMember(true)
            }
            val observable = siteMembershipRepository.becomeMember(map, JSONObject(map2).toString())
            val subscribe = observable.subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                    Consumer { showMemberState(btnFollow, membershipRequested, context, screenName) },
                    Consumer { throwable -> throwable.printStackTrace() }
                )
            addToDisposable(subscribe)
            // The event-bus notice is posted as soon as the request is made, keyed by site id with
            // value "becomemember", without waiting for the result.
            val keyValue = KeyValuePair().apply {
                key = resultData.siteId
                value = "becomemember"
            }
            SiteEventBus.getInstance().post(keyValue)
        } else {
            showMemberState(btnFollow, membershipRequested, context, screenName)
        }
    }

    /** The member look and the alert; after a request this runs only once the request succeeds. */
    private fun showMemberState(
        btnFollow: android.widget.TextView,
        membershipRequested: android.widget.TextView,
        context: Context,
        screenName: String
    ) {
        btnFollow.visibility = View.VISIBLE
        // The text is set here because applyMemberStyle sets only the look, arrow and padding.
        btnFollow.text = context.getString(R.string.site_user_role_member)
        btnFollow.background = strokeDrawable
        applyMemberStyle(btnFollow, context, screenName)
        btnFollow.setTextColor(AppPreferences.getBrandColorInt())
        membershipRequested.visibility = View.GONE
        // Shows the member alert with the title resource. The dialog is built from the context
        // passed in.
        ErrorReporter().showInfoDialog(context, 0, R.string.site_user_role_member_alert_title)
        applyPadding(context, btnFollow, true, screenName)
    }

    fun leaveSite(
        resultData: SiteDetail,
        hashMap: WeakHashMap<String, Any>,
        membershipRequested: android.widget.TextView,
        btnFollow: android.widget.TextView,
        context: Context,
        screenName: String
    ) {
        // The caller's map is sent both as the first argument and, serialized to JSON, as the
        // body. Its contents come entirely from the caller.
        val observable = siteMembershipRepository.leaveSite(hashMap, JSONObject(hashMap).toString())
        val subscribe = observable.subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                Consumer {
                    // Clearing the member flag first lets applyAccessStyle re-decide the button.
                    // On a public site a follower then sees following and a non-follower sees
                    // follow.
                    resultData.setIsMember(false)
                    membershipRequested.visibility = View.GONE
                    applyAccessStyle(membershipRequested, btnFollow, context, resultData, screenName)
                },
                Consumer {
                    // On failure only the label is hidden. The button keeps its member look and
                    // isMember is not changed.
                    membershipRequested.visibility = View.GONE
                }
            )
        addToDisposable(subscribe)
    }

    /** The brand text colour the site header observes. */
    fun textColorLive(): MutableLiveData<Int> = textColor
}
