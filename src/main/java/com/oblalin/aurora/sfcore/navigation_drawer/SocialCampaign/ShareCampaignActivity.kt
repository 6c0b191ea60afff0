/*
 * Shows one social campaign (its description and a link preview), lets the user pick which of
 * LinkedIn, Twitter and Facebook to share it to, and reports the outcome to the caller. onCreate
 * gets the campaign either by parsing a JSON extra or by posting a load request through a view
 * model; bindViews then wires all views from activityItem. setupLinkedin and setupTwitter read
 * stored connection flags and preselect connected accounts. updateCampaignLayout and
 * updateShareButtonVisibility derive panel visibility from those flags and the rows' visibility.
 * Results of child screens arrive in onActivityResult by request code, and updateShareButtonState
 * compares the selected flags with the shared-to flags to decide when finishWithSuccess returns
 * the result and publishes it.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.c_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.a1_2

import com.facebook.shimmer.ShimmerFrameLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView

import app.analytics.AnalyticsTracker
import media.loader.AttachmentSwipeHandler
import app.campaign2.ScrollVisibilityListener
import app.campaign2.ShareCampaignClickListener
import app.campaign2.ShareCampaignConsumer
import app.campaign2.ShareImageCallback
import connectivity.ConnectivityState
import app.activity.ErrorLogConsumer
import base.AppContext
import dialog.DialogOkClickListener
import app.core.ads.ListenerBridge
import app.core.ads.MenuHoverHandler
import app.core.ads.ValueStore
import app.album.viewmodel.RepositoryViewModelFactory
import functions.LoadInputMapper
import json.JsonParser
import logging.ErrorLogger
import maps.MapUtils
import app.activity.model.ActivityItem2
import app.models.FeedTextState
import app.sync2.ApiCallback2
import okio.v
import app.core.state.AppPreferences
import survey.alert.SurveyAlertView
import app.tasks.SwitchRunnable
import util.AppUtils
import app.util.ErrorReporter
import app.viewmodel6.QuaternaryViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.net.URL
import java.util.WeakHashMap

/**
 * Needs a non-null extras bundle, because onCreate dereferences intent.extras with !!, which
 * throws a NullPointerException when the activity is started without any extras.
 */
class ShareCampaignActivity : BaseActivity(){

    /**
     * Check-mark overlays on the account rows; each one is VISIBLE exactly while the matching
     * selected flag is true.
     */
    lateinit var selectedLinkedinLayout: FrameLayout
    lateinit var selectedTwitterLayout: FrameLayout
    lateinit var noOneConnectedMessage: TextView
    lateinit var selectedFacebookLayout: FrameLayout
    /**
     * Shows the already-shared messages in onActivityResult and showAlreadyShared; it is created
     * in onCreate before either of those can run.
     */
    lateinit var errorReporter: ErrorReporter

    /**
     * Must be assigned before bindViews runs, because bindViews reads its networks, description,
     * oembed and url without a check.
     */
    lateinit var activityItem : ActivityItem2
    lateinit var linkImagePreview : RoundedImageView
    lateinit var linkTitle : TextView
    lateinit var linkUrl : TextView
    /**
     * Only ever set to true, in bindViews, and only when AppUtils reports a network at that
     * moment.
     */
    @JvmField var networkAvailable = false
    /**
     * Whether the campaign offers each network. bindViews sets them, and setupLinkedin,
     * setupTwitter and updateCampaignLayout read them.
     */
    @JvmField var hasLinkedinNetwork: Boolean = false
    @JvmField var hasTwitterNetwork : Boolean = false
    @JvmField var hasFacebookNetwork : Boolean = false
    /**
     * The user's current choice per network. updateShareButtonState matches these against the
     * sharedTo flags to decide between success and error.
     */
    @JvmField var facebookSelected = false
    @JvmField var twitterSelected = false
    @JvmField var linkedinSelected = false
    /**
     * Per-network share outcomes. finishWithSuccess copies them into the result intent, and
     * publishShareResult copies them into the published state.
     */
    @JvmField var sharedToFacebook = false
    @JvmField var sharedToTwitter = false
    @JvmField var sharedToLinkedin = false
    /**
     * When one of these is true, that network's shared_to_ extra and its FeedTextState field are
     * left out of the result, in both finishWithSuccess and publishShareResult.
     */
    @JvmField var facebookAlreadyShared = false
    @JvmField var twitterAlreadyShared = false
    @JvmField var linkedinAlreadyShared = false
    /**
     * Set once an account is known to be connected, either from stored preferences or from a
     * connect result. updateCampaignLayout uses them to decide whether the campaign panel shows.
     */
    @JvmField var linkedinConnected = false
    @JvmField var twitterConnected = false
    lateinit var shareButton : TextView
    /**
     * Tapping this row opens editing only when accessibility is off; with accessibility on, the
     * edit text view takes the click instead (see bindViews).
     */
    lateinit var editTextLayout : RelativeLayout
    lateinit var snackbarText : TextView
    lateinit var noOneConnectedText : TextView
    lateinit var connectedAccountsLayout : LinearLayout
    lateinit var connectAccountLayout : LinearLayout
    lateinit var linkMainLayout : LinearLayout
    /**
     * Rows for accounts that are already connected; tapping one toggles the selection. Their
     * visibility also drives updateShareButtonVisibility.
     */
    lateinit var connectedLinkedinLayout : RelativeLayout
    lateinit var connectedTwitterLayout : RelativeLayout
    lateinit var connectedFacebookLayout : RelativeLayout
    lateinit var linkLayoutParent : LinearLayout
    lateinit var noImageParent : LinearLayout
    /**
     * Connect prompts exist only for LinkedIn and Twitter; Facebook has no connect row.
     */
    lateinit var connectLinkedinLayout : RelativeLayout
    lateinit var connectTwitterLayout : RelativeLayout
    lateinit var descriptionText : TextView
    lateinit var facebookAdditionalMessage : TextView
    lateinit var placeholderLinkPreview : RelativeLayout
    lateinit var progressBar: ProgressBar
    lateinit var selectedLinkedinImage: CircleImageView
    lateinit var selectedFacebookImage: CircleImageView
    lateinit var selectedTwitterImage: CircleImageView
    lateinit var headerText : TextView
    lateinit var scrollView : CustomNestedScrollView
    lateinit var noDataLayout : RelativeLayout
    lateinit var noResultsTextView : TextView
    lateinit var noResultsText : TextView
    lateinit var offlineText : TextView
    /**
     * A shimmer placeholder shown only while the campaign loads by id.
     */
    lateinit var skeletonLayout: ShimmerFrameLayout
    /**
     * Assigned only on the campaignId path of onCreate.
     */
    lateinit var viewModel: QuaternaryViewModel
    lateinit var observer : a1_2
    /**
     * Holds a subscription made in onCreate; onDestroy disposes it when it is non-null.
     */
    @JvmField var disposable : Disposable? = null

