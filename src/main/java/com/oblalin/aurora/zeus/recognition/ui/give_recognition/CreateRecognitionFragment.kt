/*
 * Runs the screen for writing a recognition: it shows the chosen award and the picked people, a
 * comment box where @ and # triggers turn into linked mentions, and a list of attachments with
 * their upload state. onCreateView inflates the binding and hands it four lazily made view models,
 * and onViewCreated then wires the input's mention watcher, the upload queue, the LiveData
 * observers and the click listeners. While the user types, the input calls getMentionedData or
 * getMentionedTopic to start a search. Picking a result goes to setSelectedMention, which rewrites
 * the text using the offsets saved earlier by setMentionStartandEnd or setHashStartandEnd. Upload
 * callbacks and activity results are passed on to the attachment view model, and the mention view
 * model's pending flag is set while a pick is inserted so that searches are skipped.
 */
package com.oblalin.aurora.zeus.recognition.ui.give_recognition

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.base.AttachmentBaseFragment
import com.oblalin.aurora.zeus.model.SuggestionFilter
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.`RecyclerViewDataAdapter$ImageCallBack` as ImageCallBack
import com.oblalin.aurora.zeus.recognition.interfaces.DialogCallback
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.sfcore.utils.`DialogUtil$MentionLimitCallback` as DialogUtilMentionLimitCallback
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.sfcore.utils.`DialogUtil$MentionLimitCallback` as MentionLimitCallback
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.zeus.views.MentionClickListener
import com.oblalin.aurora.zeus.views.MentionEditText

import app.people9.ListOfItem
import app.recognition.ui.RecognitionClickListener
import app.recognition.ui.RecognitionObserver
import app.fragment.callbacks.FunctionObserver
import app.attach.AttachmentViewModel
import app.recognition3.RecognitionViewModel
import app.databinding3.FeedFragmentBinding
import app.util.UiHelper
import utils.AppUtils
import app.util2.FeedDialogHelper
import app.util.ExpandableTextHelper
import app.net.AppPreferences
import app.common.CommonUtils
import app.upload.kaltura.UploadQueueManager
import app.feed.attachment.FeedImageAdapter
import app.ui.actions.ActionModeCallback
import app.ui.actions.MentionTextWatcher
import adapter2.ContentAdapter
import mention.viewmodel.MentionViewModel
import people2.PeopleViewModel
import extensions.isValid
import app.image3.DrawableUtils
import span.DefaultMentionMarker
import app.util3.CoroutineLauncher
import reporting.CrashReporter
import database.AppRepository

import java.util.Date

/**
 * The fragment implements these callback interfaces so that onViewCreated can pass itself as the
 * listener to the comment input, the dialog and activity-result hooks of the base class, the
 * upload queue and the adapters.
 */
