/*
 * Shows one social campaign and lets the user share its message to Facebook, Twitter and LinkedIn.
 * onCreate fills campaignData from one of three intent extras (two JSON forms or a campaign id
 * loaded through a view model), and initViews then builds every view from it, so campaignData must
 * be assigned before initViews runs. Per-network selected and shared flags connect the parts: the
 * select and deselect methods set the selected flags, shareCampaign posts the chosen networks to
 * the API, and onActivityResult reacts to results returned from other screens.
 * routeAfterActivityResult then reads those flags to choose between onShareSuccess,
 * showAlreadyShared and showSomethingWentWrong. The Picasso instance and the Rx subscriptions live
 * as long as the activity and are released in onDestroy.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign

import android.app.AlertDialog
import android.content.Context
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

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.lifecycle.switchMap

import app.activity.ErrorLogConsumer
import activity.model.ActivityItem2
import app.album.viewmodel.RepositoryViewModelFactory
import app.analytics4.AnalyticsLogger
import app.api.model3.Campaign
import app.attending.DispatchConsumer
import base.AppContext
import app.bus.RxBus
import app.campaign.ActionClickListener
import app.campaign.ShareCampaignConsumer
import app.campaign.ImageLoadCallback
import app.campaign.ShareCampaignClickListener
import app.campaign2.ScrollVisibilityListener
import app.core.BitmapCache
import app.core.ads.ListenerBridge
import app.core.ads.ValueStore
import dialog.DialogOkListener
import app.editor.StateLiveDataViewModel
import app.events2.MainThreadEventTarget
import app.feed.model2.FilterState
import app.json.JsonParser
import app.crash.CrashReporter
import app.net.AppPreferences
import app.search6.SearchBackgroundTask
import app.sync2.ApiCallback
import util.AppUtils
import app.util2.FeedDialogHelper

import com.facebook.shimmer.ShimmerFrameLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.k_2
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.c0_2
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.ShareSettings
import com.oblalin.aurora.zeus.model.feed.campaign.CampaignInfo
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.URL
import java.util.WeakHashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import survey.alert.SurveyAlertView

/**
 * Holds its view references as lateinit fields, so none of them can be read before initViews or
 * onCreate has assigned it.
 */
class ShareCampaignActivity : BaseActivity() {
    var progressBar: ProgressBar? = null
    lateinit var noOneConnectedText: TextView
    lateinit var linkTitleText: TextView

    lateinit var noResultsTextView3: TextView
    lateinit var noResultsText: TextView
    lateinit var noDataLayout6: RelativeLayout
    lateinit var linkImagePreview: RoundedImageView
    lateinit var headerTextView: TextView
    lateinit var linkUrlText: TextView
    lateinit var linkLayoutParent: LinearLayout
    lateinit var linkMainLayout: LinearLayout
    lateinit var editTextLayout: RelativeLayout
    lateinit var linkPlaceholderLayout: RelativeLayout
    lateinit var noImageParentLayout:LinearLayout
    lateinit var selectedImageFacebookLayout: FrameLayout
    lateinit var selectedImageTwitterLayout:FrameLayout
    lateinit var selectedImageLinkedinLayout:FrameLayout
    /**
     * Collects the ValueStore and RxBus subscriptions made in onCreate so that onDestroy can
     * dispose them together.
     */
    val disposables20= CompositeDisposable()
    lateinit var campaignData: Campaign
    lateinit var selectedImageLinkedin:CircleImageView
    lateinit var linkedinAvatarFacebook:CircleImageView
    lateinit var selectedImageTwitter:CircleImageView
    lateinit var connectAccountLayout: LinearLayout
    /**
     * Kept apart from disposables20 and disposed on its own in onDestroy.
     */
    var messageSubscription: Disposable? = null
    lateinit var dataObserver: a1_2
    lateinit var viewModel: StateLiveDataViewModel
    lateinit var descriptionText: TextView
    var scrollView: CustomNestedScrollView?=null
    var offlineTextView: TextView?=null
    var shimmerLayout3: ShimmerFrameLayout?=null
    var snackbarTextView: TextView?=null
    /**
     * Set to true in initViews only when the network is reachable at that moment, and never reset
     * to false.
     */
    var isLoaded: Boolean = false
    lateinit var connectedAccountsLayout: LinearLayout
    lateinit var shareButton:TextView

    lateinit var connectedFacebookLayout:RelativeLayout
    lateinit var connectedLinkedinLayout:RelativeLayout
    lateinit var connectLinkedinLayout: RelativeLayout
    lateinit var connectedTwitterLayout: RelativeLayout
    lateinit var connectTwitterLayout: RelativeLayout
    lateinit var noOneConnectedMessage:TextView
    lateinit var facebookAdditionalMessage:TextView
    var dialogHelper: FeedDialogHelper?= null
    /**
     * Whether the campaign's network settings contain LinkedIn. setupLinkedin and
     * updateLayoutVisibility read this flag.
     */
    var hasLinkedinNetwork =false
    /**
     * True once a LinkedIn account is known to be connected, either from stored preferences or
     * from a successful connect result. Together with hasLinkedinNetwork it decides whether the
     * campaign layout is shown.
     */
    var linkedinConnectedNow =false
    var hasTwitterNetwork =false
    var twitterConnectedNow =false
    /**
     * True only when the campaign has Facebook settings and a valid Facebook app id is configured.
     * Unlike the other two networks, there is no connect step for Facebook.
     */
    var facebookConnected =false

    /**
     * Assigned once in the init block. The same instance serves every thumbnail load on this
     * screen until onDestroy shuts it down.
     */
    val picasso: Picasso