    /**
     * One Picasso instance per activity, using the app's shared OkHttp client for downloads; onDestroy
     * shuts it down.
     */
    @JvmField val picasso: Picasso = Picasso.Builder(AppContext.context)
        .downloader(OkHttp3Downloader(AppUtils.getOkHttpClient()))
        .build()
    /**
     * Collects the ListenerBridge subscription made in onCreate; onDestroy disposes all of them
     * together.
     */
    @JvmField val disposables: CompositeDisposable = CompositeDisposable()


    /**
     * Picks one of three paths from the extras: a valid "sharedData" JSON string is parsed and
     * bound at once; otherwise a valid "campaignId" starts a load with the skeleton shown;
     * otherwise the no-data layout appears. The subscriptions, message button, survey alerts and
     * scroll listener are set up on every path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sf_activity_share_campaign)

        errorReporter = ErrorReporter()

        scrollView = findViewById(R.id.scroll_view_parent)
        snackbarText = findViewById(R.id.snackbarTextView)
        skeletonLayout = findViewById(R.id.skeletonLayout)

        // Tints shared drawable resources before any layout that uses them is drawn.
        AppUtils.tintDrawableBlack90(R.drawable.arrow_right,this@ShareCampaignActivity)
        AppUtils.tintDrawableBlackAlpha(R.drawable.url_placeholder,this@ShareCampaignActivity)
        AppUtils.tintDrawableSystemGrey2(R.drawable.album_placeholder_content,this@ShareCampaignActivity)

        val placeholderView: ImageView = findViewById(R.id.campaignPlaceholder)

        noDataLayout = findViewById(R.id.rLayoutNodataAvailable)
        noResultsText = findViewById(R.id.noresultstextviewText)
        noResultsTextView = findViewById(R.id.noresultstextview)

        // Hidden up front; only the branch with neither usable extra shows it again.
        noDataLayout.visibility = View.GONE

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar takes the brand colour from preferences, the same colour used for strokes
        // and fills below.
        toolbar.setBackgroundColor(AppPreferences.getBrandColor())
        val backbutton = findViewById<RelativeLayout>(R.id.backbutton_action)
        val backbuttonImage = findViewById<Button>(R.id.back_arrow)
        headerText = findViewById(R.id.textviewHeader)
        headerText.isSelected = true
        backbutton.setOnClickListener(ShareCampaignClickListener(this, 5))
        backbuttonImage.setOnClickListener(ShareCampaignClickListener(this, 7))
        offlineText = findViewById(R.id.textViewOfflineText)


        val listenerBridge = ListenerBridge.getInstance()
        val campaignShareConsumer = ShareCampaignConsumer(this, 3)
        // The bridge target is cast to PublishSubject; if it holds any other type, the cast throws
        // a ClassCastException here in onCreate.
        val disposable = (listenerBridge.target as PublishSubject<*>).subscribe(campaignShareConsumer)
        disposables.add(disposable)


      // The sharedData extra takes priority: when it is valid text, campaignId is never read.
      if(AppUtils.isValidText(this.intent.extras!!.getString("sharedData"))){
            scrollView.visibility = View.VISIBLE
            val dataString : String? = this.intent.extras!!.getString("sharedData")

            val mapper = JsonParser()

            // Parses the JSON into an ActivityItem2, and the cast fails if the parser returns
            // another type. activityItem has to be set before bindViews reads it on the next line.
            val socialCampaignJson = mapper.fromJson(ActivityItem2::class.java, dataString) as ActivityItem2
            activityItem = socialCampaignJson

          bindViews()
        }else {
          if (AppUtils.isValidText(this.intent.extras!!.getString("campaignId"))) {
              scrollView.visibility = View.GONE
              skeletonLayout?.visibility = View.VISIBLE
              skeletonLayout?.startShimmer()
              // The repository name given to the factory chooses which repository backs the view
              // model.
              val factory = RepositoryViewModelFactory("singlesocialCampaignRepository", 0)
              viewModel = ViewModelProvider(viewModelStore, factory).get(QuaternaryViewModel::class.java)
              observer = a1_2(this, 3)
              val campaignLiveData = v.T(viewModel.liveData, LoadInputMapper(viewModel, 23))
              // The observer is attached before the request is posted below, so the result of this
              // load reaches it.
              campaignLiveData.observe(this, observer)
              val campaignViewModel = viewModel
              // Non-null here, since the enclosing check already found the campaignId extra to be
              // valid text.
              val campaignId = intent.extras!!.getString("campaignId")!!
              val requestMap = WeakHashMap<String, Any>()
              requestMap["campaignId"] = campaignId
              val listInput = campaignViewModel.request
              listInput.params = requestMap
              // Reuses the view model's request object with params set to {campaignId: id}.
              // Posting it to liveData is what starts the load.
              campaignViewModel.liveData.postValue(listInput)
            } else {
              scrollView.visibility = View.GONE
              noDataLayout.visibility = View.VISIBLE
          }
        }

        this.disposable = (MenuHoverHandler.getInstance().target as PublishSubject<*>).subscribe(ShareCampaignConsumer(this, 0),ShareCampaignConsumer(this, 1))
        this.disposable =  ValueStore.getInstance().subject.subscribe(ShareCampaignConsumer(this, 2),ErrorLogConsumer(6))

        // The alert-count banner is set up the same way whether or not campaign data was found.
        bindMessageButton()

        // Loads survey alerts into the surveyAlertInSc container on this screen.
        SurveyAlertView(findViewById<View>(R.id.surveyAlertInSc),this).loadSurveyAlerts()

        scrollView.setOnScrollChangeListener(ScrollVisibilityListener(this, 0))
    }

    /**
     * Binds every campaign view from activityItem, so it has to run after activityItem is set. It
     * decides which network rows show, applies the default selections, fills the description and
     * link preview, and attaches all click listeners. It finishes with updateCampaignLayout, so
     * the panel reflects the flags set here.
     */
    fun bindViews() {
        linkUrl = findViewById(R.id.linkUrl_campaign)
        linkTitle = findViewById(R.id.linkTitle_campaign)
        noOneConnectedText = findViewById(R.id.campaign_no_one_connected)
        linkImagePreview = findViewById(R.id.linkImagePreview_campaign)
        editTextLayout = findViewById(R.id.editTextLayout)
        placeholderLinkPreview  = findViewById(R.id.placeholderlinkPreview_campaign)
        val titleUrlLayout : RelativeLayout = findViewById(R.id.linearlayouttitleurl_campaign)
        linkLayoutParent = findViewById(R.id.linkLayout_campaign_parent)
        noImageParent = findViewById(R.id.noImageCampaignParent)
        selectedFacebookLayout = findViewById(R.id.selected_Image_facebook_layout)
        selectedLinkedinLayout = findViewById(R.id.selected_Image_linkedin_layout)
        selectedTwitterLayout = findViewById(R.id.selected_Image_twitter_layout)
        linkMainLayout = findViewById(R.id.link_main_layout)
        connectAccountLayout = findViewById(R.id.connect_account_layout)
        connectedAccountsLayout = findViewById(R.id.connected_accounts)
        connectLinkedinLayout = findViewById(R.id.connect_linkedin)
        connectTwitterLayout = findViewById(R.id.connect_twitter)
        connectedLinkedinLayout = findViewById(R.id.connected_linkedin)
        connectedTwitterLayout = findViewById(R.id.connected_twitter)
        connectedFacebookLayout = findViewById(R.id.connected_facebook)
        noOneConnectedMessage = findViewById(R.id.no_one_connected_additional_message)
        facebookAdditionalMessage = findViewById(R.id.facebook_additional_message)
        selectedLinkedinImage = findViewById(R.id.selected_Image_linkedin)
        selectedFacebookImage = findViewById(R.id.selected_Image_facebook)
        selectedTwitterImage = findViewById(R.id.selected_Image_twitter)

        // These check images stay local because styleSocialIcons is the only code here that
        // touches them.
        val selectedCheckImageTwitter : ImageView = findViewById(R.id.selected_check_image_twitter)
        val selectedCheckImageLinkedin : ImageView = findViewById(R.id.selected_check_image_linkedin)
        val selectedCheckImageFacebook : ImageView = findViewById(R.id.selected_check_image_facebook)
        styleSocialIcons(selectedTwitterImage, selectedCheckImageTwitter)
        styleSocialIcons(selectedFacebookImage, selectedCheckImageFacebook)
        styleSocialIcons(selectedLinkedinImage, selectedCheckImageLinkedin)
        descriptionText = findViewById(R.id.campaign_description_text)

        shareButton = findViewById(R.id.shareCampaignButton)
        val editMessageText : TextView = findViewById(R.id.campaign_edit_message_text)
        editMessageText.setTextColor(AppPreferences.getBrandColor())
        editMessageText.setOnClickListener(ShareCampaignClickListener(this, 8))
        // With accessibility enabled, the edit text view's listener is replaced by kind 9 and the
        // layout gets no listener. Otherwise the text keeps kind 8 and the whole layout gets kind
        // 10.
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val isEnabled = accessibilityManager.isEnabled
        if(isEnabled){
            editMessageText.setOnClickListener ( ShareCampaignClickListener(this, 9))
        }else{
            editTextLayout.setOnClickListener ( ShareCampaignClickListener(this, 10))
        }

        //  ShareButton Settings
        val dbs = GradientDrawable()
        dbs.gradientType = GradientDrawable.LINEAR_GRADIENT
        // One radius repeated eight times, as an x/y pair for each corner, rounds all four corners
        // of the share button equally.
        val dbs_radius = AppUtils.densityScaleInt(4f)
        dbs.setStroke(AppUtils.densityScaleInt(1f),AppPreferences.getBrandColor())
        dbs.cornerRadii = floatArrayOf(dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat())
        dbs.shape = GradientDrawable.RECTANGLE
        dbs.setColor(AppPreferences.getBrandColor())

        shareButton.background = dbs
        shareButton.setTextColor(Color.WHITE)
        shareButton.setOnClickListener( ShareCampaignClickListener(this, 4))


        if(AppUtils.isNetworkAvailable()){
            networkAvailable = true
        }

        // A LinkedIn entry in the campaign makes setupLinkedin check the stored connection and
        // preselect the account if connected.
        if(activityItem.networks.linkedin!=null){
            this.hasLinkedinNetwork = true
            setupLinkedin()
        }else{
            this.hasLinkedinNetwork = true
            connectLinkedinLayout.visibility = View.GONE
            connectedLinkedinLayout.visibility = View.GONE
        }

        // Facebook needs both the campaign entry and a non-empty Facebook app id. Unlike LinkedIn
        // and Twitter, it is selected straight away without any connection check.
        if(activityItem.networks.facebook != null && AppUtils.isValidText(AppPreferences.getInstance().getFacebookAppId())){
            this.hasFacebookNetwork = true
            connectedFacebookLayout.visibility = View.VISIBLE
            facebookAdditionalMessage.visibility = View.VISIBLE
            selectedFacebookLayout.visibility = View.VISIBLE
            selectFacebook()
        }else{
            connectedFacebookLayout.visibility = View.GONE
            facebookAdditionalMessage.visibility = View.GONE
            selectedFacebookLayout.visibility = View.GONE
            this.hasFacebookNetwork = false
            unselectFacebook()
        }

        // Twitter goes through setupTwitter, which preselects through selectTwitter, so the
        // description length limit applies at bind time too.
        if(activityItem.networks.twitter!=null){
            this.hasTwitterNetwork = true
            setupTwitter()
        }else{
            this.hasTwitterNetwork = false
            connectTwitterLayout.visibility = View.GONE
            connectedTwitterLayout.visibility = View.GONE
        }

        // Has to follow the three network blocks, because it reads the visibility those blocks
        // just set on the connect and connected rows.
        this.updateShareButtonVisibility()


        descriptionText.text = "" + activityItem.defaultDescription

        val linkData = activityItem.oembed
        if(linkData != null ){

            try {
                noImageParent.visibility = (View.GONE)
                linkLayoutParent.visibility = (View.VISIBLE)
                val host =  URL(activityItem.url).host
                linkUrl.text = host.replace("(?i)^www\\.".toRegex(), "")
            } catch (ex: Exception) {
                ex.printStackTrace()
                ErrorLogger.logException(ex)
            }


            // The tag keeps the oEmbed URL on the view that is clicked.
            linkLayoutParent.tag = linkData.url

            linkLayoutParent.setOnClickListener(c_2(8, this, linkData))

            // The title is written only when valid; otherwise the layout's own text stays.
            if(AppUtils.isValidText(linkData.title)){
                linkTitle.text = linkData.title
            }


            if(!AppUtils.isValidText(linkData.thumbnailUrl) && !AppUtils.isValidText(linkData.title)){
                if(AppUtils.isValidText(linkData.url)){
                    val shareImageCallback = ShareImageCallback(this,1)
                    picasso.load(AppUtils.normalizeSecureUrl(linkData.thumbnailUrl)).into(linkImagePreview,shareImageCallback)
                }else{
                    linkImagePreview.visibility = View.GONE
                    placeholderLinkPreview.visibility = View.VISIBLE
                }

            }else{
                // Used when there is a thumbnail or a title. fit() makes Picasso wait for the
                // view's measured size, and centerCrop fills that size. Without a thumbnail, the
                // placeholder replaces the image.
                linkLayoutParent.visibility = View.VISIBLE
                if(AppUtils.isValidText(linkData.thumbnailUrl)) {
                    val shareImageCallback = ShareImageCallback(this@ShareCampaignActivity, 0)
                    picasso.load(AppUtils.normalizeSecureUrl(linkData.thumbnailUrl)).fit().centerCrop().into(linkImagePreview, shareImageCallback)
                }else{
                    linkImagePreview.visibility = View.GONE
                    placeholderLinkPreview.visibility = View.VISIBLE
                }

            }

        }else{
            // Without oEmbed data, the no-image block is shown with the same rounded, brand-filled
            // background as the share button.
            linkLayoutParent.visibility = View.GONE
            noImageParent.visibility = View.VISIBLE

            val dbs = GradientDrawable()
            dbs.gradientType = GradientDrawable.LINEAR_GRADIENT
            val dbs_radius = AppUtils.densityScaleInt(4f)
            dbs.setStroke(AppUtils.densityScaleInt(1f),AppPreferences.getBrandColor())
            dbs.cornerRadii = floatArrayOf(dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat())
            dbs.shape = GradientDrawable.RECTANGLE
            dbs.setColor(AppPreferences.getBrandColor())

            noImageParent.background = dbs
        }

        // Connect prompts and connected rows each get their own listener kind. The connected rows
        // toggle selection, while the connect prompts lead to account connection.
        connectLinkedinLayout.setOnClickListener(ShareCampaignClickListener(this, 2))
        connectTwitterLayout.setOnClickListener(ShareCampaignClickListener(this, 3))
        connectedLinkedinLayout.setOnClickListener(ShareCampaignClickListener(this, 11))
        connectedTwitterLayout.setOnClickListener(ShareCampaignClickListener(this, 0))
        connectedFacebookLayout.setOnClickListener(ShareCampaignClickListener(this, 1))


        // progressBar is only assigned here, so showSendingProgress, sendShareRequest and
        // finishWithSuccess depend on bindViews having run first.
        progressBar = findViewById(R.id.progress_bar_top_detail)
        val progressTintList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        progressBar.progressTintList = progressTintList
        progressBar.backgroundTintList = progressTintList
        progressBar.indeterminateTintList  = progressTintList

        progressBar.isIndeterminate = true

        // Runs last, once the has and connected flags for every network are settled.
        updateCampaignLayout()
    }