class CreateRecognitionFragment:
    AttachmentBaseFragment(),
    UploadMediaState,
    DialogUtilMentionLimitCallback,
    MentionClickListener<ListOfItem>,
    ExpandCollapseTextViewLinksClickInterface,
    MentionEditText.MentionCallbacks,
    ImageCallBack,
    AttachmentBaseFragment.ActivityResultCallback,
    DialogCallback {

    companion object {
        const val DEFAULT_INDEX = 0

        // Posting stays enabled unless the media list, the message and the document count are all empty.
        @JvmStatic
        fun updatePostButtonState(fragment: CreateRecognitionFragment) {
            // The error flag is cleared each time the state is worked out again. postValue hands
            // the value to the main thread, so if several posts arrive before it is dispatched,
            // observers see only the last one.
            fragment.recognitionViewModel.isErrorVisible.postValue(false)
            // Posting is disabled only when all three are empty: no media, no message text and a
            // document count of 0 (a missing count counts as 0).
            val hasContent = !(fragment.attachmentViewModel.imageFiles.isEmpty()
                    && fragment.binding!!.commentInput.text?.isEmpty() == true
                    && (fragment.attachmentViewModel.documentCountEvent.value ?: 0) == 0)
            // Example: no images, an empty comment and a null document count make all three tests
            // true, so false is posted; adding a single image posts true. This uses binding!!, so
            // it may only be called while the fragment's view exists.
            fragment.recognitionViewModel.isPostEnabled.postValue(hasContent)
        }
    }

    var binding: FeedFragmentBinding? = null
    var attachmentAdapter: ContentAdapter? = null
    /** The app's shared dialog helper, under the name the observers use. */
    val feedDialogHelper: FeedDialogHelper get() = FeedDialogHelper.getInstance()
    var previewAdapter: FeedImageAdapter? = null
    private var mentionFormatter: ExpandableTextHelper? = null
    var mentionSuggestionHelper: SuggestionFilter? = null
    /**
     * The view models are made on first access, and onCreateView is the first to touch them. The
     * numbers passed to FragmentViewModels pick which model is returned, and each result is cast
     * to the type this property expects.
     */
    val recognitionViewModel by lazy { app.recognition.ui.FragmentViewModels(this, 3)() as RecognitionViewModel }
    val mentionViewModel by lazy { app.recognition.ui.FragmentViewModels(this, 1)() as MentionViewModel }
    val attachmentViewModel by lazy { app.recognition.ui.FragmentViewModels(this, 0)() as AttachmentViewModel }
    val recognitionArguments by lazy { app.recognition.ui.FragmentViewModels(this, 2)() as PeopleViewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // From here until onDestroyView sets it back to null, the binding is live; every binding!!
        // in this class depends on running inside that window.
        binding = FeedFragmentBinding.inflate(layoutInflater, container, false)
        // The layout variables take the view models under the binding's own names (feedItem,
        // user). A lifecycle owner must be set so that LiveData expressions in the layout update.
        binding!!.recognitionViewModel = recognitionViewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.feedItem = mentionViewModel
        binding!!.user = attachmentViewModel
        binding!!.imageLoader = AppRepository.getPicasso()
        // The award card is filled before the view is returned, so it shows the current selection
        // on first display.
        updateRewardViews()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view; any callback that reaches a binding!! after this
        // point will throw.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // When a fragment is shown again after being hidden, its view is not recreated, so the
            // award and recipient card is refreshed here to pick up any change made while it was
            // hidden.
            updateRewardViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // The comment text in the view model is reset to this string resource on every resume.
        recognitionViewModel.setCommentText(getString(R.string.recognition_postRecognition))

    }

    private fun updateRewardViews() {
        // The filterMap of the people view model is cast without a check to a map from id to
        // PeopleItem, then turned into the list of recipients the card shows.
        binding!!.rewardLayout.setAwardedTo(
            // The people view model's filterMap holds the picked people (PeopleItem) by people id.
            recognitionViewModel.buildAwardedToList(recognitionArguments.filterMap as HashMap<String, com.oblalin.aurora.commons.model.people.PeopleItem?>)
        )
        binding!!.rewardLayout.setAward(recognitionViewModel.selectedAwardId.value)
        // The avatars are bound only while the fragment is attached to a context; if it is
        // detached, this step is skipped.
        context?.let {
            CoroutineLauncher.bindPeopleAvatars(
                binding!!.rewardLayout.peopleContainer,
                binding!!.rewardLayout.peopleList,
                AppRepository.getPicasso(),
                it
            )
        }
        // An award name that contains "rti18n" is treated as a key for a string resource, while
        // any other name is shown as it is.
        if (recognitionViewModel.selectedAwardId.value?.awardName.isValid() && recognitionViewModel.selectedAwardId.value?.awardName?.contains(
                "rti18n"
            ) == true){
            // Dots and colons are replaced with underscores so that the key becomes a legal
            // resource name, e.g. "rti18n.award:team" becomes "rti18n_award_team".
            var replaceAwardTitle =
                recognitionViewModel.selectedAwardId.value?.awardName?.replace(".", "_")
            replaceAwardTitle = replaceAwardTitle?.replace(":", "_")
            binding!!.rewardLayout.awardName.text = context?.let {
                // If no resource has that name, getIdentifier returns 0, and getString(0) throws
                // Resources.NotFoundException, a RuntimeException. The catch then shows the
                // rewritten key instead. If there is no context, the text is set to null.
                try {
                    it.getString(it.resources.getIdentifier(
                        replaceAwardTitle, "string", it.packageName))
                }catch (e:RuntimeException){ return@let replaceAwardTitle ?: ""}
            }
        }else {
            binding!!.rewardLayout.awardName.text =
                recognitionViewModel.selectedAwardId.value?.awardName
        }

        // The description goes through the same lookup as the name: the rti18n check, the
        // underscore rewrite, and a fallback to the rewritten key when no resource matches.
        if (recognitionViewModel.selectedAwardId.value?.description.isValid() && recognitionViewModel.selectedAwardId.value?.description?.contains(
                "rti18n"
            ) == true){
            var replaceAwardTitle =
                recognitionViewModel.selectedAwardId.value?.description?.replace(".", "_")
            replaceAwardTitle = replaceAwardTitle?.replace(":", "_")
            binding!!.rewardLayout.awardDescription.text = context?.let {
                try {
                    it.getString(it.resources.getIdentifier(
                        replaceAwardTitle, "string", it.packageName))
                }catch (e:RuntimeException){ return@let replaceAwardTitle ?: ""}
            }
        }else {
            binding!!.rewardLayout.awardDescription.text =
                recognitionViewModel.selectedAwardId.value?.description
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class calls these two hooks; they make it route dialog answers to
        // dialogResponse and picker results to activityResult.
        this.dialogCallback = this
        activityResultCallback = this
        (binding!!.headerView.background as GradientDrawable).setStroke(resources.getDimension(R.dimen.dp_1).toInt(),AppPreferences.getBrandColor())
        context?.let {
            DrawableUtils.setImageTint(binding!!.rewardLayout.imgEdit, ContextCompat.getColor(
                it, R.color.white))
        }
        UiHelper.tintProgressBar(binding!!.progress, AppPreferences.getBrandColor())
        AppUtils.setVisibilityByWidth(context, binding!!.divider)
        binding!!.commentInput.hint = this.getText(R.string.recognition_recognizePoeple_placeholder)
        // The helper is given the fragment and a "see more" label; the comment input later uses it
        // to insert mention HTML.
        mentionFormatter = ExpandableTextHelper(this,4,resources.getString(R.string.common_see_more))
        mentionSuggestionHelper = SuggestionFilter()
        binding!!.commentInput.setMentionCallback(this, mentionFormatter)
        binding!!.commentInput.customSelectionActionModeCallback = ActionModeCallback(2)
        // The watcher is kept on the input so that setSelectedMention can detach it while it
        // changes the text and attach it again afterwards.
        binding!!.commentInput.mentionWatcher = MentionTextWatcher(binding!!.commentInput,2)
        binding!!.commentInput.addTextChangedListener(binding!!.commentInput.mentionWatcher)
        recognitionViewModel.uploadStatus.postValue(true)
        val uploadQueueManager = UploadQueueManager
        // The upload queue is started with this fragment and then stored as the attachment view
        // model's media helper, so that uploads it starts report back through the UploadMediaState
        // callbacks below.
        UploadQueueManager.start(this, "")
        attachmentViewModel.mediaHelper = uploadQueueManager
        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again on the next onViewCreated. The numbered RecognitionObserver decides
        // which handler runs.
        recognitionViewModel.submitResult.observe(viewLifecycleOwner, FunctionObserver(4, RecognitionObserver(this, 5)))
        recognitionViewModel.refreshEvents.observe(viewLifecycleOwner, FunctionObserver(9, RecognitionObserver(this, 6)))
        mentionViewModel.recentTopicsLiveData.observe(viewLifecycleOwner, FunctionObserver(10, RecognitionObserver(this, 7)))
        attachmentViewModel.limitReachedEvent.observe(viewLifecycleOwner, FunctionObserver(11, RecognitionObserver(this, 8)))
        attachmentViewModel.noDataEvent.observe(viewLifecycleOwner, FunctionObserver(12, RecognitionObserver(this, 9)))
        attachmentViewModel.cancelledEvent.observe(viewLifecycleOwner, FunctionObserver(13, RecognitionObserver(this, 10)))
        attachmentViewModel.retryEvent.observe(viewLifecycleOwner, FunctionObserver(14, RecognitionObserver(this, 11)))
        recognitionViewModel.recognitionBody.observe(viewLifecycleOwner, FunctionObserver(15, RecognitionObserver(this, 12)))
        attachmentViewModel.documentAddedEvent.observe(viewLifecycleOwner, FunctionObserver(16, RecognitionObserver(this, 13)))
        attachmentViewModel.documentCountEvent.observe(viewLifecycleOwner, FunctionObserver(17, RecognitionObserver(this, 0)))
        attachmentViewModel.mediaStateEvent.observe(viewLifecycleOwner, FunctionObserver(5, RecognitionObserver(this, 1)))
        attachmentViewModel.imageCountEvent.observe(viewLifecycleOwner, FunctionObserver(6, RecognitionObserver(this, 2)))
        attachmentViewModel.uploadStatusEvent.observe(viewLifecycleOwner, FunctionObserver(7, RecognitionObserver(this, 3)))
        mentionViewModel.recentMentionsLiveData.observe(viewLifecycleOwner, FunctionObserver(8, RecognitionObserver(this, 4)))
        // Awards are fetched fresh only when there are no search results yet, so a recreated view
        // keeps the list it already has.
        if (recognitionViewModel.searchResults.value.isNullOrEmpty()) {
            recognitionViewModel.loadAwards(isFreshData = true)
        }
        // The numbered RecognitionClickListener instances share one class; the number tells it
        // which view was tapped.
        binding!!.headerView.setOnClickListener(RecognitionClickListener(this, 0))
        binding!!.thumbnailView.setOnClickListener(RecognitionClickListener(this, 1))
        binding!!.listContainer.setOnClickListener(RecognitionClickListener(this, 2))
        binding!!.coverImage.setOnClickListener(RecognitionClickListener(this, 3))
        attachmentAdapter = ContentAdapter(this)
        binding!!.commentList.adapter = attachmentAdapter
        previewAdapter = FeedImageAdapter(this)
        binding!!.recyclerView.adapter = previewAdapter
        // Setting the item animator to null turns off RecyclerView change animations for the
        // preview list.
        binding!!.recyclerView.itemAnimator = null
    }

    override fun setHashStartandEnd(start: Int, end: Int) {
        // For a # trigger, start is stored in totalCount and end in selectedIndex.
        // setSelectedMention reads them back as the insert range and the base for the span
        // offsets.
        mentionViewModel.totalCount = start
        mentionViewModel.selectedIndex = end
    }

    override fun setMentionStartandEnd(start: Int, end: Int) {
        // For an @ trigger, start is stored in pageNumber and end in pageSize. These are the
        // values setSelectedMention uses for people and sites.
        mentionViewModel.pageSize = end
        mentionViewModel.pageNumber = start
    }

    override fun setSelectedMention(data: ListOfItem) {
        // hideMentionLayout is called first to clear pending and cancel any search still running,
        // and pending is then set true for the rest of the insertion. Because of this, text
        // changes made during the insertion do not start new searches.
        hideMentionLayout()
        try {
            mentionViewModel.pending = true
            mentionViewModel.addAuthoredBy(data)
            if (data.listType.equals("topics")) {
                mentionViewModel.saveRecentTopic(data)
                // The count for each name goes up by one when the name is already present with a
                // positive count; otherwise it is set to 1. A null name leaves the map unchanged.
                if (binding!!.commentInput.topicsMap.containsKey(data.name) && (binding!!.commentInput.topicsMap[data.name] as Int) > 0){
                    data.name?.let { binding!!.commentInput.topicsMap[it] = (binding!!.commentInput.topicsMap[data.name] as Int).plus(1) }
                }else{
                    data.name?.let { binding!!.commentInput.topicsMap[it] = 1 }
                }
                data.date = Date()
                binding!!.commentInput.setUserMentionedList(mentionViewModel.authoredByList)
                val formattedString = "#"+data.name
                // The watcher is detached before insertHtml so that the inserted text does not
                // trigger it. insertMentionSpan attaches it again; if the name is null, that
                // happens in the line below.
                binding!!.commentInput.removeTextChangedListener(binding!!.commentInput.mentionWatcher)
                mentionFormatter?.insertHtml(binding!!.commentInput, "<a href='${data.url}'>" + formattedString.replace(" ", "&nbsp;") + "</a> ", mentionViewModel.totalCount, mentionViewModel.selectedIndex)
                data.name?.let { name ->
                    insertMentionSpan(mentionViewModel.totalCount - 1, mentionViewModel.totalCount + name.length, formattedString)
                    binding!!.commentInput.setSelection(mentionViewModel.totalCount + name.length + 1)
                    // After the caret is set, the input is told to trim whitespace around its
                    // spans.
                    binding!!.commentInput.trimSpanWhitespace(binding!!.commentInput.text)
                }
                if (data.name == null) binding!!.commentInput.addTextChangedListener(binding!!.commentInput.mentionWatcher)
            } else {
                // Recent mentions are cleared only on the first people pick, while isSearching is
                // still false; after that, isSearching stays true, so later picks add to the list
                // rather than resetting it.
                if (!mentionViewModel.isSearching) {
                    mentionViewModel.clearRecentMentions()
                }
                mentionViewModel.isSearching = true
                mentionViewModel.saveRecentMention(data)
                if (binding!!.commentInput.mentionsMap.containsKey(data.name) && (binding!!.commentInput.mentionsMap[data.name] as Int) > 0){
                    data.name?.let { binding!!.commentInput.mentionsMap[it] = (binding!!.commentInput.mentionsMap[data.name] as Int).plus(1) }
                }else{
                    data.name?.let { binding!!.commentInput.mentionsMap[it] = 1 }
                }
                data.date = Date()
                binding!!.commentInput.setUserMentionedList(mentionViewModel.authoredByList)
                val formattedString = "@"+data.name
                binding!!.commentInput.removeTextChangedListener(binding!!.commentInput.mentionWatcher)
                mentionFormatter?.insertHtml(binding!!.commentInput, "<a href='${data.url}'>" + formattedString.replace(" ", "&nbsp;") + "</a> ", mentionViewModel.pageNumber, mentionViewModel.pageSize)
                data.name?.let { name ->
                    insertMentionSpan(mentionViewModel.pageNumber - 1, mentionViewModel.pageNumber + name.length, formattedString)
                    binding!!.commentInput.setSelection(mentionViewModel.pageNumber + name.length + 1)
                    binding!!.commentInput.trimSpanWhitespace(binding!!.commentInput.text)
                }
                if (data.name == null) binding!!.commentInput.addTextChangedListener(binding!!.commentInput.mentionWatcher)
            }
            // A second call clears pending again now that the insertion is done, so the next
            // trigger can search.
            hideMentionLayout()
        } catch (e: java.lang.Exception) {
            // On any failure, pending is cleared and the watcher is removed before it is added
            // again. Since a TextView can hold the same listener more than once, this leaves it
            // attached at most once, whether or not the failure came before it was detached.
            mentionViewModel.pending = false
            binding?.commentInput?.let {
                it.removeTextChangedListener(it.mentionWatcher)
                it.addTextChangedListener(it.mentionWatcher)
            }
            CrashReporter.logException(e)
            e.printStackTrace()
        }
    }

    override fun clickedLink(url: String?, position: Int) {

    }

    override fun updateMediaProgress(mediaFileItems: AttachedFile) {
        attachmentViewModel.onUploadStateChanged(mediaFileItems)
    }

    override fun uploadFileFailed(mediaFileItems: AttachedFile) {
        attachmentViewModel.onUploadFailed(mediaFileItems)
    }

    override fun uploadedFileSucessfully(mediaFileItems: AttachedFile) {
        attachmentViewModel.replaceAttachment(mediaFileItems)
    }

    override fun getMentionedTopic(mentionTerm: String?, isToFetchRecentTopic: Boolean) {
        binding!!.commentInput.topicsMap.let {
            // The topic limit of 10 distinct names is checked before anything else, even while
            // pending. When it is reached, a dialog is shown at the caret position and no search
            // starts.
            if (it.size >= 10) {
                val selectIndex = binding!!.commentInput.selectionEnd
                FeedDialogHelper.getInstance().showRetryDialog(requireActivity(), selectIndex, getString(R.string.mention_topics_max_limit))
                return
            }
        }
        // The term is stored even when only recent topics are wanted.
        mentionViewModel.scopeId = mentionTerm
        if (isToFetchRecentTopic) {
            mentionViewModel.prepareRecentTopics()
            return
        }
        // A search starts only when no pick is being inserted, the network is up, and the
        // suggestion filter approves the term. The list is then shown with a loading state and the
        // input is hidden until hideMentionLayout reverses it.
        if (!mentionViewModel.pending && AppUtils.isNetworkAvailable()) {
            val suggestion = mentionSuggestionHelper?.topicNoSuggestionString
            if (mentionSuggestionHelper?.isToLoadSuggestion(mentionTerm, suggestion) == true) {
                mentionViewModel.isLoading.postValue(true)
                mentionViewModel.isMentionListVisible.postValue(true)
                mentionViewModel.isInputVisible.postValue(false)
                mentionViewModel.searchTopics(mentionTerm)
            }
        }
    }

    override fun getMentionedData(mentionTerm: String?, isToFetchRecentMention: Boolean) {
        if (!mentionViewModel.pending) {
            // The people and site limit of 25 distinct names is checked only when no pick is
            // pending, so inserting a pick never triggers the limit dialog.
            binding!!.commentInput.mentionsMap.let {
                if (it.size >= 25) {
                    val selectIndex = binding!!.commentInput.selectionEnd
                    FeedDialogHelper.getInstance().showRetryDialog(requireActivity(), selectIndex, getString(R.string.mention_people_site_max_limit))
                    return
                }
            }
        }
        mentionViewModel.query = mentionTerm
        if (isToFetchRecentMention) {
            mentionViewModel.prepareRecentMentions()
            return
        }
        if (!mentionViewModel.pending && AppUtils.isNetworkAvailable()) {
            val suggestion = mentionSuggestionHelper?.peopleOrSiteNoSuggestionsString
            if (mentionSuggestionHelper?.isToLoadSuggestion(mentionTerm, suggestion) == true) {
                mentionViewModel.isLoading.postValue(true)
                mentionViewModel.isMentionListVisible.postValue(true)
                mentionViewModel.isInputVisible.postValue(false)
                // A null term sets the loading and visibility flags but does not start a search.
                mentionTerm?.let {
                    mentionViewModel.searchMentions(mentionTerm)
                }
            }
        }
    }

    override fun hideMentionLayout() {
        // This resets the same three flags that the search paths set, in reverse, and cancels any
        // search still running, so late results are not delivered after the list is closed.
        mentionViewModel.pending = false
        mentionViewModel.isLoading.postValue(false)
        mentionViewModel.isMentionListVisible.postValue(false)
        mentionViewModel.isInputVisible.postValue(true)
        mentionViewModel.searchJob?.cancel()
    }

    override fun increaseBottomMargin(marginSize: Int) {

    }

    override fun mentionLimitReached(pos: Int) {
        // The single character just before pos is deleted; for example, pos 12 removes the
        // character at index 11. pos must be at least 1, or the range is invalid.
        binding!!.commentInput.text?.delete(pos - 1, pos)
    }

    override fun removeImage(position: Int) {
        attachmentViewModel.removeImage(position)
    }

    override fun retryImage(filePath: String?) {
        filePath?.let {
            // A null path is ignored; any other path is passed on for another upload attempt.
            attachmentViewModel.retryUpload(it)
        }
    }

    override fun activityResult(requestCode: Int, data: Intent) {
        // When there is no network, the result is dropped and the attachment view model is never
        // called.
        if (!AppUtils.isNetworkAvailable()) {
            CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION",
                activity as NetworkActivity
            )
            return
        }
        // The content resolver is set before the dispatch so the view model can read the picked
        // content. Two codes both go to onMediaCaptured with the code passed along, and any code
        // not listed is ignored.
        attachmentViewModel.contentResolver = requireContext().contentResolver
        when (requestCode) {
            233 -> attachmentViewModel.onFileResultReceived(data)
            256 -> attachmentViewModel.onMediaCaptured(requestCode)
            257 -> attachmentViewModel.onMediaCaptured(requestCode)
            234 -> attachmentViewModel.onMediaPicked(data)
            250 -> attachmentViewModel.syncAttachments(data)
        }
    }

    /**
     * Called by the activity once a mention ([name]) was picked from its mention list: the caret
     * goes to the end of the comment, after the inserted mention.
     */
    fun moveEditCursorToEnd(name: String) {
        // If the view is gone, nothing happens; an empty or null text puts the caret at 0.
        val input = binding?.commentInput ?: return
        input.setSelection(input.text?.length ?: 0)
    }

    /**
     * Asks before leaving a recognition that has text or attachments: discarding answers
     * [dialogResponse] with "discard", cancel keeps the draft.
     */
    fun showExitDialog() {
        val activity = activity ?: return
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
        builder.setNegativeButton(activity.getString(R.string.recognition_discard)) { _, _ ->
            dialogResponse("discard")
        }
        builder.setMessage(activity.getString(R.string.unsaved_changes))
        builder.setCancelable(true)
        builder.setPositiveButton(activity.getString(R.string.common_cancel)) { dialog, _ -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()
        // AlertDialog creates its buttons only after show(), so getButton must come after it to
        // return buttons whose color can be set.
        alertDialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getColor(R.color.warning3))
        alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getColor(R.color.bluecolor))
    }

    override fun dialogResponse(response: String?) {
        // Only the exact answer "discard" closes the hosting activity; null and any other answer
        // are ignored.
        if (response == "discard") {
            activity?.finish()
        }
    }
    private fun insertMentionSpan(
        start: Int,
        end: Int,
        recognitionName: String
    ) {
        // The marker holds the mention text with a trailing space. SPAN_INCLUSIVE_EXCLUSIVE means
        // text typed at the span's start joins the span, while text typed at its end does not.
        val entryUrlSpan: Any = DefaultMentionMarker("$recognitionName ")
        binding!!.commentInput.text?.setSpan(entryUrlSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // This attaches again the watcher that setSelectedMention detached before inserting the
        // mention, so the two calls must stay paired.
        binding!!.commentInput.addTextChangedListener(binding!!.commentInput.mentionWatcher)
    }

    /** The tablet attachment popup; the reporter keeps this screen as the host of the picks. */
    val attachmentActions by lazy { app.util.ErrorReporter().apply { setHost(this@CreateRecognitionFragment) } }
}