    /**
     * The Picasso instance is built in the constructor from AppContext's application context
     * rather than this activity, so it exists before onCreate; onDestroy shuts it down. It throws
     * IllegalArgumentException if the app context is not yet set.
     */
    init {
        val appContext = AppContext.context
            ?: throw IllegalArgumentException("Context must not be null.")
        val context: Context = appContext.applicationContext
        val okHttpDownloader = OkHttp3Downloader(AppUtils.getOkHttpClient())
        val cache = BitmapCache(context, 2)
        val executorService = f0_2()
        val requestTransformer = Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(cache)

        picasso = c0_2(
            context,
            k_2(
                context,
                executorService,
                c0_2.m,
                okHttpDownloader,
                cache,
                stats
            ),
            cache,
            null,
            requestTransformer,
            stats,
        )
    }
    /**
     * Set when request 401 comes back with result code 0. routeAfterActivityResult accepts it in
     * place of facebookShared in the success checks of every branch that includes Facebook.
     */
    var returnedFromAuth = false
    /**
     * Marks Facebook as chosen: it updates the accessibility label, shows the check overlay and
     * the Facebook-only note, and gives the row the brand-coloured selected border.
     */
    fun selectFacebook(){
        connectedFacebookLayout.contentDescription=getString(R.string.accessibility_facebook_selected_social_campaign)
        facebookSelected=true
        selectedImageFacebookLayout.visibility=View.VISIBLE
        additionalMessageVisible()
        setSelectedBackground(connectedFacebookLayout)
    }
    private fun additionalMessageVisible(){
        facebookAdditionalMessage.visibility=View.VISIBLE
    }
    /**
     * Undoes selectFacebook step for step, hiding both the check overlay and the note and
     * restoring the grey border.
     */
    fun deselectFacebook(){
        connectedFacebookLayout.contentDescription=getString(R.string.accessibility_facebook_unselected_social_campaign)
        facebookSelected=false
        selectedImageFacebookLayout.visibility=View.GONE
        facebookAdditionalMessage.visibility=View.GONE
        setUnselectedBackground(connectedFacebookLayout)
    }
    /**
     * Builds the whole screen from campaignData, which must already be set, or the lateinit read
     * throws. Views are looked up first, then each network row is set up from
     * campaignData.networks, then the message and link preview are filled, and finally the click
     * listeners are wired and the overall layout visibility is computed.
     */
    fun initViews() {
        linkUrlText = findViewById(R.id.linkUrl_campaign)
        linkTitleText= findViewById(R.id.linkTitle_campaign)
        noOneConnectedText = findViewById(R.id.campaign_no_one_connected)
        linkImagePreview= findViewById(R.id.linkImagePreview_campaign)
        editTextLayout = findViewById(R.id.editTextLayout)
        linkPlaceholderLayout = findViewById(R.id.placeholderlinkPreview_campaign)
        val makeSomeLayout = findViewById<RelativeLayout>(R.id.linearlayouttitleurl_campaign)

        linkLayoutParent = findViewById(R.id.linkLayout_campaign_parent)
        noImageParentLayout = findViewById(R.id.noImageCampaignParent)
        selectedImageFacebookLayout=findViewById(R.id.selected_Image_facebook_layout)
        selectedImageLinkedinLayout=findViewById(R.id.selected_Image_linkedin_layout)
        selectedImageTwitterLayout=findViewById(R.id.selected_Image_twitter_layout)

        linkMainLayout =findViewById(R.id.link_main_layout)
        connectAccountLayout = findViewById(R.id.connect_account_layout)
        connectedAccountsLayout = findViewById(R.id.connected_accounts)
        connectLinkedinLayout = findViewById(R.id.connect_linkedin)
        connectTwitterLayout = findViewById(R.id.connect_twitter)
        connectedLinkedinLayout = findViewById(R.id.connected_linkedin)
        connectedTwitterLayout = findViewById(R.id.connected_twitter)
        connectedFacebookLayout = findViewById(R.id.connected_facebook)

        noOneConnectedMessage=findViewById(R.id.no_one_connected_additional_message)
        facebookAdditionalMessage=findViewById(R.id.facebook_additional_message)

        selectedImageLinkedin = findViewById(R.id.selected_Image_linkedin)
        linkedinAvatarFacebook=findViewById(R.id.selected_Image_facebook)
        selectedImageTwitter=findViewById(R.id.selected_Image_twitter)
        val selectedcheckImageTwitter : ImageView =findViewById(R.id.selected_check_image_twitter)
        val selectedcheckImageLinkedin: ImageView =findViewById(R.id.selected_check_image_linkedin)
        val selectedCheckImageFacebook:ImageView=findViewById(R.id.selected_check_image_facebook)
        // Paints the round brand-coloured check behind each network avatar. The avatar and check
        // views must exist, because setSelectedCheck dereferences both with !!.
        setSelectedCheck(selectedImageTwitter,selectedcheckImageTwitter)
        setSelectedCheck(linkedinAvatarFacebook,selectedCheckImageFacebook)
        setSelectedCheck(selectedImageLinkedin,selectedcheckImageLinkedin)


            descriptionText = findViewById(R.id.campaign_description_text)
            shareButton=findViewById(R.id.shareCampaignButton)
        val txtMsgEdit = findViewById<TextView>(R.id.campaign_edit_message_text)
        txtMsgEdit.setTextColor(AppPreferences.getBrandColor())
        // The edit-message text always gets listener variant 8 first. With accessibility on, that
        // is replaced by variant 9 on the same view; otherwise the surrounding editTextLayout gets
        // variant 10 and the text keeps variant 8.
        txtMsgEdit.setOnClickListener(ShareCampaignClickListener(this, 8))
            val accessibilityManager: AccessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

            // Check if accessibility services are enabled
            val isAccessibilityEnabled = accessibilityManager.isEnabled()
        if (isAccessibilityEnabled) {
            txtMsgEdit.setOnClickListener(ShareCampaignClickListener(this, 9))
        }else{
        editTextLayout.setOnClickListener(ShareCampaignClickListener(this, 10))
        }


        // Share button background: a brand-coloured rectangle with a 1dp brand stroke and 4dp
        // corners. The eight cornerRadii values are x and y radius pairs for the four corners,
        // clockwise from the top left.
        val shareBackgroundShape = app.helpers.AppUtils.gradientDrawable(0)
        val corner = AppUtils.dpToPx(4f)
        shareBackgroundShape.setStroke( AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        shareBackgroundShape.cornerRadii = floatArrayOf(
            corner.toFloat(),  corner.toFloat(),  corner.toFloat(),  corner.toFloat(),
            corner.toFloat(), corner.toFloat(), corner.toFloat(), corner.toFloat()
        )
        shareBackgroundShape.shape = GradientDrawable.RECTANGLE
        shareBackgroundShape.setColor(AppPreferences.getBrandColor())
        shareButton.background=shareBackgroundShape
        shareButton.setTextColor(Color.WHITE)
    shareButton.setOnClickListener(ShareCampaignClickListener(this,4))
        if(AppUtils.isNetworkAvailable()) {
            isLoaded = true
        }
        // If networks is null, none of the network rows are touched here. They keep their
        // layout-file visibility, and updateConnectedVisibility is not called from this method.
        if(campaignData.networks!=null) {
            if(campaignData.networks!!.linkedin!=null) {
                hasLinkedinNetwork=true
                updateLinkedinVisibility()
            }else{
                hasLinkedinNetwork=true
                connectLinkedinLayout.visibility=View.GONE
                connectedLinkedinLayout.visibility=View.GONE
            }
            // When Facebook is available, the row is shown and preselected. selectFacebook sets
            // the same overlay and note visibility again and also applies the selected border.
            if(campaignData.networks!!.facebook!=null&& AppUtils.isValidString(AppPreferences.getFacebookAppId())){
                facebookConnected=true
                connectedFacebookLayout.visibility=View.VISIBLE
                facebookAdditionalMessage.visibility=View.VISIBLE
                selectedImageFacebookLayout.visibility=View.VISIBLE
                selectFacebook()
            }else{
                connectedFacebookLayout.visibility=View.GONE
                facebookAdditionalMessage.visibility=View.GONE
                selectedImageFacebookLayout.visibility=View.GONE
                facebookConnected=false
                deselectFacebook()
                }
            // Twitter goes through setupTwitter. If the account is already connected, that calls
            // selectTwitter, which may show the length dialog instead of selecting.
            if(campaignData.networks!!.twitter!=null){
                hasTwitterNetwork=true
                setupTwitter()
        }else{
                hasTwitterNetwork=false
                connectTwitterLayout.visibility=View.GONE
                connectedTwitterLayout.visibility=View.GONE
    }
                // Runs after all three networks are handled, so that the connected and connect
                // sections reflect the final row visibility.
                updateConnectedVisibility()
         }
        // The description view holds the text that will be shared. shareCampaign reads the message
        // back from this view, not from campaignData, so the edit made through request 301 is what
        // gets posted.
        descriptionText.text=""+  campaignData.message
        // The link card is built only when a URL preview with a non-null url exists. Otherwise the
        // else branch shows a brand-coloured box instead.
        if(campaignData.urlPreview != null && campaignData.urlPreview!!.url != null) {
            try {
                noImageParentLayout.visibility = View.GONE
                linkLayoutParent.visibility = View.VISIBLE
                linkUrlText.text = URL(campaignData.urlPreview!!.url).host.replace(Regex("(?i)^www\\."), "")
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.logException(e)
            }

            // The full URL is kept on the card as its tag. The ActionClickListener built next is
            // also handed the url preview itself.
            linkLayoutParent.tag = campaignData.urlPreview!!.url
            linkLayoutParent.setOnClickListener(
                ActionClickListener(
                    0,
                    this,
                    campaignData.urlPreview!!
                )
            )


            if (AppUtils.isValidString(campaignData.urlPreview!!.title)) {
                linkTitleText.text = campaignData.urlPreview!!.title
            }
            // This branch covers the case where neither a thumbnail URL nor a title is valid. If
            // the url is valid, a load is started with callback variant 1; if not, the image is
            // hidden and the placeholder shown.
            if (!AppUtils.isValidString(campaignData.urlPreview!!.thumbnail_url) && !AppUtils.isValidString(
                    campaignData.urlPreview!!.title
                )) {
                if (AppUtils.isValidString(campaignData.urlPreview!!.url)) {
                    picasso.load(AppUtils.normalizeBaseUrl(campaignData.urlPreview!!.thumbnail_url))
                        .into(
                            linkImagePreview,
                            ImageLoadCallback(
                                this,
                                1
                            )
                        )
                } else {
                    linkImagePreview.visibility = View.GONE
                    linkPlaceholderLayout.visibility = View.VISIBLE
                }
            } else {
                linkLayoutParent.visibility = View.VISIBLE
                // A valid thumbnail is loaded without Picasso's fade-in. fit() waits until the
                // view is measured and then scales the image to the view's bounds. Without a
                // thumbnail, the placeholder replaces the image.
                if (AppUtils.isValidString(campaignData.urlPreview!!.thumbnail_url)) {
                    val load = picasso.load(
                        AppUtils.normalizeBaseUrl(campaignData.urlPreview!!.thumbnail_url)
                    )
                    load.noFade()
                    load.fit()
                    load.into(
                        linkImagePreview,
                        ImageLoadCallback(
                            this,
                            0
                        )
                    )
                } else {
                    linkImagePreview.visibility = View.GONE
                    linkPlaceholderLayout.visibility = View.VISIBLE
                }
            }
        }else{
            // With no URL preview, the link card is hidden and a brand-filled box with a 1dp brand
            // stroke and 4dp corners is shown instead.
            linkLayoutParent.visibility=View.GONE
            noImageParentLayout.visibility=View.VISIBLE
            val shapes = GradientDrawable()
            shapes.gradientType = GradientDrawable.RECTANGLE

            val cornerRadiusinPixel=AppUtils.dpToPx(4f)

            shapes.setStroke( AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
            shapes.cornerRadii= floatArrayOf(
                cornerRadiusinPixel.toFloat(),  cornerRadiusinPixel.toFloat(),  cornerRadiusinPixel.toFloat(),  cornerRadiusinPixel.toFloat(),
                cornerRadiusinPixel.toFloat(),  cornerRadiusinPixel.toFloat(),  cornerRadiusinPixel.toFloat(),  cornerRadiusinPixel.toFloat(),
            )
            shapes.shape = GradientDrawable.RECTANGLE
            shapes.setColor(AppPreferences.getBrandColor())
            noImageParentLayout.setBackground(shapes)
        }
        // The connect rows (variants 2 and 3) and the connected rows (variants 11, 0 and 1) each
        // get their own listener variant.
        connectLinkedinLayout.setOnClickListener(ShareCampaignClickListener(this, 2))
        connectTwitterLayout.setOnClickListener(ShareCampaignClickListener(this, 3))
        connectedLinkedinLayout.setOnClickListener(ShareCampaignClickListener(this, 11))
        connectedTwitterLayout.setOnClickListener(ShareCampaignClickListener(this, 0))
        connectedFacebookLayout.setOnClickListener(ShareCampaignClickListener(this, 1))
        // Tints the top progress bar in the brand colour and makes it indeterminate. shareCampaign
        // shows it and onShareSuccess hides it.
        progressBar = findViewById(R.id.progress_bar_top_detail)
        val colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColor())
        progressBar!!.progressTintList=colorStateList
        progressBar!!.backgroundTintList=colorStateList
        progressBar!!.indeterminateTintList=colorStateList
        progressBar!!.isIndeterminate=true
        // Called last so that it sees the connected flags set by the network setup above.
        updateLayoutVisibility()
    }

    private fun updateLinkedinVisibility(){
        setupLinkedin()
    }
    /**
     * Selected look: a 1dp brand-coloured stroke on a white rectangle with 4dp corners.
     */
    fun setSelectedBackground(layout: RelativeLayout){
        val shareBackgroundShape = app.helpers.AppUtils.gradientDrawable(0)
        val corner = AppUtils.dpToPx(4f)
        shareBackgroundShape.setStroke( AppUtils.dpToPx(1f), AppPreferences.getBrandColor())
        shareBackgroundShape.cornerRadii = floatArrayOf(
            corner.toFloat(),  corner.toFloat(),  corner.toFloat(),  corner.toFloat(),
            corner.toFloat(), corner.toFloat(), corner.toFloat(), corner.toFloat()
        )
        shareBackgroundShape.shape = GradientDrawable.RECTANGLE
        shareBackgroundShape.setColor(ContextCompat.getColor(this, R.color.white))
        layout.background=shareBackgroundShape
    }
    /**
     * Unselected look: the same shape as the selected one, but with a grey stroke.
     */
    fun setUnselectedBackground(layout: RelativeLayout){
        val shareBackgroundShape = app.helpers.AppUtils.gradientDrawable(0)
        val corner = AppUtils.dpToPx(4f)
        shareBackgroundShape.setStroke( AppUtils.dpToPx(1f), this.getColor(R.color.systemgrey4))
        shareBackgroundShape.cornerRadii = floatArrayOf(
            corner.toFloat(),  corner.toFloat(),  corner.toFloat(),  corner.toFloat(),
            corner.toFloat(), corner.toFloat(), corner.toFloat(), corner.toFloat()
        )
        shareBackgroundShape.shape = GradientDrawable.RECTANGLE
        shareBackgroundShape.setColor(ContextCompat.getColor(this, R.color.white))
        layout.background=shareBackgroundShape
    }
    /**
     * Clears the LinkedIn choice, hides its check overlay and restores the grey border, so
     * shareCampaign no longer adds "ln".
     */
    fun deselectLinkedin(){
        connectedLinkedinLayout.contentDescription=this.getString(R.string.accessibility_linkedin_unselected_social_campaign)
        linkedinSelected=false
        selectedImageLinkedinLayout.visibility=View.GONE
        setUnselectedBackground(connectedLinkedinLayout)
    }
    /**
     * The selected flags record what the user chose. The shared flags are only read in this file
     * and decide which networks are sent and which outcome routeAfterActivityResult picks. Each
     * skip flag keeps its network's result out of the result intent and the published FilterState.
     */
    var facebookSelected=false
    var twitterSelected =false
    var linkedinSelected = false
    var facebookShared =false
    var twitterShared =false
    var linkedinShared=false
    var skipFacebookExtra = false
    var skipTwitterExtra = false
    var skipLinkedinExtra = false

    /**
     * Builds the request from the current flags. "fb" is added only when the caller passes
     * sharedToFacebook, while "ln" and "tw" are added only when selected and not yet shared. For
     * example, with LinkedIn selected and shared, Twitter selected and not shared, and
     * sharedToFacebook true, the list is ["fb","tw"]. The request is sent even when the list ends
     * up empty.
     */
    fun shareCampaign(intentData: Intent?,sharedToFacebook: Boolean){
        val networks = ArrayList<String?>()
        if(sharedToFacebook) {
            networks.add("fb")
        }
        if (linkedinSelected &&!linkedinShared) {
            networks.add("ln")
        }
        if (twitterSelected&&!twitterShared) {
            networks.add("tw")
        }
        val campaignId = campaignData.campaignId
        val campaignMessage: String = descriptionText.text.toString()
        if (progressBar != null) {
            progressBar!!.visibility = View.VISIBLE
        }
        var message: String = campaignMessage
       // Wraps the message in double quotes, so the text Hello is sent as "Hello" with the quote
       // marks included.
       message = "\"" + message + '"'
        val params: MutableMap<String, Any> = WeakHashMap()
        params["networks"] = networks
        params["message"] = message
        // Facebook requests also carry fbPostDetails with an empty "response" array.
        // JSONObject.put can only fail here for an invalid key or value, and that failure is
        // printed.
        if(networks.contains("fb")){
            val postdetailsParams = JSONObject()
            try {
                postdetailsParams.put("response", JSONArray())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            params["fbPostDetails"] = postdetailsParams
        }
        // restApi is dereferenced with !!, so a null API service throws before anything is sent.
        // The callback receives the network list and the incoming intent data.
        var retroApiService1 = restApi
        val shareCampignapi = retroApiService1!!.campaignSharedApi(campaignId, params)
        shareCampignapi.enqueue(ApiCallback(9,this,networks,intentData))
    }

    /**
     * Logs success, hides the progress bar and returns RESULT_OK using the launching intent as the
     * result. The campaign id, status 200, each non-skipped shared flag and the original
     * itemPosition (default 0) are added to it. The same values are then published as a
     * FilterState on the main-thread event target before the activity finishes.
     */
    fun onShareSuccess(){
        AnalyticsLogger.logCampaignSharedStatus(campaignData.campaignId,"success")
        if (progressBar != null) {
            progressBar!!.visibility = View.GONE
        }
        val intentData = intent
        intentData.putExtra("key", campaignData.campaignId)
        intentData.putExtra("isSharedSuccessful",200)
        if(!skipTwitterExtra) {
            intentData.putExtra("shared_to_twitter", twitterShared)
        }
        if(!skipLinkedinExtra) {
            intentData.putExtra("shared_to_linkedin", linkedinShared)
        }
        if(!skipFacebookExtra) {
            intentData.putExtra("shared_to_facebook", facebookShared)
        }
        intentData.putExtra(
            "itemPosition",
            getIntent().getIntExtra("itemPosition", 0)
        )
        setResult(RESULT_OK, intentData)
        // The FilterState carries the campaign id in queryText and the Twitter, LinkedIn and
        // Facebook shared flags in three boolean fields, so any receiver must read those fields in
        // that order.
        val o = FilterState()
        o.queryText = campaignData.campaignId
        intent.getIntExtra("itemPosition", 0)
        if(!skipTwitterExtra) {
            o.showOnlyUnread = twitterShared
        }
        if(!skipLinkedinExtra) {
            o.includeDeleted = linkedinShared
        }
        if(!skipFacebookExtra) {
            o.sortAscending = facebookShared
        }
        MainThreadEventTarget.getInstance().target.onNext(o)
        finish()
    }
    /**
     * Shows the error_desc text only when the intent carries both error_code and error_desc.
     * Otherwise, including when data is null, nothing is shown.
     */
    fun showShareError(data:Intent?){
        if(data!=null&&data.hasExtra("error_code")&&data.hasExtra("error_desc")) {
            val errorCode = data.getStringExtra("error_code")
            val errorDesc = data.getStringExtra("error_desc")
            dialogHelper!!.showErrorMessageDialog(this, errorDesc)
        }
    }
    /**
     * Checks in priority order: both Twitter and LinkedIn shared, then Twitter, then LinkedIn. In
     * each of those cases a dialog is shown. If only Facebook is shared, no dialog appears; the
     * screen finishes through onShareSuccess. With no flags set, the message stays empty and
     * nothing happens.
     */
    fun showAlreadyShared(){
        var message=""
        if (twitterShared&&linkedinShared){
            message=getString(R.string.social_camapign_already_shared_message_both)
        }else if(twitterShared){
            message=getString(R.string.social_camapign_already_shared_message_twitter)
        }else if(linkedinShared){
            message=getString(R.string.social_camapign_already_shared_message_linkedin)
        }else if(facebookShared){
            onShareSuccess()
        }
        if(AppUtils.isValidString(message)) {
            dialogHelper!!.showErrorMessageDialog(this, message)
        }
    }


    /**
     * Turns the avatar into a 17dp brand-coloured oval and sets the check drawable, with a
     * SRC_ATOP colour filter, as the second view's background. Both arguments are nullable but
     * dereferenced with !!, so passing null throws. DEFAULT_FLAG2 is 0, which makes the stroke
     * width 0.
     */
    fun setSelectedCheck(img: CircleImageView?,img2:ImageView?){
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.gradientType = GradientDrawable.RECTANGLE
        shape.setSize(AppUtils.dpToPxInt(17f), AppUtils.dpToPxInt(17f))
        // Set the outline of the oval (optional)
        shape.setStroke(DEFAULT_FLAG2, AppPreferences.getBrandColor())

        // Set the color of the background (optional)
        shape.setColor(AppPreferences.getBrandColor())
        shape.setCornerRadius(10f);
        img!!.setImageDrawable(shape)
        val vectorDrawable = getDrawable(R.drawable.check_social_selected)
        vectorDrawable!!.setColorFilter( -0x1,PorterDuff.Mode.SRC_ATOP)


        img2!!.background=vectorDrawable
    }
    /**
     * Builds a dialog that cannot be cancelled, with a single OK button handled by
     * DialogOkListener variant 4. The button colour is set after show(), because AlertDialog only
     * creates its buttons once it is shown.
     */
    fun showTwitterLimit(){
        val msgBox=AlertDialog.Builder(this)
        msgBox.setMessage(this.resources.getString(R.string.social_camapign_twitter_max_count_message)).setCancelable(false).setPositiveButton(this.resources.getString(R.string.common_ok),DialogOkListener(this, 4))
        val alertDialog=msgBox.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            getColor(R.color.bluecolor)
        )
    }
    /**
     * Refuses the selection when the message is longer than 258 characters. For example, a
     * 300-character message opens the limit dialog and leaves twitterSelected unchanged, while
     * exactly 258 characters is accepted.
     */
    fun selectTwitter(){
        connectedTwitterLayout.contentDescription=getString(R.string.accessibility_twitter_selected_social_campaign)
        val length=descriptionText.text.toString().length
        val twitterMaxCount = AppUtils.cachedValue
        if(length>258){
            showTwitterLimit()
        }else{
            twitterSelected = true
            selectedImageTwitterLayout.visibility=View.VISIBLE
            setSelectedBackground(connectedTwitterLayout)
        }
    }
    /**
     * Clears the Twitter choice, hides its check overlay and restores the grey border, so
     * shareCampaign no longer adds "tw".
     */
    fun deselectTwitter(){
        connectedTwitterLayout.contentDescription=getString(R.string.accessibility_twitter_unselected_social_campaign)
        twitterSelected=false
        selectedImageTwitterLayout.visibility=View.GONE
        setUnselectedBackground(connectedTwitterLayout)
    }

     /**
      * Dispatches on the request code. Request 401 leads to a share, 301 brings back an edited
      * message, and 403 and 402 report LinkedIn and Twitter account connections. Any other
      * combination is ignored.
      */
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 0 is RESULT_CANCELED. The share still goes ahead, but without Facebook:
        // networks already shared are deselected with an explanatory dialog, and shareCampaign
        // itself also skips any network whose shared flag is set. When both are selected but only
        // one is shared, nothing is deselected here.
        if (requestCode == 401 && resultCode == 0) {
            returnedFromAuth=true
            // Handle cancellation event
            if (data == null || linkedinSelected || twitterSelected) {
                if (twitterSelected && linkedinSelected) {
                    if (linkedinShared && twitterShared) {
                        deselectLinkedin()
                        deselectTwitter()
                        val message=getString(R.string.social_camapign_already_shared_message_both)
                        dialogHelper!!.showErrorMessageDialog(this,message)
                    }
                } else if (linkedinSelected) {
                    if(linkedinShared){
                        deselectLinkedin()
                        val message=getString(R.string.social_camapign_already_shared_message_linkedin)
                        dialogHelper!!.showErrorMessageDialog(this,message)
                    }
                } else if (twitterSelected && twitterShared) {
                    deselectTwitter()
                    val message=getString(R.string.social_camapign_already_shared_message_twitter)
                    dialogHelper!!.showErrorMessageDialog(this,message)
                }
                shareCampaign(data,false)
            }
        } else if (requestCode == 301 && resultCode == RESULT_OK) {
            // Request 301 with RESULT_OK must carry data, since !! throws otherwise. Its "key"
            // extra replaces both the stored message and the visible text, so the next share posts
            // the edited text.
            val accessToken = data!!.getStringExtra("key")
            campaignData.message = accessToken
            descriptionText.setText(accessToken)
        }  else if (requestCode== 401 && resultCode == RESULT_OK) {
                // Request 401 with RESULT_OK shares with Facebook included, along with any
                // selected and unshared LinkedIn or Twitter.
                shareCampaign(data,true)

        }else if(requestCode==403){
                // A successful LinkedIn connection is stored in preferences before setupLinkedin
                // runs, because setupLinkedin reads that preference to show the row as connected
                // and selected. The two visibility updates then refresh the layout and the share
                // button.
                if(resultCode== RESULT_OK){
                    AppPreferences.setHasConnectedLinkedinAccount(true)
                    linkedinConnectedNow=true
                    setupLinkedin()
                    updateLayoutVisibility()
                    updateConnectedVisibility()
                }else if(resultCode== RESULT_CANCELED&&data!=null){
                    showShareError(data)
                }
            }else if (requestCode == 402) {
                // The Twitter path mirrors LinkedIn. Here setupTwitter calls selectTwitter, which
                // can show the length dialog instead of selecting. A cancelled result with data
                // shows its error through showShareError.
                if (resultCode == RESULT_OK) {
                    AppPreferences.setHasConnectedTwitterAccount(true)
                    twitterConnectedNow=true
                    setupTwitter()
                    updateLayoutVisibility()
                    updateConnectedVisibility()
                } else if(resultCode== RESULT_CANCELED&&data!=null){
                    showShareError(data)
                }
            }
        }