    /**
     * The campaign panel shows when Facebook is offered, or when some offered network is also
     * connected. For example, with no Facebook, Twitter offered but not connected, and LinkedIn
     * offered and connected, the panel shows; with LinkedIn also disconnected, it hides. Only the
     * hidden case also stops the skeleton shimmer.
     */
    fun updateCampaignLayout(){

        var visibleFlag = false
        if(hasFacebookNetwork){
            visibleFlag = true
        }else if(hasTwitterNetwork || hasLinkedinNetwork){
            if((hasTwitterNetwork && twitterConnected)||(hasLinkedinNetwork && linkedinConnected)){
                visibleFlag = true
            }else{
                visibleFlag = false
            }
        }else {
           visibleFlag = false
        }
        if(visibleFlag){
            findViewById<View>(R.id.campaign_layout).visibility = View.VISIBLE
            linkMainLayout.visibility = (View.VISIBLE)
            connectedAccountsLayout.visibility = (View.VISIBLE)
            noOneConnectedText.visibility = (View.GONE)
            noOneConnectedMessage.visibility = (View.GONE)
            connectAccountLayout.setBackgroundColor(getColor(R.color.systemgrey6))
        }else{
            linkMainLayout.setVisibility(View.GONE);
            findViewById<View>(R.id.campaign_layout).visibility = View.GONE
            connectedAccountsLayout.visibility = View.GONE
            noOneConnectedText.visibility = View.VISIBLE
            noOneConnectedMessage.visibility = View.VISIBLE
            connectAccountLayout.setBackgroundColor(getColor(R.color.white))
            // Ends the loading skeleton when there is nothing to share to.
            skeletonLayout?.visibility = View.GONE
            skeletonLayout?.stopShimmer()
        }



    }

