package com.oblalin.aurora.sfcore.recognition_hub.talteVan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ads.StateHolder
import app.core.state.AppPreferences
import app.databinding2.ToolbarScreenBinding
import app.mention2.MentionAdapter
import app.people9.PeopleListItem
import app.recognition.hub2.LaunchReactionCoroutine
import app.recognition.hub2.LoadCommentsCoroutine
import app.recognition.hub2.RecognitionComposeViewModel
import app.recognition.hub2.UpdateAwardCoroutine
import app.util.AppUtils
import app.util.ExpandableTextHelper
import awards.CommentsAdapter
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import com.oblalin.aurora.sfcore.base.AttachmentBaseActivity
import com.oblalin.aurora.sfcore.model.SuggestionFilter
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity
import com.oblalin.aurora.sfcore.report.ReportActivity
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.sfcore.views.MentionClickListener
import com.oblalin.aurora.sfcore.views.MentionEditText
import eventbus.NetworkEventBus
import kotlinx.coroutines.launch
import mentions.MentionsViewModel
import reporting.CrashReporter
import strings.StringUtils
import taltevan.click.PeerAwardActionListener
import taltevan.click.PeerAwardBindingLambda
import taltevan.click.PeerAwardProviderLambda

/**
 * Detail screen of one peer award, opened with its "peerAwardId" (from the recognition hub, the
 * feed, in-app and push notifications): the award card with its cheers, the comments, and a
 * comment box with mentions, topics and attachments. The view updates run in PeerAwardBindingLambda,
 * the buttons in PeerAwardActionListener.
 */
