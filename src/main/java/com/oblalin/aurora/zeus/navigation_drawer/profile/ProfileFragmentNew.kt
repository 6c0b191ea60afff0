package com.oblalin.aurora.zeus.navigation_drawer.profile

import app.util.hideView
import app.util.showView
import app.common.CommonUtils
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ads.ValueStore
import bo.ProfileRxBus
import app.feed.viewmodel.FileUploadViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.core.t_2
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ScrollChangeHandler
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.modelnew.home.HomeResult
import com.oblalin.aurora.sfcore.modelnew.home.HomeApiResult
import app.customfield.model.UserInfoResponse
import app.customfield.model.UserPermissions
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity as CoreDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.network.NetworkResponse
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import app.profile.listeners.ProfileActionClickListener
import app.profile.listeners.ProfileClickListener
import app.profile.ui.ProfileFieldsAdapter
import app.profile.listeners.ProfileLazyInitializer
import app.profile.listeners.ProfileObserver
import app.profile.listeners.ProfileFragmentConsumer
import app.profile.listeners.ProfileUpdateHandler
import app.network2.EventBus
import app.feedback.ui.FeedbackAdapter
import app.fragment.callbacks.FragmentCallbacks
import app.profile.FavoriteViewModel
import app.profile.ProfileDetailViewModel
import app.profile.ui.NoUnderlineClickableSpan
import app.profile.ui.AttachmentDialogCallback
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.profile.ProfileStateViewModel
import java.io.File
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import app.recognition3.RecognitionViewModel
import app.content.ui.MultiLambda
import app.content.ui.ON_PROFILE_EVENT_ERROR
import app.content.ui.ON_UPLOAD_ERROR
import app.content.ui.ON_VALUE_EVENT_ERROR
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.profile_redesign.*
import kotlinx.coroutines.launch
import logging.CrashReporter
import base.AppContext
import app.home2.FeedDataLoadTask
import app.album.viewmodel.RepositoryViewModelFactory
import app.listing4.SortComparator
import app.util2.ActivityAttachmentActions
import app.util.AdapterHolder
import app.util.ErrorReporter
import util.AppUtils
import app.util2.FeedDialogHelper
import app.sitecontent.ActionRunnable
import retrofit2.a_2
import app.customfield.model.CustomFieldsModel
import app.customfield.model.SocialModel
import app.customfield.model.UserInfo
import app.analytics4.AnalyticsLogger
import app.analytics4.UserProfileScreen
import sdk.pendo.io.v4.a2_2
import endorse.model.Endorsement
import endorse.model.Expertise2
import util.DrawableUtils
import app.data2.EventNotifier
import app.data2.FileStreamEncoder
import strings.StringUtils
import app.net.AppPreferences
import app.content6.DispatchLambda
import app.handlers.SignOutNotifier
import app.people10.ClickDispatcher

/**
 * Receives link taps from expandable text through clickedLink and taps on rows of socialFieldsList
 * through onItemClick; socialAdapter is built with this fragment as its first argument.
 */