    /**
     * Marks a row as selected with a 1dp brand-colour border on a white fill and 4dp corners. Each
     * call replaces the background with a new drawable.
     */
    fun setSelectedBackground(layout: RelativeLayout) {
        val dbs = GradientDrawable()
        dbs.gradientType = GradientDrawable.LINEAR_GRADIENT
        val dbs_radius = AppUtils.densityScaleInt(4f)
        dbs.setStroke(AppUtils.densityScaleInt(1f),AppPreferences.getBrandColor())
        dbs.cornerRadii = floatArrayOf(dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat())
        dbs.shape = GradientDrawable.RECTANGLE
        dbs.setColor(ContextCompat.getColor(this@ShareCampaignActivity,R.color.white))
        layout.background = dbs

    }

    /**
     * The unselected look is the same shape, with the border changed to the systemgrey4 colour.
     */
    fun setUnselectedBackground(layout: RelativeLayout) {
        val dbs = GradientDrawable()
        dbs.gradientType = GradientDrawable.LINEAR_GRADIENT
        val dbs_radius = AppUtils.densityScaleInt(4f)
        dbs.setStroke(AppUtils.densityScaleInt(1f),getColor(R.color.systemgrey4))
        dbs.cornerRadii = floatArrayOf(dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat(), dbs_radius.toFloat())
        dbs.shape = GradientDrawable.RECTANGLE
        dbs.setColor(ContextCompat.getColor(this@ShareCampaignActivity  ,R.color.white))
        layout.background = dbs

    }