class PeerTalteVanActivity : AttachmentBaseActivity(), IActivityListCallback, LinksClickInterface,
    FlexBoxLayout.FlexLabelClickCallback, MentionEditText.MentionCallbacks,
    MentionClickListener<PeopleListItem> {

    lateinit var binding: ToolbarScreenBinding

    /** The comment input of the bottom bar. */
    lateinit var postEditText: MentionEditText

    val picasso: Picasso = Picasso.Builder(AppContext.instance)
        .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
        .build()

    /** Collapses long award and comment texts to three lines with a "see more" link. */
    val expandCollapseTextView: ExpandableTextHelper by lazy {
        ExpandableTextHelper(this, 3, getString(R.string.common_see_more))
    }

    val commentsAdapterLazy: Lazy<CommentsAdapter> = lazy { PeerAwardProviderLambda(this, 0)() as CommentsAdapter }

    /** The adapter of the mention and topic suggestions. */
    internal val awardAdapterLazy: Lazy<MentionAdapter> = lazy { PeerAwardProviderLambda(this, 1)() as MentionAdapter }

    /** Mention and topic suggestions for the comment box. */
    val postViewModel: MentionsViewModel by lazy { PeerAwardProviderLambda(this, 2)() as MentionsViewModel }

    /** Loads the award and its comments, and posts comments, cheers and likes. */
    val awardViewModel: RecognitionComposeViewModel by lazy {
        PeerAwardProviderLambda(this, 3)() as RecognitionComposeViewModel
    }

    /** The view model comments are sent through; the same one that holds the award. */
    val viewModel2: RecognitionComposeViewModel get() = awardViewModel

    /** The queries that found no suggestions, so the same query is not searched again. */
    var mentionData: SuggestionFilter? = SuggestionFilter()

    private val awardId: String? get() = intent.getStringExtra("peerAwardId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.recognition_hub_peer_award_detail)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setListCallback(this)
        binding.setAdapterModel(postViewModel)
        binding.setPresenter(awardViewModel)
        binding.setBrandColor(AppPreferences.getBrandColorInt())

        postEditText = findViewById(R.id.postCommentEditText)
        postEditText.callBacks = this
        findViewById<RecyclerView>(R.id.commentsRecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = commentsAdapterLazy.value
        }
        findViewById<RecyclerView>(R.id.mentionRecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = awardAdapterLazy.value
        }

        // Action indices as PeerAwardActionListener reads them: 0 back, 1 send, 2 attach,
        // 3 attached files, 4 focus the input.
        findViewById<View>(R.id.back_btn)?.setOnClickListener(PeerAwardActionListener(this, 0))
        binding.emptyModel.mSend.setOnClickListener(PeerAwardActionListener(this, 1))
        binding.emptyModel.mAvatar.setOnClickListener(PeerAwardActionListener(this, 2))
        findViewById<View>(R.id.lineFilesLayout)?.setOnClickListener(PeerAwardActionListener(this, 3))
        findViewById<View>(R.id.showPreviousCommentsText)?.setOnClickListener { showMoreComments() }
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            loadAward()
        }

        // Binding indices as PeerAwardBindingLambda reads them.
        awardViewModel.searchState.observe(this) { PeerAwardBindingLambda(this, 0)(it) }
        awardViewModel.uploadState.observe(this) { PeerAwardBindingLambda(this, 1)(it) }
        awardViewModel.statusState.observe(this) { PeerAwardBindingLambda(this, 2)(it) }
        awardViewModel.toastState.observe(this) { PeerAwardBindingLambda(this, 3)(it) }
        postViewModel.topicsLiveData.observe(this) { PeerAwardBindingLambda(this, 4)(it) }
        postViewModel.mentionsLiveData.observe(this) { PeerAwardBindingLambda(this, 5)(it) }
        NetworkEventBus.instance().events
            .subscribe { if (it is StateHolder) PeerAwardBindingLambda(this, 6)(it) }
            .also { compositeDisposable.add(it) }

        loadAward()
    }

    private fun loadAward() {
        val id = awardId ?: return
        awardViewModel.viewModelScope.launch { LoadCommentsCoroutine(awardViewModel, id).run() }
    }

    /**
     * Back from a screen opened by a notification as the only one of its task goes to home, so
     * the user does not leave the app.
     */
    fun returnToHomeOrFinish() {
        if (intent.getBooleanExtra("comingFromNotification", false) && isTaskRoot) {
            startActivity(
                Intent(this, Home_BaseActivity::class.java)
                    .putExtra("comingfrom", "SplashActivity")
                    .putExtra("startDashboard", true)
            )
        }
        finish()
    }

    override fun onBackPressed() {
        returnToHomeOrFinish()
    }

    override fun onDestroy() {
        picasso.shutdown()
        super.onDestroy()
    }

    /**
     * Hands the award as it stands now (cheers and comment count) back to the list that opened
     * it, at the position it came with.
     */
    fun setActivityResult() {
        val data = Intent()
        if (intent.hasExtra("position")) data.putExtra("position", intent.getIntExtra("position", 0))
        (awardViewModel.searchState.value as ActivityItem?)?.let { data.putExtra("activityItem", it) }
        setResult(Activity.RESULT_OK, data)
    }

    fun onCheerChanged() {
        setActivityResult()
    }

    /** The optional parts of the award card are hidden; binding shows those that have data. */
    fun hideAwardLayoutViews() {
        findViewById<View>(R.id.flexboxLayout)?.visibility = View.GONE
        findViewById<View>(R.id.txtRecognitionDate)?.visibility = View.GONE
    }

    /** Several recipients open a list of them; a single one opens that profile. */
    fun showRecipients(item: ActivityItem) {
        val recipients = item.recipients ?: return
        if (recipients.size > 1) {
            val ids = ArrayList<String>()
            recipients.forEach { ids.add(it?.peopleId ?: "") }
            val dialog = RecognitionPeopleListBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("award_detail", item.award)
                putStringArrayList("data", ids)
            }
            dialog.show(supportFragmentManager, "RecognitionPeopleListBottomSheetDialog")
        } else if (recipients.size == 1) {
            CrashReporter.openProfile(this, recipients[0]?.peopleId ?: "")
        }
    }

    override fun giveRecognition() {
        startActivity(Intent(this, GiveRecognitionActivity::class.java).putExtra("isRecognitionHub", true))
    }

    override fun comment(activityItem: ActivityItem) {
        openKeyboard(postEditText, 0)
    }

    /** Loads every comment of the award instead of the latest few. */
    override fun showMoreComments() {
        val id = awardId ?: return
        val total = (awardViewModel.searchState.value as ActivityItem?)?.comments?.count?.toInt() ?: return
        awardViewModel.loadFeed(id, 0, total, false)
    }

    /** The option on a comment is to report it. */
    override fun showMoreOptions(commentItem: CommentItem, position: Int) {
        startActivity(Intent(this, ReportActivity::class.java).putExtra("REPORT_POST", commentItem.id))
    }

    override fun commentLikeClick(commentItem: CommentItem, position: Int) {
        val id = awardId ?: return
        val commentId = commentItem.id ?: return
        val liked = commentItem.likes?.liked == true
        awardViewModel.viewModelScope.launch {
            LaunchReactionCoroutine(awardViewModel, id, commentId, !liked).run()
        }
    }

    override fun openProfileScreen(peopleId: String) {
        CrashReporter.openProfile(this, peopleId)
    }

    override fun cheer(activityItem: ActivityItem, cheer: Boolean) {
        awardViewModel.viewModelScope.launch { UpdateAwardCoroutine(activityItem.id, awardViewModel, cheer).run() }
    }

    override fun clickedLink(link: String?, position: Int) {
        StringUtils.openDeeplink(this, link, false, false)
    }

    /** The "more" button of the value and expertise labels shows all of them. */
    override fun flexItemClicked(isItem: Boolean, list: ArrayList<ICompanyValueAndExpertise>) {
        if (isItem) return
        val layout = findViewById<FlexBoxLayout>(R.id.flexboxLayout) ?: return
        layout.removeAllViews()
        list.forEach { layout.addExpertiseLabel(it) }
    }

    override fun getMentionedData(mentionString: String?, fromCache: Boolean) {
        postViewModel.currentTerm = mentionString
        if (fromCache) {
            postViewModel.loadMentions()
            return
        }
        if (postViewModel.searchActive || !AppUtils.isNetworkAvailable()) return
        if (mentionData?.isToLoadSuggestion(mentionString, mentionData?.peopleOrSiteNoSuggestionsString) != false) {
            postViewModel.hideSuggestions()
            mentionString?.let { postViewModel.search(it) }
        }
    }

    override fun getMentionedTopic(mentionTopic: String?, fromCache: Boolean) {
        postViewModel.lastQuery = mentionTopic
        if (fromCache) {
            postViewModel.loadRecentTopics()
            return
        }
        if (postViewModel.searchActive || !AppUtils.isNetworkAvailable()) return
        if (mentionData?.isToLoadSuggestion(mentionTopic, mentionData?.topicNoSuggestionString) != false) {
            postViewModel.hideSuggestions()
            postViewModel.fetchSuggestions(mentionTopic)
        }
    }

    override fun hideMentionLayout() {
        postViewModel.cancelSearch()
    }

    // The offsets of the mention or topic being typed, which setSelectedMention replaces.
    private var mentionStart = -1
    private var mentionEnd = -1

    override fun setMentionStartandEnd(mentionStart: Int, mentionEnd: Int) {
        this.mentionStart = mentionStart
        this.mentionEnd = mentionEnd
    }

    override fun setHashStartandEnd(hashStart: Int, hashEnd: Int) {
        mentionStart = hashStart
        mentionEnd = hashEnd
    }

    override fun increaseBottomMargin(dp: Int) {
        binding.bottomView.setPadding(0, 0, 0, dp)
    }

    /** Puts the picked person, site or topic in place of the text typed after '@' or '#'. */
    override fun setSelectedMention(data: PeopleListItem) {
        val vm = postViewModel
        vm.cancelSearch()
        vm.searchActive = true
        val name = data.name ?: ""
        val isTopic = data.listType == "topics"
        val counts = if (isTopic) postEditText.topicsMap else postEditText.mentionsMap
        counts[name] = (counts[name] ?: 0) + 1
        val text = postEditText.text
        if (text != null && mentionStart in 0 until mentionEnd && mentionEnd <= text.length) {
            text.replace(mentionStart, mentionEnd, "$name ")
            postEditText.setSelection(minOf(mentionStart + name.length + 1, text.length))
        }
        if (isTopic) {
            vm.saveTopic(data)
        } else {
            vm.toAuthoredBy(data)
            vm.saveMention(data)
        }
        postEditText.userMentionedList = vm.authors
        vm.searchActive = false
        hideMentionLayout()
    }
}