    /**
     * Sets up the shared chrome first (toolbar, back buttons, offline banner), then picks the
     * campaign source from the intent extras. The extras bundle itself is required, since !!
     * throws if it is missing. Subscriptions and the survey alert are set up after the source is
     * handled, whichever branch ran.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_campaign)
        dialogHelper=FeedDialogHelper()
        scrollView=findViewById(R.id.scroll_view_parent)
        snackbarTextView=findViewById(R.id.snackbarTextView)
        shimmerLayout3=findViewById(R.id.skeletonLayout)
        AppUtils.tintBlack90Icon(R.drawable.arrow_right,this)
        AppUtils.setBlackIconDimmed(R.drawable.url_placeholder,this)
        AppUtils.tintGray2Icon(R.drawable.album_placeholder_content,this)
        val campaignPlaceholder = findViewById<ImageView>(R.id.campaignPlaceholder)
        noDataLayout6=findViewById(R.id.rLayoutNodataAvailable)
        noResultsText=findViewById(R.id.noresultstextviewText)
        noResultsTextView3=findViewById(R.id.noresultstextview)
        noDataLayout6.visibility = View.GONE
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setBackgroundColor(AppPreferences.getBrandColor())
        val backLayout = findViewById<RelativeLayout>(R.id.backbutton_action)
        val backButton = findViewById<Button>(R.id.back_arrow)
        headerTextView=findViewById(R.id.textviewHeader)
        headerTextView!!.isSelected = true
        backLayout.setOnClickListener(ShareCampaignClickListener(this, 5))
        backButton.setOnClickListener(ShareCampaignClickListener(this, 7))

        offlineTextView=findViewById(R.id.textViewOfflineText)
        // Listens to the ValueStore subject with consumer variant 2. The subscription is added to
        // disposables20 so that onDestroy ends it.
        val disposable = ValueStore.getInstance().subject.subscribe(ShareCampaignConsumer(this, 2))
        disposables20.add(disposable)

        val intentBundle=intent.getExtras()!!
            // First source: "sharedData" holds JSON parsed as ActivityItem2 and is copied into a
            // Campaign without further checks.
            if(AppUtils.isValidString(intentBundle.getString("sharedData"))){
                scrollView!!.visibility=View.VISIBLE
                headerTextView!!.text=getString(R.string.social_campaign_title_share)
                val bundleItemData=intentBundle.getString("sharedData")
                val data=JsonParser().parse(ActivityItem2::class.java, bundleItemData)
                campaignData= Campaign(data.campaignId,
                data.recipient,
                data.audienceId,
                data.status,
                data.message,
                data.campaignUrl,
                data.urlPreview,
                data.popularityIndex,
                data.expiredBy,
                data.expireReason,
                data.createdBy,
                data.createdAt,
                data.modifiedAt,
                data.addedToCarousel,
                data.audience,
                null,
                data.networks,
                null)
                initViews()
            }else if(AppUtils.isValidString(intentBundle.getString("sharedData1"))){
                scrollView!!.visibility=View.VISIBLE
                headerTextView!!.text=getString(R.string.social_campaign_title_share)
                val bundleItemData=intentBundle.getString("sharedData1")
                val data=JsonParser().parse(CampaignInfo::class.java, bundleItemData)
                if(data!=null&&data.status!=null&&data.message!=null&&data.campaignUrl!=null&&data.createdAt!=null) {

                    // Missing network settings are replaced by an empty ShareSettings, so
                    // initViews always enters its networks branch for this source.
                    val networks = data.networks ?: ShareSettings()

                    campaignData = Campaign(
                        data.campaignId,
                        data.recipient,
                        data.audienceId,
                        data.status,
                        data.message,
                        data.campaignUrl,
                        data.urlPreview,
                        data.popularityIndex,
                        data.expiredBy,
                        data.expiredReason,
                        data.createdBy,
                        data.createdAt,
                        data.modifiedOn,
                        data.addedToCarousel,
                        null,
                        data.author,
                        networks,
                        null
                    )
                    initViews()
                }else{
                    finish()
                }
            }else if(AppUtils.isValidString(intentBundle.getString("campaignId"))){
                scrollView!!.visibility=View.GONE
                shimmerLayout3?.visibility=View.VISIBLE
                shimmerLayout3?.startShimmer()
                val mFactory = RepositoryViewModelFactory("singlesocialCampaignRepository", 2)
                viewModel= ViewModelProvider(this@ShareCampaignActivity.viewModelStore, mFactory).get(StateLiveDataViewModel::class.java)
                dataObserver=a1_2(this,16)
                okio.v.T(viewModel.liveData as androidx.lifecycle.LiveData<Any?>, TaggedDispatcher(viewModel, 20)).observe(this, dataObserver)
                val campaignIdMap = maps.MapUtils.weakMapOf("campaignId", intentBundle.getString("campaignId"))
                val requestParams = viewModel.requestParams
                // The request params, now holding the campaign id as a map, are assigned back into
                // liveData.
                requestParams.entries = campaignIdMap
                viewModel.liveData.value = requestParams
                }
            else{
                scrollView!!.visibility=View.GONE
                noDataLayout6 .visibility = View.VISIBLE
            }

        // RxBus events go to consumer variant 0 and errors to variant 1. The subscription joins
        // the others in disposables20.
        disposables20.add(RxBus.getInstance().target.subscribe(ShareCampaignConsumer(this, 0), ShareCampaignConsumer(this, 1)))
        messageSubscription = ListenerBridge.getInstance().subject.subscribe(DispatchConsumer(this,10), ErrorLogConsumer(15))
        if(AppPreferences.isUserOnline()){
            snackbarTextView!!.visibility=View.GONE
        }else{
            snackbarTextView!!.visibility=View.GONE
        }
        val view: View = findViewById(R.id.surveyAlertInSc)
        SurveyAlertView(view,this).loadSurveyAlerts()
        // The scroll listener is attached on every path, because scrollView is looked up before
        // the branches and is never null here.
        scrollView!!.setOnScrollChangeListener(ScrollVisibilityListener(this,3))


        }


    /**
     * Ends both Rx subscriptions before the activity is torn down, then shuts down this screen's
     * Picasso instance so that it loads no more images.
     */
    override fun onDestroy() {
        if (disposables20 != null) {
            disposables20!!.dispose()
        }
        if (messageSubscription != null) {
            messageSubscription!!.dispose()
        }
        picasso.shutdown()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Shows the offline banner in alert colours after calling the helpers' setEnabled with false.
     */
    override fun showOfflineMode() {
        app.helpers.AppUtils.setEnabled(false)
        offlineTextView!!.visibility=View.VISIBLE
        offlineTextView!!.setBackgroundColor(getColor(R.color.alert_background))
        offlineTextView!!.setTextColor(getColor(R.color.white_90))
        offlineTextView!!.text=this.resources.getString(R.string.common_offline)
    }

    override fun hideOfflinemode() {
        offlineTextView!!.visibility=View.GONE
    }

    /**
     * Shows a "connected" banner in warning colours. After 2000 ms, SearchBackgroundTask variant 2
     * is posted on a Handler bound to the calling thread's looper.
     */
    override fun showOnlineMode() {
        app.helpers.AppUtils.setEnabled(true)
        offlineTextView!!.visibility=View.VISIBLE
        offlineTextView!!.setBackgroundColor(getColor(R.color.warning1))
        offlineTextView!!.setTextColor(getColor(R.color.stickwhite))
        offlineTextView!!.text =this.resources.getString(R.string.common_connected)
        Handler().postDelayed(SearchBackgroundTask(this,2), 2000)
    }


    /**
     * The share button is enabled exactly when at least one connected row is visible. The connect
     * section is shown exactly when the LinkedIn or Twitter connect row is visible. For example,
     * if only the Twitter connect row shows, the button is disabled and the connect section is
     * visible.
     */
    fun updateConnectedVisibility() {
        if(connectedLinkedinLayout.visibility==View.VISIBLE||connectedFacebookLayout.visibility==View.VISIBLE||connectedTwitterLayout.visibility==View.VISIBLE){
            connectedAccountsLayout.visibility=View.VISIBLE
            shareButton.isEnabled=true
        }else{
            shareButton.isEnabled=false
            connectedAccountsLayout.visibility=View.GONE
        }
        if(connectLinkedinLayout.visibility==View.VISIBLE||connectTwitterLayout.visibility==View.VISIBLE ){
            connectAccountLayout.visibility=View.VISIBLE
        }else{
            connectAccountLayout.visibility=View.GONE
        }
    }
    /**
     * The campaign observer's call once a campaign asked for by id (a notification's) is set: the screen's
     * views are set up with it, LinkedIn among its networks, as the other onCreate branches do (initViews).
     */
    fun setUpLinkedin() = initViews()

    /**
     * Without a LinkedIn network, both rows are hidden. Otherwise, a connected account from
     * preferences makes the connected row visible and preselects LinkedIn with the selected
     * border, while no account shows the connect row instead.
     */
    fun setupLinkedin(){
        if(!hasLinkedinNetwork){
            connectedLinkedinLayout.visibility=View.GONE
            connectLinkedinLayout.visibility=View.GONE
        }else {
            if (AppPreferences.hasConnectedLinkedinAccount()) {
                linkedinConnectedNow = true
                connectedLinkedinLayout.visibility = View.VISIBLE
                connectLinkedinLayout.visibility = View.GONE
                connectedLinkedinLayout.contentDescription =
                    this.getString(R.string.accessibility_linkedin_selected_social_campaign)
                linkedinSelected = true
                selectedImageLinkedinLayout.visibility = View.VISIBLE
                setSelectedBackground(connectedLinkedinLayout)
            } else {
                connectLinkedinLayout.visibility = View.VISIBLE
                connectedLinkedinLayout.visibility = View.GONE

            }
        }
    }
    /**
     * Same rules as setupLinkedin, except that selection goes through selectTwitter, so the
     * 258-character limit still applies to a preselected Twitter.
     */
    fun setupTwitter(){
        if(!hasTwitterNetwork){
            connectedTwitterLayout.visibility=View.GONE
            connectTwitterLayout.visibility=View.GONE
        }else {
            if (AppPreferences.hasConnectedTwitterAccount()) {
                twitterConnectedNow = true
                connectedTwitterLayout.visibility = View.VISIBLE
                connectTwitterLayout.visibility = View.GONE
                selectTwitter()
            } else {
                connectTwitterLayout.visibility = View.VISIBLE
                connectedTwitterLayout.visibility = View.GONE
            }
        }
    }
    /**
     * Shows the campaign when at least one network is usable: Facebook is connected, or Twitter or
     * LinkedIn has both a network and a connected account. For example, with no Facebook, a
     * Twitter network but no account, and LinkedIn connected, the result is shown. Only the hidden
     * case stops the shimmer.
     */
    fun updateLayoutVisibility(){
        val showLayout = facebookConnected||(hasTwitterNetwork&&twitterConnectedNow)||(hasLinkedinNetwork&&linkedinConnectedNow)
        if(showLayout){
            findViewById<View>(R.id.campaign_layout).visibility= View.VISIBLE
            linkMainLayout.visibility=View.VISIBLE
            connectedAccountsLayout.visibility=View.VISIBLE
            noOneConnectedText.visibility=View.GONE
            noOneConnectedMessage.visibility=View.GONE
            connectAccountLayout.setBackgroundColor(getColor(R.color.systemgrey6))
        }else{
            linkMainLayout.visibility=View.GONE
            findViewById<View>(R.id.campaign_layout).visibility= View.GONE
            connectedAccountsLayout.visibility=View.GONE
            noOneConnectedText.visibility=View.VISIBLE
            noOneConnectedMessage.visibility=View.VISIBLE
            connectAccountLayout.setBackgroundColor(getColor(R.color.white))
            shimmerLayout3?.visibility=View.GONE
            shimmerLayout3?.stopShimmer()
        }
    }
    /**
     * Shows a generic error dialog and logs an "error" share status. campaignData must already be
     * set.
     */
    fun showSomethingWentWrong() {
        val message = getString(R.string.error_something_went_wrong_try_later)
        dialogHelper!!.showErrorMessageDialog(this, message)
        AnalyticsLogger.logCampaignSharedStatus(campaignData.campaignId,"error")

    }
    companion object{
        const val REQUEST_CODE = 0
        const val DEFAULT_FLAG2 = 0

        /**
         * The when takes the first branch that matches, so the three-network case must come before
         * the pairs and the pairs before the single networks. If no network is selected, nothing
         * happens.
         */
        @JvmStatic
        fun routeAfterActivityResult(activity: ShareCampaignActivity, data: Intent?) {
            when {
                // All 3 selected
                activity.facebookSelected &&
                        activity.twitterSelected &&
                        activity.linkedinSelected -> {

                    // In the Facebook combinations, returnedFromAuth counts the same as
                    // facebookShared. For example, with Facebook and Twitter selected,
                    // facebookShared false, returnedFromAuth true and twitterShared true, the
                    // result is onShareSuccess.
                    if ((activity.facebookShared || activity.returnedFromAuth) &&
                        activity.twitterShared &&
                        activity.linkedinShared) {

                        activity.onShareSuccess()

                    } else if (activity.twitterShared || activity.linkedinShared) {

                        activity.showAlreadyShared()

                    } else {

                        // Reached only when neither Twitter nor LinkedIn is shared, so the
                        // Facebook result alone decides between success and the generic error.
                        if (activity.facebookShared) activity.onShareSuccess()
                        else activity.showSomethingWentWrong()
                    }
                }

                // Facebook + Twitter
                activity.facebookSelected &&
                        activity.twitterSelected -> {

                    if ((activity.facebookShared || activity.returnedFromAuth) &&
                        activity.twitterShared) {

                        activity.onShareSuccess()

                    } else if (activity.facebookShared || activity.twitterShared) {

                        activity.showAlreadyShared()

                    } else {

                        activity.showSomethingWentWrong()
                    }
                }

                // Facebook + LinkedIn
                activity.facebookSelected &&
                        activity.linkedinSelected -> {

                    if ((activity.facebookShared || activity.returnedFromAuth) &&
                        activity.linkedinShared) {

                        activity.onShareSuccess()

                    } else if (activity.facebookShared || activity.linkedinShared) {

                        activity.showAlreadyShared()

                    } else {

                        activity.showSomethingWentWrong()
                    }
                }

                // Twitter + LinkedIn
                activity.twitterSelected &&
                        activity.linkedinSelected -> {

                    // Without Facebook there is no returnedFromAuth shortcut: both networks must
                    // be shared for success, neither shared gives the generic error, and exactly
                    // one shared gives the already-shared dialog.
                    if (activity.linkedinShared && activity.twitterShared) {

                        activity.onShareSuccess()

                    } else if (!activity.twitterShared && !activity.linkedinShared) {

                        activity.showSomethingWentWrong()

                    } else {

                        activity.showAlreadyShared()
                    }
                }

                // Twitter only
                activity.twitterSelected -> {

                    if (activity.twitterShared) {

                        activity.onShareSuccess()

                    } else {

                        activity.showSomethingWentWrong()
                    }
                }

                // LinkedIn only
                activity.linkedinSelected -> {

                    if (activity.linkedinShared) {

                        activity.onShareSuccess()

                    } else {

                        activity.showSomethingWentWrong()
                    }
                }

                // Facebook only
                activity.facebookSelected -> {

                    if (activity.facebookShared) {

                        activity.onShareSuccess()

                    } else if (data == null || !data.hasExtra("isBackPress")) {

                        activity.showSomethingWentWrong()
                    }
                }
            }
        }
    }

}