    /**
     * Checks the current description text before selecting. Past 258 characters, the limit dialog
     * shows and the flag and overlay keep their previous state. For example, 259 characters is
     * refused and 258 is accepted. The content description is updated before the check.
     */
    fun selectTwitter(){

        connectedTwitterLayout.contentDescription = getString(R.string.accessibility_twitter_selected_social_campaign)
        val descriptionText = descriptionText.text.toString()
        val descriptionLength = descriptionText.length
        if(descriptionLength > 258){
            showTwitterLimitDialog()
            return
        }

        this.twitterSelected = true
        selectedTwitterLayout.visibility = View.VISIBLE
        setSelectedBackground(connectedTwitterLayout)

    }

    /**
     * Clears the flag, hides the check overlay and greys the border. The unselect methods follow
     * the same pattern for each network.
     */
    fun unselectLinkedin(){

        connectedLinkedinLayout.contentDescription = getString(R.string.accessibility_linkedin_unselected_social_campaign)
        this.linkedinSelected = false
        selectedLinkedinLayout.visibility = View.GONE
        setUnselectedBackground(connectedLinkedinLayout)


    }

    /**
     * Also hides the Facebook note, which selectFacebook shows.
     */
    fun unselectFacebook(){
        connectedFacebookLayout.contentDescription = getString(R.string.accessibility_facebook_unselected_social_campaign)
        this.facebookSelected = false
        selectedFacebookLayout.visibility = View.GONE
        facebookAdditionalMessage.visibility = View.GONE
        setUnselectedBackground(connectedFacebookLayout)
    }