class ProfileFragmentNew : BaseFragment(), ExpandCollapseTextViewLinksClickInterface,
    ProfileSocialAdapter.ItemClick {

    companion object {
        /**
         * An empty string, also exposed as the member property defaultCount; inside the class body
         * that member takes precedence over this constant.
         */
        const val defaultCount = ""

        // The profile of the given person; an empty id opens the signed-in user's own profile.
        @JvmStatic
        fun getInstance(profileId: String?): ProfileFragmentNew {
            val fragment = ProfileFragmentNew()
            // A null id is stored as an empty string, so onCreateView's non-null read of the
            // argument succeeds and the empty id falls through to the signed-in user's people id.
            // A fragment built without this method has no arguments, and requireArguments throws
            // there.
            fragment.arguments = Bundle().apply { putString("profileId", profileId ?: "") }
            return fragment
        }
        @JvmField
        val DEFAULT_POSITION = 0

        // The tab index a profile opens on.
        @JvmField
        val defaultIndex = 0
    }

    /**
     * A Picasso instance belonging to this fragment alone, downloading through the app's OkHttp
     * client. Because it is not the global singleton, onDestroy may shut it down, after which it
     * stops accepting requests.
     */
    val picasso: Picasso = Picasso.Builder(AppContext.instance)
        .downloader(OkHttp3Downloader(AppUtils.getOkHttpClient()))
        .build()
    /**
     * Starts true and is set false in onCreateView only when the argument id is non-empty and
     * differs from the signed-in people id. The binds, the endorsement wording and the follow and
     * add buttons branch on it, so it must be settled before any bind.
     */
    var isSelf = true
    val socialLinkOpener = FeedDialogHelper()
    val linkHelper = ActivityAttachmentActions()
    /** Tablet contact balloon and phone contact sheet of the contact buttons. */
    val dataHelper = AdapterHolder()
    val contactSheetHelper = ErrorReporter()
    /**
     * The same instance is handed to ProfileFieldsAdapter in onCreateView, so
     * populateProfileFields clears and refills it in place and then notifies the adapter;
     * assigning a new list would leave the adapter showing the old one.
     */
    val profileFieldsList = ArrayList<CustomFieldsModel>()
    /**
     * Also the backing list of socialAdapter, which sees it as ArrayList<Any>. bindUserData clears
     * it and appends one SocialModel per messaging entry, and onItemClick reads rows back by
     * adapter position.
     */
    val socialFieldsList = ArrayList<SocialModel>()
    val defaultCount: String get() = ""
    val pendingText = ""
    /**
     * getRecognitionViewModel casts this lazy's value to RecognitionViewModel, so whatever the
     * initializer yields must be of that type or the cast throws on first use.
     */
    private val profileViewModelLazy = lazy(ProfileLazyInitializer(this, 4))
    private val userViewModelLazy = lazy(ProfileLazyInitializer(this, 3))
    val favoriteViewModelLazy = lazy(ProfileLazyInitializer(this, 2))
    /**
     * Holds the cover upload subscriptions. It is disposed, not merely cleared, in onDestroy, so
     * an upload keeps running across view recreation; RxJava disposes at once anything added after
     * that.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the event-bus subscriptions made in onCreateView. onDestroyView clears it, which
     * disposes them but keeps the container usable for the next view.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds the EventBus subscription added in onStart, which onStop clears again.
     */
    private val startDisposables = CompositeDisposable()
    var userName = ""
    /**
     * openCamera starts the capture with this code and onActivityResult compares against it, so it
     * must differ from the literal codes handled there.
     */
    val requestCodeCapture = 2230
    var pendingMessage = ""

    /**
     * Set in onCreateView from the argument, replaced by the signed-in people id for the own
     * profile and later by the loaded record's peopleId. Reading it before onCreateView throws
     * UninitializedPropertyAccessException. toggleFavorite and the loads send it as the person's
     * id.
     */
    lateinit var profileId: String
    /**
     * Weak reference to the inflated root. The same view is returned from onCreateView, so the
     * fragment's own view keeps it alive while the view exists, and the many rootViewRef!!.get()!!
     * lookups rely on that.
     */
    var rootViewRef: WeakReference<View>? = null

    /**
     * Set by toggleFavorite to the state just requested, before the server answers; exposed to the
     * observers as isFavorited.
     */
    var isFavoriting = false
    /**
     * One flag behind both hasPendingUpload and pendingUpdate, so a write through either name is
     * seen through the other.
     */
    var hasPendingUpdate = false
    /** The id (contentVersionId) of the cover image the server accepted last. */
    var coverImageId: String? = null
    /**
     * The last result passed to bindUserData, stored even when its userInfoResult is null;
     * mergedResult and sfUserId read through it.
     */
    var userMergedResult: HomeResult? = null
    val mergedResult: HomeResult? get() = userMergedResult
    /** The shown person's user id on the data server (from the loaded profile); "" until loaded. */
    val sfUserId: String get() = userMergedResult?.userInfoResult?.result?.sfUserId ?: ""
    /**
     * Created in onCreateView from the fragment's own ViewModelStore, so it lasts as long as the
     * fragment and not just its view.
     */
    var profileStateViewModel: ProfileStateViewModel? = null
    var profileViewModel: ProfileDetailViewModel? = null
    var favoriteViewModel: FavoriteViewModel? = null
    var uploadViewModel: FileUploadViewModel? = null
    /**
     * The observer of the upload view model's result, kept as a field so the same instance is the
     * one registered.
     */
    var uploadObserver: ProfileObserver? = null
    /**
     * Also registered on favoriteResult in onCreateView, where it is cast to Observer<in
     * NetworkResponse<*>>.
     */
    var profileObserver: ProfileObserver? = null

    /**
     * Set anew by each uploadCoverImage call to a fresh file path in the external cache, named by
     * the current time in milliseconds.
     */
    lateinit var destinationPath: String
    /**
     * bindUserData updates it only when the loaded image URL passes its checks; updateProfileImage
     * updates it unconditionally.
     */
    var profileImageUrl: String? = null
    /**
     * Set by openImageChooser and openCamera just before they start their activity, and the camera
     * result uploads this file. If it was never set, the read throws inside onActivityResult's try
     * block, which then hides the shimmer and logs the error.
     */
    lateinit var fileCover: File

    lateinit var socialAdapter: FeedbackAdapter
    var profileFieldsAdapter: ProfileFieldsAdapter? = null
    var headerTextView: TextView? = null
    var profileCoverImage: ImageView? = null
    var profilePic: ImageView? = null
    var favoriteImageView: ImageView? = null
    var designationTextView: TextView? = null
    var titleTextView: TextView? = null
    var locationTextView: TextView? = null
    var mobileButton: ImageView? = null
    var landlineButton: ImageView? = null
    var emailButton: ImageView? = null
    var skypeButton: ImageView? = null
    var zoomButton: ImageView? = null
    var slackButton: ImageView? = null
    var msTeamsButton: ImageView? = null
    var profilePicAddButton: ImageView? = null
    var coverAddButton: ImageView? = null
    var threeDotsButton: ImageView? = null
    var followButton: TextView? = null
    /**
     * One drawable shared by showFollowState and showFollowingState. Each rewrites stroke, fill,
     * radius and shape, so the last call alone decides the look, and the drawable must exist
     * before either runs.
     */
    var followBackground: GradientDrawable? = null

    //Endorse

    var endorseTextView: TextView? = null

    //Social Details

    lateinit var socialDetailsRecyclerView: RecyclerView

    //Manager and Reporty

    var managerPic: ImageView? = null
    var managerTitleTextView: TextView? = null
    var managerDesignationTextView: TextView? = null
    var managerLocationTextView: TextView? = null
    var directReportsTitle: TextView? = null
    var membersContainer: FrameLayout? = null

    var aboutTextView: TextView? = null
    var editAboutTextView: TextView? = null
    var showAllContentTextView: TextView? = null
    var orgChartTextView: TextView? = null
    var publishedContentTitle: TextView? = null
    var managerAndReportsTitle: TextView? = null

    var scrollView: ScrollView? = null
    var callEmailLayout: LinearLayout? = null
    var aboutLayout: LinearLayout? = null
    var editAboutLayout: LinearLayout? = null
    var endorseLayout: LinearLayout? = null
    var showAllContentLayout: LinearLayout? = null
    var profileFieldsLayout: LinearLayout? = null
    var socialLayout: LinearLayout? = null
    var orgChartLayout: LinearLayout? = null
    var expertiseSeparator: LinearLayout? = null
    var managerLayout: RelativeLayout? = null
    var directReportsLayout: RelativeLayout? = null
    var profilePicLayout: RelativeLayout? = null
    var followLayout: RelativeLayout? = null
    var coverLayout: ConstraintLayout? = null
    var swipeRefreshLayout: PullRefreshLayout? = null
    var orgChartLine: View? = null
    var publishedContentLayout: View? = null
    var managerAndReportsLayout: View? = null
    var publishedContentRecycler: RecyclerView? = null
    var profileFieldsRecycler: RecyclerView? = null
    var skeletonLayout: ShimmerFrameLayout? = null

    /** The observers' names for the cover image, scroll view, refresh layout and pending-update flag. */
    val coverImage: ImageView? get() = profileCoverImage
    val contentScrollView: ScrollView? get() = scrollView
    val pullRefreshLayout: PullRefreshLayout? get() = swipeRefreshLayout
    var hasPendingUpload: Boolean
        get() = hasPendingUpdate
        set(value) { hasPendingUpdate = value }
    var pendingUpdate: Boolean
        get() = hasPendingUpdate
        set(value) { hasPendingUpdate = value }
    val socialFields: ArrayList<SocialModel> get() = socialFieldsList
    /**
     * Shown by bindUserData on a full bind whose hasUpdated is false, in place of the endorsement,
     * content and manager sections it hides there.
     */
    var skeletonEndorseLayout: ConstraintLayout? = null
    var skeletonOrgLayout: ConstraintLayout? = null
    var skeletonContentLayout: ConstraintLayout? = null

    /** The listeners' names for the favourite button and the about text. */
    val favoriteButton: ImageView? get() = favoriteImageView
    val aboutText: TextView? get() = aboutTextView
    val isFavorited: Boolean get() = isFavoriting

    /** The video call name the Skype and Zoom choosers show; read from the profile by [prepareLinkOptions]. */
    var skypeCallback: String = ""
    /**
     * Holds the same name as skypeCallback; both stay empty until prepareLinkOptions runs.
     */
    var zoomCallback: String = ""

    /**
     * Copies the bound person's video call username into both fields. With no bound result or no
     * username, orEmpty leaves both as empty strings.
     */
    fun prepareLinkOptions() {
        val videoCallUsername = userMergedResult?.userInfoResult?.result?.videoCallUsername.orEmpty()
        skypeCallback = videoCallUsername
        zoomCallback = videoCallUsername
    }

    /**
     * Thin wrappers that give the listeners and observers stable names for helpers defined further
     * down; each forwards its arguments unchanged.
     */
    fun styleFollowButton() = showFollowState()

    fun styleFollowingButton() = showFollowingState()

    fun updateAboutText(text: String) = setAboutText(text)

    fun scrollIntoView() = ensureScrollHeight()

    /**
     * Forwards to bindUserData; the HomeApiResult overload below converts first and then reaches
     * the same place.
     */
    fun bindMergedResult(mergedResult: HomeResult, hasUpdated: Boolean) = bindUserData(mergedResult, hasUpdated)

    /**
     * The core-variant profile loaders hand over a HomeApiResult; its status, failure, flag and the
     * profile record are carried into the HomeResult this screen binds.
     */
    fun bindMergedResult(mergedResult: HomeApiResult, hasUpdated: Boolean) {
        // A fresh HomeResult is made on each call, so anything not copied below keeps the value a
        // new HomeResult or UserInfo starts with. Company, division, street address, birthday,
        // hire date, time zone, custom fields, category and messaging entries are not copied, so
        // those rows and lines come only from those starting values.
        val homeResult = HomeResult()
        homeResult.status = mergedResult.status
        homeResult.throwable = mergedResult.throwable
        // The copied flag decides whether bindUserData does the full rebind or the shorter one.
        homeResult.setForGetUserApi(mergedResult.isForGetUserApi)
        val profile = mergedResult.userInfoResult?.result
        // With no profile record, no UserInfoResponse is attached, and bindUserData works with
        // whatever userInfoResult a new HomeResult starts with.
        if (profile != null) {
            val user = UserInfo()
            user.name = profile.name
            user.title = profile.title
            user.department = profile.department
            user.sfUserId = profile.sfUserId
            user.phoneExtension = profile.phoneExtension
            user.peopleId = profile.peopleId
            user.setIsFollowing(profile.isFollowing)
            user.setIsFavorited(profile.isFavorited)
            user.setCanFollow(profile.canFollow)
            user.phone = profile.phone
            user.mobile = profile.mobile
            user.email = profile.email
            user.img = profile.img
            user.location = profile.location
            // Permissions are rebuilt rather than shared. Only the app-manager flag is carried
            // over, and a missing permissions object counts as false.
            user.permissions = UserPermissions()
            user.permissions.setIsAppManager(profile.permissions?.isAppManager == true)
            user.segmentId = profile.segmentId
            user.videoCallUsername = profile.videoCallUsername
            user.videoCallProvider = profile.videoCallProvider
            user.about = profile.about
            user.profileImageUrl = profile.profileImageUrl
            // Both image fields take the source's profileImageUrl; bindUserData loads the Original
            // one and makes it tappable.
            user.profileImageUrlOriginal = profile.profileImageUrl
            // The source's coverImageUrl fills the Original cover field, which is the only cover
            // field bindUserData reads.
            user.coverImageUrlOriginal = profile.coverImageUrl
            user.setIsActive(profile.isActive)
            val userInfoResponse = UserInfoResponse()
            userInfoResponse.status = mergedResult.userInfoResult.status
            userInfoResponse.result = user
            homeResult.userInfoResult = userInfoResponse
        }
        bindUserData(homeResult, hasUpdated)
    }

    /**
     * Returns the value of profileViewModelLazy, creating it on the first call; the cast throws if
     * that value is not a RecognitionViewModel.
     */
    fun getRecognitionViewModel(): RecognitionViewModel {
        return profileViewModelLazy.value as RecognitionViewModel
    }

    fun bindUserData(userMergedResult: HomeResult, hasUpdated: Boolean) {
        // Stored before the null check, so mergedResult and sfUserId follow even an empty result.
        // Every stored view is dereferenced with !!, so this must run after onCreateView has
        // filled the view fields.
        this.userMergedResult = userMergedResult
        val userResult = userMergedResult.userInfoResult
        if (userResult != null) {
            rootViewRef?.get()?.findViewById<View>(R.id.rLayoutNodataAvailable)?.hideView()
            // Only a result flagged isForGetUserApi rebinds the header, photos, contacts and about
            // section. Any other non-null result takes the shorter branch at the end, which
            // refreshes the fields list and the recognition observers.
            if (this.userMergedResult?.isForGetUserApi == true) {
                endorseLayout?.hideView()
                publishedContentLayout?.hideView()
                managerAndReportsLayout?.hideView()
                // On a first load (hasUpdated false), skeleton placeholders take the place of the
                // three sections hidden above; bindEndorsements later shows endorseLayout when
                // there are endorsements.
                if (!hasUpdated) {
                    skeletonEndorseLayout?.showView()
                    skeletonOrgLayout?.showView()
                    skeletonContentLayout?.showView()
                }

                val result = userMergedResult.userInfoResult.result
                // The scroll view starts GONE from onCreateView; only this branch shows it, and
                // the no-data branch keeps it hidden.
                scrollView!!.visibility = View.VISIBLE

                if (AppUtils.isValidString(result.peopleId)) {
                    profileId = result.peopleId
                }

                profileId = result.peopleId
                // userName feeds the other-person endorsement sentences in bindEndorsements, so
                // endorsements bound before this show an empty name.
                userName = result.name ?: ""
                headerTextView!!.text = result.name

                // Fills the custom-field rows from the same record before the header is written.
                populateProfileFields(result)
                //Cover Image
                val coverImageUrl = Ref.ObjectRef<String>()
                coverImageUrl.element = result.coverImageUrlOriginal

                // There are three layouts. With a cover URL, the cover is shown and the picture
                // block gets a -30dp top margin so it overlaps the cover's lower edge. For another
                // person without a cover, the cover is hidden and the picture block gets a 20dp
                // top margin. The own profile without a cover still shows the cover area, beside
                // coverAddButton shown further down, with the overlapping margin. Only the first
                // case gets a cover click listener.
                if (AppUtils.isValidString(coverImageUrl.element)) {
                    coverLayout!!.visibility = View.VISIBLE
                    profileCoverImage!!.visibility = View.VISIBLE
                    val layoutParams = profilePicLayout!!.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, AppUtils.dpToPxInt(-30f), 0, AppUtils.dpToPxInt(12f))
                    profilePicLayout!!.layoutParams = layoutParams
                    profileCoverImage!!.setOnClickListener(ClickDispatcher(4, coverImageUrl, this))
                } else if (!isSelf) {
                    coverLayout!!.visibility = View.GONE
                    val layoutParams = profilePicLayout!!.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, AppUtils.dpToPxInt(20f), 0, AppUtils.dpToPxInt(11f))
                    profilePicLayout!!.layoutParams = layoutParams
                } else {
                    coverLayout!!.visibility = View.VISIBLE
                    profileCoverImage!!.visibility = View.VISIBLE
                    val layoutParams = profilePicLayout!!.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, AppUtils.dpToPxInt(-30f), 0, AppUtils.dpToPxInt(12f))
                    profilePicLayout!!.layoutParams = layoutParams
                }
                val picasso = picasso
                // Blank or null URLs become null, which Picasso treats as no request and only sets
                // a placeholder if one is given; an empty or whitespace path passed as a String
                // would make Picasso throw instead.
                val coverRequest = picasso.load(coverImageUrl.element?.takeIf { it.isNotBlank() })
                // Picasso's centerCrop needs fit or resize, and fit waits until profileCoverImage
                // is measured, then decodes at its size.
                coverRequest.fit()
                coverRequest.centerCrop()
                // The null second argument means no callback on success or failure.
                coverRequest.into(profileCoverImage, null)

                //Profile Image
                if (AppUtils.isValidString(result.profileImageUrlOriginal) &&
                    result.profileImageUrlOriginal != "http://intranet.example"
                ) {
                    // The tap target on the picture is set only for a valid URL that is not the
                    // one fixed address compared above; otherwise any earlier listener stays in
                    // place.
                    profileImageUrl = result.profileImageUrlOriginal
                    profilePic!!.setOnClickListener(
                        ProfileActionClickListener(
                            result,
                            this,
                            1
                        )
                    )
                }

                // Runs whatever the URL check decided, so an invalid or excluded URL still goes to
                // loadProfileImage.
                AppUtils.loadProfileImage(
                    result.profileImageUrlOriginal,
                    requireContext(),
                    profilePic,
                    picasso
                )

                if (result.isAppManager) {
                    designationTextView!!.visibility = View.VISIBLE
                    // Kotlin's uppercase() uses the invariant locale, not the device's.
                    designationTextView!!.text = getString(R.string.profile_role).uppercase()
                } else {
                    designationTextView!!.visibility = View.GONE
                }
                titleTextView!!.text = result.name
                // Built line by line. Title and department join with " - ", or the valid one
                // stands alone. Next comes "division - company" on a new line if both are valid;
                // otherwise company and division each get their own line. Street and location
                // follow. Example: title Lead, department Sales, division North, company Main, no
                // street and location Floor 3 give "Lead - Sales\nNorth - Main\nFloor 3".
                var userInfo = ""
                if (AppUtils.isValidString(result.title) && AppUtils.isValidString(result.department)) {
                    userInfo = result.title + " - " + result.department
                } else {
                    if (AppUtils.isValidString(result.title)) {
                        userInfo = result.title
                    }
                    // If both title and department were valid, the branch above already joined
                    // them, so at most one of these two assignments applies here.
                    if (AppUtils.isValidString(result.department)) {
                        userInfo = result.department
                    }
                }
                if (AppUtils.isValidString(result.company) && AppUtils.isValidString(result.division)) userInfo =
                    "$userInfo\n${result.division} - ${result.company}" else {
                    // When company and division are not both valid, company comes before division,
                    // and each one starts the text if nothing has been collected yet.
                    if (StringUtils.isNotEmpty(result.company) && StringUtils.isNotEmpty(userInfo)) userInfo =
                        "$userInfo\n${result.company}" else if (
                        StringUtils.isNotEmpty(result.company)
                    ) userInfo = result.company
                    if (StringUtils.isNotEmpty(result.division) && StringUtils.isNotEmpty(userInfo)) userInfo =
                        "$userInfo\n${result.division}"
                    else if (StringUtils.isNotEmpty(result.division)) userInfo = result.division
                }
                if (StringUtils.isNotEmpty(result.streetAddress) && StringUtils.isNotEmpty(userInfo)) userInfo =
                    "$userInfo\n${result.streetAddress}"
                else if (StringUtils.isNotEmpty(result.streetAddress)) userInfo = result.streetAddress
                if (StringUtils.isNotEmpty(result.location) && StringUtils.isNotEmpty(userInfo)) userInfo =
                    "$userInfo\n${result.location}"
                else if (StringUtils.isNotEmpty(result.location)) userInfo = result.location

                // With nothing collected, the location line is hidden rather than shown empty.
                if (AppUtils.isValidString(userInfo)) {
                    locationTextView!!.visibility = View.VISIBLE
                    locationTextView!!.text = userInfo
                } else {
                    locationTextView!!.visibility = View.GONE
                }

                // On the own profile, the follow block is hidden and both photo add buttons are
                // shown. The about edit entry also needs the shared-preferences flag
                // isAboutEditible (true when unset) and a network connection.
                if (isSelf) {
                    followLayout!!.visibility = View.GONE
                    profilePicAddButton!!.visibility = View.VISIBLE
                    coverAddButton!!.visibility = View.VISIBLE
                    if (AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean(
                            "isAboutEditible",
                            true
                        )
                        && AppUtils.isNetworkAvailable()
                    ) {
                        editAboutLayout!!.visibility = View.VISIBLE
                    } else {
                        // On wide layouts, the separator line under the about block is hidden
                        // together with the edit entry; bindEndorsements shows it again when there
                        // are endorsements.
                        if (AppUtils.isWideLayout(context)) {
                            rootViewRef!!.get()!!.findViewById<View>(R.id.aboutLastline).visibility = View.GONE
                        }
                        editAboutLayout!!.visibility = View.GONE
                    }
                } else {
                    followLayout!!.visibility = View.VISIBLE
                    profilePicAddButton!!.visibility = View.GONE
                    coverAddButton!!.visibility = View.GONE
                    editAboutLayout!!.visibility = View.GONE
                }
                // The view tag records the favourite state. toggleFavorite reads "enabled" to
                // decide whether to unfavourite, so the tag and the icon must change together.
                if (result.isFavorited) {
                    favoriteImageView!!.tag = "enabled"
                    favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_selected)
                } else {
                    favoriteImageView!!.tag = "disabled"
                    AppUtils.tintLikedIcon(R.drawable.favourites_profile_unselected, context)
                    favoriteImageView!!.setBackgroundResource(R.drawable.favourites_profile_unselected)
                }

                // For another person, the follow button reflects isFollowing through the two state
                // methods, which also set its tag to "following" or "follow".
                if (!isSelf) {
                    followButton!!.visibility = View.VISIBLE
                    if (result.isFollowing) {
                        showFollowingState()
                    } else {
                        showFollowState()
                    }
                } else {
                    followButton!!.visibility = View.GONE
                    followLayout!!.visibility = View.GONE
                }

                // The listener is attached even on the own profile, where the button is hidden,
                // and it captures this result.
                followButton!!.setOnClickListener(
                    ProfileActionClickListener(this, result, 2)
                )
                // Cleared even when the contact section ends up hidden, so a person without
                // messaging entries leaves the list empty instead of keeping the previous person's
                // rows.
                socialFieldsList.clear()
                //Phone Section
                if (!AppUtils.isValidString(result.mobile) && !AppUtils.isValidString(result.phone)
                    && !AppUtils.isValidString(result.email) && result.listOfIMDetails.isNullOrEmpty()
                ) {
                    // Reached only when mobile, phone and email are all invalid and there are no
                    // messaging entries.
                    callEmailLayout!!.visibility = View.GONE
                } else {
                    callEmailLayout!!.visibility = View.VISIBLE

                    // Each button shows only for its own valid value.
                    mobileButton!!.visibility = if (AppUtils.isValidString(result.mobile)) View.VISIBLE else View.GONE

                    landlineButton!!.visibility = if (AppUtils.isValidString(result.phone)) View.VISIBLE else View.GONE

                    emailButton!!.visibility = if (AppUtils.isValidString(result.email)) View.VISIBLE else View.GONE

                    // Zoom and Skype stay hidden on every full bind, though their click listeners
                    // are still attached further down.
                    zoomButton!!.visibility = View.GONE

                    skypeButton!!.visibility = View.GONE

                    // New IM entries are appended on each full bind after socialFieldsList is
                    // cleared above, so repeated binds do not add the same rows again. The id is
                    // lower-cased and then capitalised for display, e.g. "SLACK" becomes "Slack".
                    if (!result.listOfIMDetails
                            .isNullOrEmpty()
                    ) {
                        for (imDetail in result.listOfIMDetails) {
                            socialFieldsList.add(
                                SocialModel(
                                    imDetail.instantMessagingId.lowercase(Locale.ROOT).capitalize(),
                                    imDetail.instantMessagingName
                                )
                            )
                        }
                    }
                }

                // Posted to the UI thread, and skipped when the fragment has no activity; it runs
                // after socialFieldsList has been refilled.
                activity?.runOnUiThread(ActionRunnable(this, 19))

                //About Section
                if (AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean(
                        "isAboutMeDisplayOn",
                        true
                    )
                    && (isSelf || AppUtils.isValidString(result.about))
                ) {
                    aboutLayout!!.visibility = View.VISIBLE

                    if (AppUtils.isValidString(result.about)) {
                        editAboutTextView!!.text = getString(R.string.profile_about_edit)
                        aboutTextView!!.visibility = View.VISIBLE
                        aboutTextView!!.text = result.about
                    } else {
                        editAboutTextView!!.text = getString(R.string.common_alert_add)
                        aboutTextView!!.visibility = View.GONE
                        aboutTextView!!.text = ""
                    }
                } else {
                    aboutLayout!!.visibility = View.GONE
                }

                // All these listeners are created fresh on each full bind, and the ones given
                // result act on this bound record.
                favoriteImageView!!.setOnClickListener(ProfileClickListener(this, 4))
                editAboutLayout!!.setOnClickListener(ProfileActionClickListener(this, result, 3))
                mobileButton!!.setOnClickListener(ProfileActionClickListener(this, result, 4))
                landlineButton!!.setOnClickListener(ProfileActionClickListener(result, this, 5))
                emailButton?.setOnClickListener(ProfileActionClickListener(this, result, 6))
                zoomButton!!.setOnClickListener(ProfileClickListener(this, 5))
                skypeButton!!.setOnClickListener(ProfileClickListener(this, 2))

                slackButton?.setOnClickListener(ProfileClickListener(this, 3))
                msTeamsButton?.setOnClickListener(ProfileActionClickListener(this, result, 0))

            } else {
                // The shorter branch for results not flagged isForGetUserApi: only the profile
                // fields are refreshed and, when enabled, the awards LiveData is observed.
                val result = userMergedResult.userInfoResult.result
                populateProfileFields(result)
                // Kotlin's && binds tighter than ||, so this reads as "enabled and app type 1, or
                // app type 2 and enabled"; with the view disabled, or app type 3, nothing is
                // observed. onCreateView checks the same condition.
                if (AppPreferences.getInstance().isManagerAndEmployeeViewEnabled && AppContext.instance.appType == 1 || AppContext.instance.appType == 2 && AppPreferences.getInstance().isManagerAndEmployeeViewEnabled) {
                    getRecognitionViewModel().awards.observe(
                        viewLifecycleOwner,
                        Observer(ProfileUpdateHandler(this, 3))
                    )
                }
            }
        } else {
            // With no user record, the scroll view is hidden and the no-data block is shown with
            // the generic empty-list message.
            scrollView!!.visibility = View.GONE
            val view = rootViewRef!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)
            view!!.visibility = View.VISIBLE
            noresultstextview.text = getString(R.string.common_no_list_item)
        }
    }

    fun hideSkeleton() = hideShimmer()

    /**
     * Guarded by isAdded, so a late call after detach leaves the view alone; stopShimmer ends the
     * animation as well as hiding the layout.
     */
    fun hideShimmer() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.GONE
            skeletonLayout!!.stopShimmer()
        }
    }

    fun toggleFavorite() {
        if (AppUtils.isNetworkAvailable()) {
            // The request parameters are the person's profileId and an action name.
            val createAccountParams = WeakHashMap<String, Any>()
            createAccountParams["peopleId"] = profileId
            // The favourite icon's tag decides the direction: "enabled" sends unFavoritePeople,
            // and anything else sends favoritePeople. isFavoriting and the follow-change notice
            // are updated before the request result arrives.
            if (favoriteImageView?.tag == "enabled") {
                isFavoriting = false
                createAccountParams["action"] = "unFavoritePeople"
                AppUtils.notifyFollowChanged(profileId, false)
                favoriteViewModel?.postFavoriteAction(createAccountParams)
            } else {
                isFavoriting = true
                createAccountParams["action"] = "favoritePeople"
                AppUtils.notifyFollowChanged(profileId, true)
                favoriteViewModel?.postFavoriteAction(createAccountParams)
            }
        } else {
            // Offline, nothing is sent and the network error is shown instead; the host must be a
            // NetworkActivity or the cast throws.
            CommonUtils.showZeusNetworkError(
                "ERROR_INTERNETCONNECTION",
                activity as NetworkActivity
            )
        }
    }

    /**
     * Scrolls down just enough for the visible rect's bottom to reach 750dp. getDrawingRect gives
     * the scroll offset plus the view's height, so if 750dp is 1500 px and the bottom is 1200 px,
     * it scrolls by 300 px. At or beyond the minimum it does nothing.
     */
    fun ensureScrollHeight() {
        val scrollViewMinHeight = AppUtils.dpToPxInt(750f)
        val rec = Rect()
        scrollView?.getDrawingRect(rec)
        val scrollViewHeight = rec.bottom
        if (scrollViewHeight < scrollViewMinHeight) {
            scrollView?.scrollBy(0, scrollViewMinHeight - scrollViewHeight)
        }
    }

    /**
     * Rebuilds profileFieldsList from the record in a fixed order: custom fields with a valid
     * value, category, birthday, hire date, local time, location, division, company. The same list
     * backs profileFieldsAdapter, and the section is hidden when the list ends up empty.
     */
    fun populateProfileFields(userResult: UserInfo) {
        val dataList = profileFieldsList
        if (dataList.isNotEmpty()) dataList.clear()

        //Custom Field
        if (userResult.listOfCustomFields != null && userResult.listOfCustomFields.isNotEmpty()) {
            userResult.listOfCustomFields
                .forEach {
                    // Custom fields with an invalid value are dropped rather than shown empty.
                    if (AppUtils.isValidString(it.value)) dataList.add(it)
                }
        }

        // The category row takes its label from the stored singular people-category name.
        if (userResult.userCategory != null && AppUtils.isValidString(userResult.userCategory.name)) {
            dataList.add(
                CustomFieldsModel(
                    AppPreferences.getPeopleCategoryNameSingular(),
                    userResult.userCategory.name,
                    false,
                    ""
                )
            )
        }

        // The birthday is parsed with the pattern MM-dd and shown as MMM, dd in the default
        // locale. If parsing throws, the row is still added with an empty value.
        if (AppUtils.isValidString(userResult.birthday)) {
            val birthDayLabel = getString(R.string.profile_details_birthday)
            var birthDate: String
            val birthFormat: DateFormat = SimpleDateFormat("MM-dd")

            try {
                val time = birthFormat.parse(userResult.birthday).time

                val date = Date(time)
                birthDate = SimpleDateFormat("MMM, dd").format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.logException(e)
                birthDate = ""
            }
            dataList.add(CustomFieldsModel(birthDayLabel, birthDate, false, ""))
        }

        //Hired Date
        if (AppUtils.isValidString(userResult.hireDate)) {
            val hireDateLabel = getString(R.string.profile_details_hire_date)
            // The row is added with whatever hireDateFormat returns.
            val hireDate = AppUtils.hireDateFormat(userResult.hireDate)
            dataList.add(CustomFieldsModel(hireDateLabel, hireDate, false, ""))
        }

        //Local Time
        val timezoneDetails = userResult.timezoneDetails
        // The local-time row needs a time zone name. It shows the current instant plus
        // timezoneOffset milliseconds, formatted as hh:mma in the zone named by
        // timezoneDetails.offset, with the name appended in parentheses when it is valid.
        if (timezoneDetails != null && timezoneDetails.name != null) {
            val localTimeLabel = getString(R.string.profile_details_local_time)
            var convertedTimeDate = ""
            try {
                // A null timezoneOffset fails the !! below, and the catch turns that into an empty
                // row; an id that TimeZone.getTimeZone cannot understand gives GMT.
                val milliseconds = userResult.timezoneOffset
                val symbols =
                    DateFormatSymbols(Locale.getDefault())
                // The AM/PM markers come from the app's strings, while the pattern itself uses an
                // English locale.
                symbols.amPmStrings = arrayOf(getString(R.string.am), getString(R.string.pm))
                val sdf = SimpleDateFormat("hh:mma", Locale.ENGLISH)
                // Use the offset of the user's time zone
                sdf.timeZone =
                    TimeZone.getTimeZone(userResult.timezoneDetails.offset)
                sdf.dateFormatSymbols = symbols
                val stringDateTime = sdf.format(
                    Date(
                        Calendar.getInstance()
                            .timeInMillis + milliseconds!!.toInt()
                    )
                ).toString()
                convertedTimeDate = if (AppUtils.isValidString(userResult.timezoneDetails.name)) stringDateTime + " (" + userResult.timezoneDetails
                    .name + ")" else stringDateTime
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.logException(e)
            }
            // Added even after an exception, with an empty time in that case.
            dataList.add(CustomFieldsModel(localTimeLabel, convertedTimeDate, false, ""))
        }

        //Location
        if (AppUtils.isValidString(userResult.location)) {
            val locationLabel = getString(R.string.common_location)
            dataList.add(CustomFieldsModel(locationLabel, userResult.location, false, ""))
        }

        //Division
        if (AppUtils.isValidString(userResult.division)) {
            val divisionLabel = getString(R.string.profile_details_division)
            dataList.add(CustomFieldsModel(divisionLabel, userResult.division, false, ""))
        }

        //Company
        if (AppUtils.isValidString(userResult.company)) {
            val companyLabel = getString(R.string.profile_details_company)
            dataList.add(CustomFieldsModel(companyLabel, userResult.company, false, ""))
        }

        // Visibility follows the list just built, then the adapter is told that the whole data set
        // changed; profileFieldsAdapter and profileFieldsLayout must already be set by
        // onCreateView.
        if (dataList.isNotEmpty()) profileFieldsLayout!!.visibility = View.VISIBLE else profileFieldsLayout!!.visibility = View.GONE
        profileFieldsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sorts the endorsements in place with SortComparator(8) and writes one sentence naming up to
     * three expertise names. Own-profile and other-person strings differ in whether userName is
     * included. The first entry's expertise must be non-null.
     */
    fun bindEndorsements(result: MutableList<Endorsement>) {
        if (result.isNotEmpty()) {
            Collections.sort(result, SortComparator(8))
            endorseLayout!!.visibility = View.VISIBLE

            if (AppUtils.isWideLayout(context)) {
                rootViewRef!!.get()!!.findViewById<View>(R.id.aboutLastline).visibility = View.VISIBLE
            }

            if (!isSelf) {
                linesbelowAbout.visibility = View.GONE
                lineEndorseAbove.visibility = View.VISIBLE
            }
            // The first entry after sorting decides whether anything is shown; a null expertise
            // here throws.
            val expertise: Expertise2 =
                result[0].expertise!!

            if (AppUtils.isValidString(expertise.name)) {
                getRecognitionViewModel().hasExpertise = true

                // With more than three entries, the sentence shows the top three names in bold,
                // the count of the rest and a clickable view-all text; with five entries the count
                // passed is "2".
                if (result.size > 3) {
                    // get top 3 expertise
                    val top3Expertise =
                        result[0].expertise!!
                            .name + ", " + result[1].expertise!!.name + ", " + result[2].expertise!!.name
                    val expertise2Str =
                        "<b>$top3Expertise</b>"

                    // views all expertise
                    val endorsementalpha = requireContext().getString(R.string.profile_view_all_expertise)
                    // The view-all text gets the primary colour through a font tag. After the HTML
                    // is parsed, the span is placed by searching the plain result for that same
                    // localized string, so the string must appear verbatim; otherwise indexOf
                    // gives -1 and setSpan throws.
                    val boldText = "<font color=" + AppPreferences.getPrimaryColor() + ">" + endorsementalpha
                    val noUnderlineClickableSpan = NoUnderlineClickableSpan(1)

                    val ss: SpannableString

                    ss = if (isSelf) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            SpannableString(
                                a2_2.c(
                                    getString(
                                        R.string.profile_self_endorse_for_and_more,
                                        expertise2Str,
                                        "" + (result.size - 3),
                                        boldText
                                    )
                                )
                            )
                        } else {
                            // Below API 24, the single-argument Html.fromHtml parses the same
                            // string.
                            SpannableString(
                                Html.fromHtml(
                                    getString(
                                        R.string.profile_self_endorse_for_and_more,
                                        expertise2Str,
                                        "" + (result.size - 3),
                                        boldText
                                    )
                                )
                            )
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            SpannableString(
                                a2_2.c(
                                    getString(
                                        R.string.profile_user_endorse_for_and_more,
                                        userName,
                                        expertise2Str,
                                        "" + (result.size - 3),
                                        boldText
                                    )
                                )
                            )
                        } else {
                            SpannableString(
                                Html.fromHtml(
                                    getString(
                                        R.string.profile_user_endorse_for_and_more,
                                        userName,
                                        expertise2Str,
                                        "" + (result.size - 3),
                                        boldText
                                    )
                                )
                            )
                        }
                    }

                    val firstIndexOfPredicate = ss.toString().indexOf(endorsementalpha)
                    val lastIndexOfPredicate = ss.toString().indexOf(endorsementalpha)
                    ss.setSpan(
                        (noUnderlineClickableSpan),
                        firstIndexOfPredicate,
                        endorsementalpha.length + lastIndexOfPredicate,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The SPANNABLE buffer type together with LinkMovementMethod is what makes the
                    // clickable span respond to taps.
                    endorseTextView!!.setText(ss, TextView.BufferType.SPANNABLE)
                    endorseTextView!!.movementMethod = LinkMovementMethod.getInstance()
                } else if (result.size == 3) {
                    // set name
                    val leadingExpertise =
                        "<b>" + result[0].expertise!!
                            .name + ", " + result[1].expertise!!.name + "</b>"
                    val lastExpertise =
                        "<b>" + result[2].expertise!!.name + "</b>"

                    // With exactly three entries, the first two names share one bold run and the
                    // third gets its own, filling the two slots of the "for and" strings. Two
                    // entries use the same strings with one name per slot.
                    if (isSelf) {
                        endorseTextView!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a2_2.c(
                                getString(
                                    R.string.profile_self_endorse_for_and,
                                    leadingExpertise,
                                    lastExpertise
                                )
                            )
                        } else {
                            Html.fromHtml(
                                getString(
                                    R.string.profile_self_endorse_for_and,
                                    leadingExpertise,
                                    lastExpertise
                                )
                            )
                        }
                    } else {
                        endorseTextView!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a2_2.c(
                                getString(
                                    R.string.profile_user_endorse_for_and,
                                    userName,
                                    leadingExpertise,
                                    lastExpertise
                                )
                            )
                        } else {
                            Html.fromHtml(
                                getString(
                                    R.string.profile_user_endorse_for_and,
                                    userName,
                                    leadingExpertise,
                                    lastExpertise
                                )
                            )
                        }
                    }
                } else if (result.size == 2) {
                    // set name
                    val leadingExpertise =
                        "<b>" + result[0].expertise!!.name + "</b>"
                    val lastExpertise =
                        "<b>" + result[1].expertise!!.name + "</b>"

                    if (isSelf) {
                        endorseTextView!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a2_2.c(
                                getString(
                                    R.string.profile_self_endorse_for_and,
                                    leadingExpertise,
                                    lastExpertise
                                )
                            )
                        } else {
                            Html.fromHtml(
                                getString(
                                    R.string.profile_self_endorse_for_and,
                                    leadingExpertise,
                                    lastExpertise
                                )
                            )
                        }
                    } else {
                        endorseTextView!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a2_2.c(
                                getString(
                                    R.string.profile_user_endorse_for_and,
                                    userName,
                                    leadingExpertise,
                                    lastExpertise
                                )
                            )
                        } else {
                            Html.fromHtml(
                                getString(
                                    R.string.profile_user_endorse_for_and,
                                    userName,
                                    leadingExpertise,
                                    lastExpertise
                                )
                            )
                        }
                    }
                } else if (result.size == 1 && result[0].expertise != null) {
                    // A single endorsement uses the one-slot strings.
                    if (isSelf) {
                        endorseTextView!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a2_2.c(
                                getString(
                                    R.string.profile_self_endorse_for,
                                    "<b>" + result[0].expertise!!.name + "</b>"
                                )
                            )
                        } else {
                            Html.fromHtml(
                                getString(
                                    R.string.profile_self_endorse_for,
                                    "<b>" + result[0].expertise!!.name + "</b>"
                                )
                            )
                        }
                    } else {
                        endorseTextView!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            a2_2.c(
                                getString(
                                    R.string.profile_user_endorse_for,
                                    userName,
                                    "<b>" + result[0].expertise!!.name + "</b>"
                                )
                            )
                        } else {
                            Html.fromHtml(
                                getString(
                                    R.string.profile_user_endorse_for,
                                    userName,
                                    "<b>" + result[0].expertise!!.name + "</b>"
                                )
                            )
                        }
                    }
                } else {
                    getRecognitionViewModel().hasExpertise = false
                    endorseLayout!!.visibility = View.GONE
                }
            } else {
                // A blank first expertise name hides the section and clears hasExpertise.
                endorseLayout!!.visibility = View.GONE
                getRecognitionViewModel().hasExpertise = false
            }
            // The click listener gets the whole sorted list, whichever sentence was chosen.
            endorseTextView!!.setOnClickListener(ClickDispatcher(3, result, this))
        } else {
            // With no endorsements the section is hidden, and hasExpertise is left unchanged.
            endorseLayout!!.visibility = View.GONE
        }
    }

    /**
     * Opens a chooser for one image. It also makes a fresh cache file and offers that file's
     * content URI as EXTRA_OUTPUT, but the 1234 result is handled from the returned data URI, not
     * from this file.
     */
    fun openImageChooser(context: Context) {
        val pickIntent = Intent()
        pickIntent.setType("image/*")
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        pickIntent.action = Intent.ACTION_GET_CONTENT

        // Each call makes a new, time-named file in the external cache; earlier files are not
        // removed here.
        fileCover = File(
            requireActivity().externalCacheDir,
            System.currentTimeMillis().toString() + ".png"
        )
        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException when no FileProvider with that authority covers the external
        // cache path.
        val fileCoverUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            fileCover
        )

        // Add the URI so the picker knows where to store the photo
        pickIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            fileCoverUri
        )

        pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivityForResult(
            Intent.createChooser(pickIntent, resources.getString(R.string.chooser_title_selectpicture)
            ), 1234
        )
    }

    /**
     * The camera writes the full image into fileCover through EXTRA_OUTPUT; on RESULT_OK,
     * onActivityResult uploads that file with setAsProfile true.
     */
    fun openCamera(context: Context) {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Create the File where the photo should go
        fileCover = File(
            activity?.externalCacheDir,
            System.currentTimeMillis().toString() + ".png"
        )
        val fileCoverUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            fileCover
        )
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileCoverUri)
        startActivityForResult(takePictureIntent, requestCodeCapture)
    }

    /**
     * Shows the text with the edit label, or, for blank or null text, clears and hides the view
     * and switches the label to add.
     */
    fun setAboutText(text: String?) {
        if (AppUtils.isValidString(text)) {
            aboutTextView!!.visibility = View.VISIBLE
            aboutTextView!!.text = text
            editAboutTextView!!.text = getString(R.string.profile_about_edit)
        } else {
            aboutTextView!!.text = ""
            aboutTextView!!.visibility = View.GONE
            editAboutTextView!!.text = getString(R.string.common_alert_add)
        }
    }

    /**
     * Reloads the given URL into this screen's picture and, depending on the host activity's class
     * name, into the host's own profile image view. Any failure, including a cast that does not
     * match the host, is logged and swallowed.
     */
    fun updateProfileImage(fileURL: String?) {
        val picasso = picasso
        try {
            profileImageUrl = fileURL
            AppUtils.loadProfileImage(
                fileURL,
                requireContext(),
                profilePic,
                picasso
            )
            // localClassName is matched by substring, in this order; a host that matches none
            // updates only this screen.
            if (requireActivity().localClassName.contains("Home_BaseActivity")) {
                AppUtils.loadProfileImage(
                    fileURL,
                    requireContext(),
                    (activity as Home_BaseActivity?)!!.profileImageView,
                    picasso
                )
            } else if (requireActivity().localClassName.contains("DetailActivity_All")) {
                AppUtils.loadProfileImage(
                    fileURL,
                    requireContext(),
                    (activity as DetailActivity_All?)!!.profileImageView,
                    picasso
                )
            } else if (requireActivity().localClassName.contains("SearchDetailBase_Activity")) {
                AppUtils.loadProfileImage(
                    fileURL,
                    requireContext(),
                    (activity as SearchDetailBase_Activity?)!!.profileImageView,
                    picasso
                )
            } else if (requireActivity().localClassName.contains("SiteDetailBase_Activity")) {
                AppUtils.loadProfileImage(
                    fileURL,
                    requireContext(),
                    (activity as SiteDetailBase_Activity?)!!.profileImageView,
                    picasso
                )
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Shows the chosen file at once in the cover view, then converts it on an I/O thread into a
     * new cache file and hands the outcome on the main thread to DispatchLambda, together with the
     * file and setAsProfile; errors go to ON_UPLOAD_ERROR. A null file throws at once.
     */
    fun uploadCoverImage(selectedImage: File?, setAsProfile: Boolean) {
        val request = picasso.load("file://" + selectedImage!!.absolutePath)
        // RGB_565 uses two bytes per pixel instead of four, at the cost of transparency.
        request.config(Bitmap.Config.RGB_565)
        request.fit()
        request.centerCrop()
        request.into(profileCoverImage, null)

        // The original extension is passed to the conversion along with the destination path.
        val extension = selectedImage.extension

        destinationPath = File(
            requireActivity().externalCacheDir,
            System.currentTimeMillis().toString() + ".png"
        ).absolutePath

        val fileConverter = a_2()
        // Flowable.defer builds the source only when it is subscribed, so the conversion itself
        // starts on the io scheduler.
        val disposable = Flowable.defer(t_2(fileConverter, selectedImage, extension, destinationPath, 4))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer(DispatchLambda(9, selectedImage, this, setAsProfile)),
                Consumer(MultiLambda.ON_UPLOAD_ERROR)
            )

        // Kept in disposables, which is released only in onDestroy.
        disposables.add(disposable)
    }

    override fun clickedLink(link: String, i: Int) {
        val formattedUrl =
            if (link.startsWith("http://") || link.startsWith("https://")) Uri.parse(
                link
            ) else Uri.parse(
                "http://$link"
            )
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = formattedUrl
        requireActivity().startActivity(openURL)
    }

    /**
     * Request codes handled here: 203 reloads the stored profile image URL, requestCodeCapture
     * (2230) uploads the camera photo already written to fileCover, 223 reads an edited about text
     * from the "MESSAGE" extra, and 1234 resolves a picked gallery image to a file path.
     * A capture is uploaded only when resultCode is RESULT_OK, so a cancelled capture is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Results that arrive while the fragment is not added are ignored, but super still
        // receives every result.
        if (isAdded) {
            try {
                if (requestCode == 203) {
                    updateProfileImage(AppPreferences.getSmallPhotoUrl())
                } else if (requestCode == requestCodeCapture) {
                    if (resultCode == Activity.RESULT_OK) uploadCoverImage(fileCover, true)
                } else if (requestCode == 223) {
                    if (data != null) {
                        val msg = data.getStringExtra("MESSAGE")
                        if (msg != null) {
                            setAboutText(msg)
                        }
                    }
                } else if (requestCode == 1234) {
                    // A null Intent here throws inside the try block and ends in the catch. A
                    // picked URI that cannot be turned into a path shows the unsupported-file
                    // toast, and a path whose file does not exist is dropped silently.
                    if (data!!.data != null) {
                        val selectedImage = DrawableUtils.getPathFromUri(
                            context, data.data
                        )
                        if (selectedImage != null) {
                            val file = File(selectedImage)
                            if (file.exists()) {
                                uploadCoverImage(file, false)
                            }
                        } else {
                            Toast.makeText(activity, getString(R.string.common_filenotsupported), Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while handling a result stops the skeleton shimmer and is logged.
                hideShimmer()
                e.printStackTrace()
                CrashReporter.logException(e)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Inflates the layout, looks up and stores the views, decides isSelf, creates the view models
     * and subscriptions, then starts the first load: a network profile load with the skeleton
     * shimmering, or the offline load task.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's own layout parameters from XML are not resolved
        // against the container.
        rootViewRef = WeakReference(
            inflater.inflate(R.layout.profile_redesign, null)
        )

        AppUtils.tintCloseAllIcon(R.drawable.ic_menu_camera, context)

        // The argument is always present when the fragment is built through getInstance, which
        // stores an empty string for null.
        profileId = requireArguments().getString("profileId")!!

        // made by the repository factory: its constructor takes the profile repository
        profileStateViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("profileFollowFavoriteRepository", 2)).get(ProfileStateViewModel::class.java)

        // It is the own profile when the id is empty or equals the signed-in people id; only then
        // is the id replaced and the profile view logged to analytics.
        if (AppUtils.isValidString(profileId) && profileId != AppPreferences.getPeopleId()) {
            isSelf = false
        } else {
            profileId = AppPreferences.getPeopleId()
            AnalyticsLogger.logEventProfileViewClick(AppPreferences.getPeopleId())
            AnalyticsLogger.getInstance().logScreenView(
                activity, UserProfileScreen.User_Profile.toString(), null
            )
        }

        // The main skeleton cast is strict, so the layout must contain that view; the three
        // section skeletons use as? and stay null if absent.
        skeletonLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout
        skeletonEndorseLayout = rootViewRef?.get()?.findViewById<View>(R.id.skeletonLayoutEndorse) as? ConstraintLayout
        skeletonOrgLayout = rootViewRef?.get()?.findViewById<View>(R.id.skeletonLayoutOrg) as? ConstraintLayout
        skeletonContentLayout = rootViewRef?.get()?.findViewById<View>(R.id.skeletonLayoutContent) as? ConstraintLayout
        val skeletonRecognitionAward =
            rootViewRef?.get()?.findViewById<View>(R.id.skeletonRecognitionAward) as? ConstraintLayout

        val toolbar = rootViewRef!!.get()!!.findViewById<View>(R.id.toolbar) as Toolbar
        headerTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.textviewHeader) as TextView
        toolbar.setBackgroundColor(AppPreferences.getPrimaryColor())
        val backbutton_action =
            rootViewRef!!.get()!!.findViewById<View>(R.id.backbutton_action) as RelativeLayout

        profileCoverImage = rootViewRef!!.get()!!.findViewById<View>(R.id.profileCoverImage) as ImageView
        profilePic = rootViewRef!!.get()!!.findViewById<View>(R.id.peopleProfilePic) as ImageView
        favoriteImageView = rootViewRef!!.get()!!.findViewById<View>(R.id.favoriteImageView) as ImageView
        mobileButton = rootViewRef!!.get()!!.findViewById<View>(R.id.profileMobileButton) as ImageView
        landlineButton = rootViewRef!!.get()!!.findViewById<View>(R.id.profileLandlineButton) as ImageView
        emailButton = rootViewRef!!.get()!!.findViewById<View>(R.id.profileEmailButton) as ImageView
        skypeButton = rootViewRef!!.get()!!.findViewById<View>(R.id.profileVideoCallButtonSkype) as ImageView
        zoomButton = rootViewRef!!.get()!!.findViewById<View>(R.id.profileVideoCallButtonZoom) as ImageView
        slackButton = rootViewRef?.get()?.findViewById<View>(R.id.iconSlack) as ImageView
        msTeamsButton = rootViewRef?.get()?.findViewById<View>(R.id.iconMsTeam) as ImageView
        AppUtils.tintCloseAllIcon(R.drawable.mobile_profile, context)
        AppUtils.tintCloseAllIcon(R.drawable.landline_profile, context)
        AppUtils.tintCloseAllIcon(R.drawable.email_profile, context)
        AppUtils.tintCloseAllIcon(R.drawable.zoom_profile, context)
        AppUtils.tintCloseAllIcon(R.drawable.skype_profile, context)

        managerPic = rootViewRef!!.get()!!.findViewById<View>(R.id.managerProfilePic) as ImageView
        val directReportsImage = rootViewRef!!.get()!!.findViewById<View>(R.id.imageViewDirectReporty) as ImageView
        profilePicAddButton = rootViewRef!!.get()!!.findViewById<View>(R.id.profilePicAddButton) as ImageView
        coverAddButton = rootViewRef!!.get()!!.findViewById<View>(R.id.profileCoverAddButton) as ImageView
        threeDotsButton = rootViewRef?.get()?.findViewById<View>(R.id.profileThreeDots) as ImageView
        designationTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.textViewDesignation) as TextView
        titleTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.textViewTitle) as TextView
        locationTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.textViewLocation) as TextView
        aboutTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.aboutTextView) as TextView
        editAboutTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.editAboutTextView) as TextView
        showAllContentTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.showAllContentTextView) as TextView
        orgChartTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.viewInOrgChartTextView) as TextView
        endorseTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.endorseTextView) as TextView
        publishedContentTitle = rootViewRef!!.get()!!.findViewById<View>(R.id.publishedContentTitle) as TextView
        managerAndReportsTitle = rootViewRef!!.get()!!.findViewById<View>(R.id.managerAndReportsTitle) as TextView
        directReportsTitle = rootViewRef!!.get()!!.findViewById<View>(R.id.directReportyTitle) as TextView
        managerTitleTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.textViewManagerTitle) as TextView
        managerDesignationTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.textViewManagerDesignation) as TextView
        managerLocationTextView = rootViewRef!!.get()!!.findViewById<View>(R.id.textViewManagerLocation) as TextView
        val directReportsCount = rootViewRef!!.get()!!.findViewById<View>(R.id.directReportyCount) as TextView

        callEmailLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.call_email_message_layout) as LinearLayout
        aboutLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.about_layout) as LinearLayout
        editAboutLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.edit_about_layout) as LinearLayout
        endorseLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.endorse_layout) as LinearLayout
        showAllContentLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.showAllContentLayout) as LinearLayout
        profileFieldsLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.profileFields_layout) as LinearLayout
        socialLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.social_layout) as LinearLayout
        managerLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.managerLayout) as RelativeLayout
        directReportsLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.reportyLayout) as RelativeLayout
        membersContainer = rootViewRef!!.get()!!.findViewById<View>(R.id.listofmembers) as FrameLayout
        val viewAllDirectReportsLayout =
            rootViewRef!!.get()!!.findViewById<View>(R.id.relativelayoutReportyCount) as RelativeLayout
        orgChartLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.viewOrgChart_layout) as LinearLayout
        expertiseSeparator = rootViewRef?.get()?.findViewById<View>(R.id.expertiseSeperator) as LinearLayout
        profilePicLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.profilePicImageLayout) as RelativeLayout
        followLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.followLayout) as RelativeLayout
        coverLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.coverLayout) as ConstraintLayout
        orgChartLine = rootViewRef!!.get()!!.findViewById<View>(R.id.lineorgChart_reportyAbove) as View
        publishedContentLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.publishedContent_Layout) as View
        managerAndReportsLayout = rootViewRef!!.get()!!.findViewById<View>(R.id.managerAndReports_layout) as View
        publishedContentRecycler =
            rootViewRef!!.get()!!.findViewById<View>(R.id.publishedContentRecyclerView) as RecyclerView
        // Nested scrolling is off so these lists move with the outer ScrollView rather than on
        // their own; setHasFixedSize tells RecyclerView that item changes do not alter the list's
        // own size.
        publishedContentRecycler?.isNestedScrollingEnabled = false
        publishedContentRecycler?.setHasFixedSize(true)
        publishedContentRecycler?.layoutManager = LinearLayoutManager(context)
        publishedContentRecycler?.isFocusable = false

        profileFieldsRecycler = rootViewRef?.get()?.findViewById(R.id.profileFieldsRecyclerView)
        profileFieldsRecycler?.isNestedScrollingEnabled = false
        profileFieldsRecycler?.setHasFixedSize(true)
        profileFieldsRecycler?.layoutManager = LinearLayoutManager(context)
        profileFieldsRecycler?.isFocusable = false
        // The adapter receives profileFieldsList itself, which populateProfileFields then fills.
        profileFieldsAdapter = ProfileFieldsAdapter(context, profileFieldsList)
        profileFieldsRecycler?.adapter = profileFieldsAdapter

        socialDetailsRecyclerView = rootViewRef?.get()?.findViewById(R.id.socialDetailsRecyclerView)!!
        socialDetailsRecyclerView.isNestedScrollingEnabled = false
        socialDetailsRecyclerView.setHasFixedSize(true)
        socialDetailsRecyclerView.layoutManager = LinearLayoutManager(context)
        socialDetailsRecyclerView.isFocusable = false
        // The unchecked cast only changes the compile-time type; the adapter and socialFieldsList
        // hold the same object.
        @Suppress("UNCHECKED_CAST")
        socialAdapter = FeedbackAdapter(this, socialFieldsList as ArrayList<Any>)

        socialDetailsRecyclerView.adapter = socialAdapter

        editAboutTextView?.setTextColor(AppPreferences.getPrimaryColor())
        showAllContentTextView?.setTextColor(AppPreferences.getPrimaryColor())
        orgChartTextView?.setTextColor(AppPreferences.getPrimaryColor())

        // Until the load completes, the own profile's header shows the stored user name.
        if (isSelf) {
            headerTextView?.text = AppPreferences.getUserName()
        }

        backbutton_action.setOnClickListener(ProfileClickListener(this, 0))
        scrollView = rootViewRef!!.get()!!.findViewById<View>(R.id.rLayoutComplete) as ScrollView
        // Kept hidden until a full bind shows it.
        scrollView?.visibility = View.GONE
        scrollView!!.setOnScrollChangeListener(ScrollChangeHandler(this, 4))

        followButton = rootViewRef!!.get()!!.findViewById<View>(R.id.btnFollow) as TextView

        // The shared follow drawable must exist before showFollowingState, which sets the initial
        // button look.
        followBackground = GradientDrawable()
        showFollowingState()
        // Each view model comes from the fragment's own store, through a factory keyed by a
        // repository name.
        val profileFactory = RepositoryViewModelFactory("profileRepository", 2)
        profileViewModel = ViewModelProvider(viewModelStore, profileFactory).get(ProfileDetailViewModel::class.java)
        val favoriteFactory = RepositoryViewModelFactory("profileFavoriteRepository", 2)
        favoriteViewModel = ViewModelProvider(viewModelStore, favoriteFactory).get(FavoriteViewModel::class.java)

        // Bus subscriptions made here are disposed in onDestroyView, so each view recreation
        // starts a fresh set.
        viewDisposables.add(ProfileRxBus.getInstance().subject.subscribe(ProfileFragmentConsumer(this, 2)))
        // The about editors post the saved text: the second variant's on AboutEventBus, the first's on ProfileEventBus.
        if (app.glide2.AboutEventBus.instance == null) app.glide2.AboutEventBus.instance = app.glide2.AboutEventBus()
        viewDisposables.add(app.glide2.AboutEventBus.instance.subject.subscribe(app.profile.ui.ProfileEventConsumer(this, 3)))
        // Acts only on handled ActivityResultEvent items and only while the fragment is added; the
        // event's action string becomes the about text.
        viewDisposables.add(app.core.ads.ProfileEventBus.getInstance().subject.subscribe { e -> if (e is coreevents.ActivityResultEvent && e.handled && isAdded) setAboutText(e.action) })

        viewDisposables.add(FileStreamEncoder.getInstance().subject.subscribe(ProfileFragmentConsumer(this, 0)))

        viewDisposables.add(SignOutNotifier.getInstance().subject.subscribe(ProfileFragmentConsumer(this, 1)))

        val uploadFactory = RepositoryViewModelFactory("uploadFileAttachmentRepository", 2)
        // Scoped to this fragment like the others, since the fragment itself is the
        // ViewModelStoreOwner.
        uploadViewModel = ViewModelProvider(this, uploadFactory).get(FileUploadViewModel::class.java)

        uploadObserver = ProfileObserver(this, 2)
        // Registered with viewLifecycleOwner, so the observer stops at onDestroyView and a
        // recreated view registers it again.
        uploadViewModel!!.uploadResult.observe(viewLifecycleOwner, uploadObserver!!)

        profileViewModel?.profileLiveData?.observe(viewLifecycleOwner, ProfileObserver(this, 0))

        profileObserver = ProfileObserver(this, 1)
        // The endorsement, content and org-chart LiveData each get their own handler, also bound
        // to the view's lifecycle.
        profileViewModel?.endorsementLiveData?.observe(viewLifecycleOwner, Observer(ProfileUpdateHandler(this, 0)))
        profileViewModel?.contentLiveData?.observe(viewLifecycleOwner, Observer(ProfileUpdateHandler(this, 1)))
        profileViewModel?.orgChartLiveData?.observe(viewLifecycleOwner, Observer(ProfileUpdateHandler(this, 2)))

        profilePicAddButton!!.setOnClickListener(ProfileClickListener(this, 6))
        coverAddButton!!.setOnClickListener(ProfileClickListener(this, 7))

        // on below line we are finding our swipe to refresh the layout
        swipeRefreshLayout =
            rootViewRef!!.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        swipeRefreshLayout!!.setOnRefreshListener(FragmentCallbacks(this, 17))
        // The favourite result reuses profileObserver, cast to the observer type that LiveData
        // expects.
        favoriteViewModel?.favoriteResult?.observe(
            viewLifecycleOwner, profileObserver as Observer<in NetworkResponse<*>>
        )

        // Uses the same enable-and-app-type condition as the shorter bind branch, and starts the
        // people details load for profileId.
        if (AppPreferences.getInstance().isManagerAndEmployeeViewEnabled && AppContext.instance.appType == 1 || AppContext.instance.appType == 2 && AppPreferences.getInstance().isManagerAndEmployeeViewEnabled) {
            getRecognitionViewModel().loadPeopleDetails(profileId)
        }

        // Online, the shimmer starts and the profile loads; for the own profile the signed-in
        // people id is used, which equals profileId after the self check above. Offline, the load
        // task runs with profileId instead.
        if (AppUtils.isNetworkAvailable()) {
            if (skeletonLayout != null && isAdded) {
                skeletonLayout!!.visibility = View.VISIBLE
                skeletonLayout!!.startShimmer()
            }
            rootViewRef!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.GONE
            if (isSelf) {
                profileViewModel!!.loadProfile(AppPreferences.getPeopleId())
            } else {
                profileViewModel!!.loadProfile(profileId)
            }
        } else {
            rootViewRef!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable)!!.visibility = View.GONE
            FeedDataLoadTask(this, 6)
                .execute(profileId)
        }
        // Wide layouts get bordered section backgrounds and lose the published-content divider
        // line.
        if (AppUtils.isWideLayout(context)) {
            (rootViewRef?.get()?.findViewById<View>(R.id.topLayout_1) as RelativeLayout).background = DrawableUtils.getDrawable(
                requireContext(), R.drawable.profile_borders
            )
            publishedContentLayout?.background = DrawableUtils.getDrawable(
                requireContext(), R.drawable.profile_borders
            )
            managerAndReportsLayout?.background = DrawableUtils.getDrawable(
                requireContext(), R.drawable.profile_borders
            )
            profileFieldsLayout?.background = DrawableUtils.getDrawable(
                requireContext(), R.drawable.profile_borders
            )
            socialLayout?.background = DrawableUtils.getDrawable(
                requireContext(), R.drawable.profile_borders
            )
            rootViewRef?.get()?.findViewById<View>(R.id.linePublishedContent)?.visibility = View.GONE
        }

        threeDotsButton?.let {
            DrawableUtils.setImageTint(it, AppPreferences.getPrimaryColor())
        }
        threeDotsButton?.setOnClickListener(ProfileClickListener(this, 1))

        // Only this variant's drawer activity is told to close its drawer.
        if (activity is NavigationDrawerActivity) {
            val activity = activity as NavigationDrawerActivity
            activity.closeDrawer()
        }

        // These two subscriptions pass an error consumer. The earlier ones do not, so their errors
        // go to RxJavaPlugins, whose default handler rethrows them.
        viewDisposables.add(
            EventNotifier.getInstance().subject
                .subscribe(Consumer(ProfileUpdateHandler(this, 4)), Consumer(MultiLambda.ON_PROFILE_EVENT_ERROR))
        )
        viewDisposables.add(
            ValueStore.getInstance().subject
                .subscribe(Consumer(ProfileUpdateHandler(this, 5)), Consumer(MultiLambda.ON_VALUE_EVENT_ERROR))
        )

        // The returned view is the same one held weakly in rootViewRef.
        return rootViewRef!!.get()
    }

    override fun onDestroy() {
        // Unlike clear, dispose leaves the container refusing new work; the fragment's own Picasso
        // instance is shut down here and stops accepting requests.
        disposables.dispose()
        picasso.shutdown()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // clear disposes the view's subscriptions but leaves the container reusable for the next
        // onCreateView.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Opens the contact actions dialog for the tapped messaging row, passing its value and label
     * under the "social" type.
     */
    override fun onItemClick(position: Int) {
        val item = socialFieldsList[position]
        socialLinkOpener.showContactActionsDialog(
            activity, "social", item.value, item.label
        )
    }

    override fun onPause() {
        // The host is either variant's drawer activity (the first variant's detail screen shows
        // this profile too); any other host crashes here and in onResume.
        val host = activity
        if (host is CoreDrawerActivity) host.onFragmentPaused() else (host as NavigationDrawerActivity).onFragmentPaused()
        super.onPause()
    }

    override fun onResume() {
        val host = activity
        if (host is CoreDrawerActivity) host.onFragmentResumed() else (host as NavigationDrawerActivity).onFragmentResumed()
        super.onResume()
    }

    /**
     * A new EventBus subscription is added on each onStart and released in onStop, so
     * start/stop cycles keep a single listener.
     */
    override fun onStart() {
        startDisposables.add(
            EventBus.getInstance().subject
                .subscribe(Consumer(ProfileUpdateHandler(this, 6)))
        )
        super.onStart()
    }

    override fun onStop() {
        // Clearing rather than disposing lets the next onStart add a fresh subscription.
        startDisposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment.lifecycleScope follows the fragment, not its view, so this collection runs
        // until onDestroy, and each view creation launches another.
        lifecycleScope.launch {
            getRecognitionViewModel().collectProfileUpdates()
        }
    }

    /**
     * A filled primary-colour button with white text and the tag "follow", used when the viewer
     * does not follow this person.
     */
    fun showFollowState() {
        followBackground!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        followBackground!!.setStroke(AppUtils.dpToPxInt(1f), AppPreferences.getPrimaryColor())
        followBackground!!.setColor(AppPreferences.getPrimaryColor())
        val radius = AppUtils.dpToPx(2f)
        followBackground!!.cornerRadius = radius.toFloat()
        followBackground!!.shape = GradientDrawable.RECTANGLE
        followButton!!.background = followBackground
        followButton!!.text = resources.getString(R.string.profile_follow)
        followButton!!.tag = "follow"
        followButton!!.setTextColor(Color.WHITE)
    }

    /**
     * White fill with a primary-colour outline and text and the tag "following"; also the initial
     * state set in onCreateView.
     */
    fun showFollowingState() {
        followBackground!!.gradientType = GradientDrawable.LINEAR_GRADIENT
        followBackground!!.setStroke(AppUtils.dpToPxInt(1f), AppPreferences.getPrimaryColor())
        followBackground!!.setColor(requireContext().getColor(R.color.white))
        val radius = AppUtils.dpToPx(2f)
        followBackground!!.cornerRadius = radius.toFloat()
        followBackground!!.shape = GradientDrawable.RECTANGLE
        followButton!!.background = followBackground
        followButton!!.text = resources.getString(R.string.sites_following)
        followButton!!.tag = "following"
        followButton!!.setTextColor(AppPreferences.getPrimaryColor())
    }

    /**
     * Builds an AttachmentDialogCallback for this fragment with the fixed last argument 1.
     */
    fun createBalloon(
        position: Int,
        balloon: Balloon?,
        context: Context?,
        dialog: Dialog?
    ): AttachmentDialogCallback {
        return AttachmentDialogCallback(balloon, position, context, this, dialog, 1)
    }

    /** The edit balloon's and the photo dialog's permission callback, as [createBalloon] builds it. */
    fun createTooltipListener(position: Int, balloon: Balloon?, context: Context?, dialog: Dialog?) =
        createBalloon(position, balloon, context, dialog)

    /** Set by the signed-in user lookup when the profile shown is the user's own; the options sheet then shows report as done. */
    var isLoading = false

    /** Shows (shimmering) or hides the profile skeleton while an upload or load runs. */
    fun setProgressVisible(visible: Boolean) {
        // Both directions check isAdded: hiding goes through hideShimmer, and showing happens only
        // while the skeleton exists and the fragment is added.
        if (!visible) {
            hideShimmer()
        } else if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.VISIBLE
            skeletonLayout!!.startShimmer()
        }
    }

    /** This screen's own people view model, which reads the offline people records. */
    val peopleViewModelLazy = lazy(app.profile.ui.ProfileViewLambda(this, 2))
    /** The recognition view model shared with the activity, which loads a person's recognitions. */
    private val awardViewModelLazy = lazy(app.profile.ui.ProfileViewLambda(this, 3))

    /** The view model that loads the shown person's recognition data. */
    fun getUserViewModel(): app.recognition.AwardRecognitionViewModel =
        awardViewModelLazy.value as app.recognition.AwardRecognitionViewModel

    /** The profile detail view model, whose content list the published-content section observes. */
    val userViewModel: ProfileDetailViewModel? get() = profileViewModel

    /** The fragment's root view; row updates are posted on it so they run after pending layout. */
    val contentView: View? get() = rootViewRef?.get()
}