    fun unselectTwitter(){
        connectedTwitterLayout.contentDescription = getString(R.string.accessibility_twitter_unselected_social_campaign)
        this.twitterSelected = false
        selectedTwitterLayout.visibility = View.GONE
        setUnselectedBackground(connectedTwitterLayout)
    }

    fun selectFacebook(){
        connectedFacebookLayout.contentDescription = getString(R.string.accessibility_facebook_selected_social_campaign)
        this.facebookSelected = true
        selectedFacebookLayout.visibility = View.VISIBLE
        facebookAdditionalMessage.visibility = View.VISIBLE
        setSelectedBackground(connectedFacebookLayout)
    }

    /**
     * The dialog cannot be cancelled, so only OK closes it. The button colour is set after show()
     * because getButton returns null before the dialog has been created.
     */
    fun showTwitterLimitDialog(){
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.social_camapign_twitter_max_count_message))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.common_ok), DialogOkClickListener(this, 2))
            .show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.bluecolor))
    }

    /**
     * Shows the generic already-shared message through errorReporter.
     */
    fun showAlreadyShared(){
        errorReporter.showMessage(this,resources.getString(R.string.social_camapign_already_shared))
    }

    /**
     * Dispatches by request code. 401 is the Facebook share from openFacebookConnect: OK sends the
     * facebook share request, and cancel clears Twitter or LinkedIn selections that were already
     * shared. 301 with OK replaces the description with the "key" extra. 402 and 403 with OK mark
     * Twitter and LinkedIn connected, then rebuild the rows and panels. Any other code or result
     * is ignored.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (requestCode == 401 && resultCode == RESULT_CANCELED) {
            // With both Twitter and LinkedIn selected, they are unselected only when both were
            // shared. If just one was shared, nothing changes and no message appears.
            if(this.twitterSelected && this.linkedinSelected){
                if(this.sharedToLinkedin&&this.sharedToTwitter){
                    this.unselectLinkedin()
                    this.unselectTwitter()
                    errorReporter.showMessage(this@ShareCampaignActivity, getString(R.string.social_camapign_already_shared_message_both));
                }
            }else {
                if(this.linkedinSelected){
                    if(this.sharedToLinkedin){
                        this.unselectLinkedin()
                        errorReporter.showMessage(this@ShareCampaignActivity,getString(R.string.social_camapign_already_shared_message_linkedin));
                    }
                }else if(twitterSelected){
                    if(this.sharedToTwitter){
                        this.unselectTwitter()
                        errorReporter.showMessage(this@ShareCampaignActivity,getString(R.string.social_camapign_already_shared_message_twitter));
                    }
                }
            }
        }else if(requestCode == 301 && resultCode == Activity.RESULT_OK){
            // A 301 OK result has to carry data, or the !! throws. The new text goes both into
            // activityItem, which the Facebook share URL reads, and into the view, which the share
            // request and the Twitter length check read.
            val description = data!!.getStringExtra("key")

            this.activityItem.defaultDescription = description
            this.descriptionText.text = description

        }else if (requestCode == 401 && resultCode == Activity.RESULT_OK) {
            val campaignId = activityItem.campaignId
            val network = "facebook"
            val description = this.descriptionText.text.toString()

            // The description sent is the one currently displayed, including any edit made through
            // request 301.
            this.sendShareRequest(campaignId, network, description)
        }else if(requestCode == 403 && resultCode == Activity.RESULT_OK){
            // The order matters: setupLinkedin reads the connection state back, and
            // updateShareButtonVisibility then reads the row visibility that setupLinkedin just
            // set.
            AppPreferences.getInstance().setLinkedinAccountConnected(true)
            this.linkedinConnected = true
            this.setupLinkedin()
            this.updateCampaignLayout()
            this.updateShareButtonVisibility()
        }else if(requestCode == 402 && resultCode == Activity.RESULT_OK){
            AppPreferences.getInstance().setConnectedTwitterAccount(true)
            this.twitterConnected = true
            this.setupTwitter()
            this.updateCampaignLayout()
            this.updateShareButtonVisibility()
        }
    }

    /** A share with Facebook chosen: the progress shows while Facebook's share dialog opens (its result is request 401). */
    fun showSendingProgress(){
        progressBar.visibility = View.VISIBLE
        openFacebookConnect()
    }

    fun openFacebookConnect(){
        val intent: Intent = Intent(this, ConnectAccountsActivity::class.java)
        intent.putExtra("shareTo","facebook")
        // The share target is built as href=<url>&quote=<description>, with no URL encoding
        // applied here.
        intent.putExtra("shareUrl","href="+this.activityItem.url+"&quote="+this.activityItem.defaultDescription)
        // Request code 401 routes this screen's result to the Facebook branches of
        // onActivityResult.
        startActivityForResult(intent,401)
    }

    /**
     * Shows the progress bar and sends the share asynchronously; enqueue returns at once, and
     * ApiCallback2 gets the response along with the network name. The message is wrapped in
     * literal double quotes, so the description Hi is sent as "Hi", four characters. The map
     * carries campaignId, network and message.
     */
    fun sendShareRequest(campaignId: String, network: String, description: String){

        this.progressBar?.visibility = View.VISIBLE
        val message = "\"" + description + "\""
        val searchRequestDataMap = MapUtils.createWeakMap("campaignId", campaignId, "network", network)
        searchRequestDataMap["message"] = message

        // The campaign id goes in the path; the map is the request body.
        val call = restInterface.campaignSharedApi(campaignId, searchRequestDataMap)

        call.enqueue(ApiCallback2(6,this, network))

    }

    /**
     * Records success, hides the progress bar and returns RESULT_OK. The result reuses the
     * launching intent, adding key=campaignId, isSharedSuccessful=200 and a shared_to_ flag for
     * each network not already shared. itemPosition is copied back, defaulting to 0. The result is
     * published before finish() is called.
     */
    fun finishWithSuccess(){

        AnalyticsTracker.getInstance().trackCampaignShare(this.activityItem.campaignId, "success");

        progressBar?.visibility = View.GONE

        val intent = this.intent
        intent.putExtra("key", this.activityItem.campaignId)
        intent.putExtra("isSharedSuccessful", 200)

        if (!twitterAlreadyShared){
            intent.putExtra("shared_to_twitter", this.sharedToTwitter)
        }
        if (!linkedinAlreadyShared){
            intent.putExtra("shared_to_linkedin", this.sharedToLinkedin)
        }
        if (!facebookAlreadyShared){
            intent.putExtra("shared_to_facebook", this.sharedToFacebook)
        }


        intent.putExtra("itemPosition", this.intent.getIntExtra("itemPosition",0))

        setResult(Activity.RESULT_OK, intent)
        publishShareResult();
        finish()
    }

    /**
     * Records a failed share for this campaign; the screen stays open.
     */
    fun trackShareError() {
        AnalyticsTracker.getInstance().trackCampaignShare(this.activityItem.campaignId, "error");
    }

    /**
     * Draws the selected badge as a 17dp oval filled with the brand colour, with the check
     * drawable tinted white using SRC_ATOP.
     */
    fun styleSocialIcons(selectedImage : CircleImageView,selectedCheckImageView : ImageView){

        var bgShape = GradientDrawable()
        bgShape.shape = GradientDrawable.OVAL;
        bgShape.gradientType = GradientDrawable.LINEAR_GRADIENT;
        bgShape.setSize(AppUtils.densityScaleDp(17f),AppUtils.densityScaleDp(17f))
        bgShape.setStroke(0,AppPreferences.getBrandColor())
        bgShape.setColor(AppPreferences.getBrandColor())
        bgShape.cornerRadius = 10f
        selectedImage.setImageDrawable(bgShape)
        val checkDrawable = getDrawable(R.drawable.check_social_selected)
        checkDrawable!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        selectedCheckImageView.background = checkDrawable

    }


   /**
    * Without a LinkedIn network, both rows are hidden. Otherwise the "hasConnectedLinkedinAccount"
    * flag from the "NextPageTokenPopular" preferences, false when absent, decides the outcome. If
    * connected, the connected row shows and is selected directly; if not, only the connect prompt
    * shows.
    */
   fun setupLinkedin(){
        if(!this.hasLinkedinNetwork){
            connectedLinkedinLayout.visibility = View.GONE
            connectLinkedinLayout.visibility = View.GONE
            return
        }


        val isLinkedinAccountConnected : Boolean = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("hasConnectedLinkedinAccount", false)
        if(isLinkedinAccountConnected){
            this.linkedinConnected = true
            connectedLinkedinLayout.visibility = View.VISIBLE
            connectLinkedinLayout.visibility = View.GONE
            connectedLinkedinLayout.contentDescription = getString(R.string.accessibility_linkedin_selected_social_campaign)

            this.linkedinSelected = true
            selectedLinkedinLayout.visibility = View.VISIBLE

            setSelectedBackground(connectedLinkedinLayout)
        }else{
            connectLinkedinLayout.visibility = View.VISIBLE
            connectedLinkedinLayout.visibility = View.GONE
        }
    }

    /**
     * Same as setupLinkedin, using "hasConnectedTwitterAccount". twitterConnected is set before
     * selectTwitter runs, so the account counts as connected even if the length limit refuses the
     * selection.
     */
    fun setupTwitter(){
        if(!this.hasTwitterNetwork){
            connectedTwitterLayout.visibility = View.GONE
            connectTwitterLayout.visibility = View.GONE
            return
        }

        val isTwitterAccountConnected : Boolean = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("hasConnectedTwitterAccount", false)

        if(isTwitterAccountConnected){
            twitterConnected = true
            connectedTwitterLayout.visibility = View.VISIBLE
            connectTwitterLayout.visibility = View.GONE
            this.selectTwitter()
        }else{
            connectTwitterLayout.visibility = View.VISIBLE
            connectedTwitterLayout.visibility = View.GONE
        }
    }

    /**
     * Shows the alert-count banner only when the stored alert count is above 0; a count of 0 or
     * less hides it.
     */
    fun bindMessageButton() {
            if (AppPreferences.getInstance().alertCount > 0) {
                AppUtils.setAlertCountText(snackbarText)
                snackbarText.setOnClickListener(ShareCampaignClickListener(this,6))
            } else {
                snackbarText.setVisibility(View.GONE)
            }
    }

    /**
     * Disposes the subscriptions and shuts down this screen's Picasso instance before the base
     * class finishes destroying the activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        if(disposable != null){
            disposable!!.dispose()
        }
        picasso.shutdown()

        super.onDestroy()
    }

    /**
     * Stores the offline flag and shows the offline banner.
     */
    override fun showOfflineMode() {
        ConnectivityState.storeFlag(false)
        offlineText.visibility = View.VISIBLE;
        offlineText.setBackgroundColor(getColor(R.color.alert_background))
        offlineText.setText(resources.getString(R.string.common_offline))


    }

    /**
     * Stores the online flag and shows the connected banner, then posts SwitchRunnable kind 11
     * after 2000 ms on a Handler for the current thread's looper.
     */
    override fun showOnlineMode() {
        ConnectivityState.storeFlag(true)
        offlineText.visibility = View.VISIBLE;
        offlineText.setBackgroundColor(getColor(R.color.warning1))
        offlineText.setTextColor(getColor(R.color.stickwhite))
        offlineText.setText(resources.getString(R.string.common_connected))

        Handler().postDelayed(SwitchRunnable(this, 11), 2000)


    }

    override fun hideOfflinemode(){
        offlineText.visibility = View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * Works from the rows' current visibility, not from the flags. Sharing is enabled while any
     * connected row is visible, and the connect section shows while either connect prompt is
     * visible. It also sets connectedAccountsLayout, which updateCampaignLayout sets too, so
     * whichever runs last decides.
     */
    fun updateShareButtonVisibility(){
        if(connectedLinkedinLayout.visibility == View.VISIBLE || connectedTwitterLayout.visibility == View.VISIBLE || connectedFacebookLayout.visibility == View.VISIBLE){
            this.connectedAccountsLayout.visibility = View.VISIBLE
            this.shareButton.isEnabled = true

        }else{
            this.shareButton.isEnabled  = false
            this.connectedAccountsLayout.visibility = View.GONE
        }

        if(connectLinkedinLayout.visibility == View.VISIBLE || connectTwitterLayout.visibility == View.VISIBLE){
            this.connectAccountLayout.visibility = View.VISIBLE
        }else{
            this.connectAccountLayout.visibility = View.GONE
        }
    }

    companion object{

        @JvmField
        val DEFAULT_VALUE: Int = 0

        /** "isSharedSuccessful" status of a share that failed; success is sent as 200. */
        const val RESULT_ERROR: Int = 400

        /**
         * Each non-empty combination of selected networks matches exactly one branch, and succeeds
         * only when every selected network is marked shared. For example, with LinkedIn and
         * Facebook selected, sharedToLinkedin true and sharedToFacebook false, an error is
         * recorded and the screen stays open. With nothing selected, nothing happens.
         */
        @JvmStatic
        fun updateShareButtonState(activity: ShareCampaignActivity){
            if(activity.facebookSelected && activity.twitterSelected &&  activity.linkedinSelected ){
                if(activity.sharedToFacebook && activity.sharedToTwitter &&  activity.sharedToLinkedin ){
                    activity.finishWithSuccess()
                }else{
                    activity.trackShareError()
                }

            }else{
                if(activity.linkedinSelected && activity.twitterSelected && !activity.facebookSelected ){
                    if(activity.sharedToLinkedin && activity.sharedToTwitter ){
                        activity.finishWithSuccess()
                    }else{
                        activity.trackShareError()
                    }

                }else if(activity.linkedinSelected && activity.facebookSelected && !activity.twitterSelected ){
                    if(activity.sharedToLinkedin && activity.sharedToFacebook ){
                        activity.finishWithSuccess()
                    }else{
                        activity.trackShareError()
                    }

                }else if(activity.twitterSelected && activity.facebookSelected && !activity.linkedinSelected ){
                    if(activity.sharedToTwitter && activity.sharedToFacebook ){
                        activity.finishWithSuccess()
                    }else{
                        activity.trackShareError()
                    }

                }else if(activity.facebookSelected && !activity.twitterSelected &&   !activity.linkedinSelected){
                    if(activity.sharedToFacebook ){
                        activity.finishWithSuccess()
                    }else{
                        activity.trackShareError()
                    }
                } else if(!activity.facebookSelected && activity.twitterSelected &&   !activity.linkedinSelected){
                    if(activity.sharedToTwitter ){
                        activity.finishWithSuccess()
                    }
                }else if(!activity.facebookSelected && !activity.twitterSelected && activity.linkedinSelected){
                    if(activity.sharedToLinkedin ){
                        activity.finishWithSuccess()
                    }else{
                        activity.trackShareError()
                    }
                }
            }
        }

    }


        /**
         * Packs the outcome into a FeedTextState: text holds the campaign id, error holds
         * sharedToTwitter, empty holds sharedToLinkedin and loading holds sharedToFacebook. A
         * network's field is set only when that network was not already shared; otherwise it keeps
         * the FeedTextState default.
         */
        fun publishShareResult() {
            val tweetState= FeedTextState()
            tweetState.text=activityItem.campaignId;
            intent.getIntExtra("itemPosition",0)
            if (!twitterAlreadyShared){
                tweetState.error = this.sharedToTwitter
            }
            if (!linkedinAlreadyShared){
                tweetState.empty = this.sharedToLinkedin
            }
            if (!facebookAlreadyShared){
                tweetState.loading = this.sharedToFacebook
            }
            // The campaign list subscribes to this subject for share results (CampaignUpdateConsumer kind 0).
            AttachmentSwipeHandler.getInstance().subject.onNext(tweetState)

        }

    /** Hides the alert-count banner: the alerts were opened, refreshed or scrolled away. */
    fun hideAlerts() {
        snackbarText.visibility = View.GONE
    }
}
