/*
 * Drives the compose step of giving a recognition: a text field with @ people and # topic
 * mentions, attached media uploads, a share-to-feed switch with a feed picker, and a header that
 * shows the chosen award, recipients and values. Activity-scoped view models hold the state.
 * onViewCreated wires the views and observers, and the MentionEditText, upload and dialog
 * callbacks feed their events back into those view models. A submit goes through
 * open(GIVE_RECOGNITION), which either sends the text to a content check, whose result travels
 * through pendingRequests to CreateRecognitionCallback, or calls submitRecognition directly.
 * submitRecognition then either launches a background SubmitRecognition job or builds a FeedPost
 * for the web bridge and submits through the view model, and an observed SUBMITTED state closes
 * the activity.
 */
package com.oblalin.aurora.sfcore.recognition.ui.give_recognition

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.attachments.AttachmentViewModel
import avatars.AvatarStackHelper
import app.core.WebViewBridge
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedBy
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.commons.recognition_hub.ICompanyValueAndExpertiseFragmentListener
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.base.AttachmentBaseFragment
import com.oblalin.aurora.sfcore.model.SuggestionFilter
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.`RecyclerViewDataAdapter$ImageCallBack` as RecyclerViewDataAdapterImageCallBack
import com.oblalin.aurora.sfcore.recognition.interfaces.DialogCallback
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.sfcore.utils.`DialogUtil$MentionLimitCallback` as DialogUtilMentionLimitCallback
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.sfcore.views.MentionClickListener
import com.oblalin.aurora.sfcore.views.MentionEditText
import app.common.CommonUtils
import comparators.SortComparator
import app.databinding2.FeedDetailBinding
import extensions.ListUtils
import viewutils.gone
import viewutils.visible
import app.image3.DrawableUtils
import helpers.AppHelper
import app.network8.PicassoImageLoader
import java.util.Date
import kotlinx.coroutines.GlobalScope
import app.util3.CoroutineLauncher
import app.image2.ViewUtils
import app.people9.PeopleListItem
import app.mention2.MentionAdapter
import mentions.MentionsViewModel
import app.callbacks.TaggedObserver
import app.people8.PeopleViewModel
import app.core.state.AppPreferences
import feed.attachment.AttachmentPreviewAdapter
import app.recognition.AwardRecognitionViewModel
import app.recognition.SubmitRecognition
import app.recognition.SubmitAwardsState
import content.report.ReportViewModel
import app.mention.MentionSpan
import strings.StringUtils
import app.upload2.MediaUploadQueue
import util.AppUtils
import app.util.ErrorReporter
import app.util.ExpandableTextHelper
import app.util.UiHelper
import app.album.viewmodel.RepositoryViewModelFactory
import app.core.base.SuccessState
import app.recognition.callbacks.CreateRecognitionCallback
import kotlinx.coroutines.Dispatchers

/**
 * Implements the mention, upload-progress, media-preview, activity-result, dialog and flex-label
 * callbacks itself, so the input, upload queue, adapters and base class it hands `this` to report
 * straight back here.
 */
class CreateRecognitionFragment : AttachmentBaseFragment(), UploadMediaState,
    DialogUtilMentionLimitCallback, MentionClickListener<PeopleListItem>, ExpandCollapseTextViewLinksClickInterface,
    MentionEditText.MentionCallbacks, RecyclerViewDataAdapterImageCallBack,
    AttachmentBaseFragment.ActivityResultCallback, DialogCallback,
    FlexBoxLayout.FlexLabelClickCallback {

    /**
     * Each view model is created lazily on first access, and each factory calls requireActivity,
     * so the first read must happen while the fragment is attached.
     */
    val mentionViewModel by lazy(::createMentionViewModel)
    val createViewModel by lazy(::createAwardViewModel)
    val mediaViewModel by lazy(::createAttachmentViewModel)
    /**
     * Supplies the recipient selection (filterMap and selectedPeopleIds) that the award header
     * shows and both submission paths send.
     */
    private val peopleViewModel by lazy(::createPeopleViewModel)
    /**
     * Holds the ReportViewModel that runs the content check before a submit and also reports
     * post-flag status, report results and loading state to the observers set in onViewCreated.
     */
    private val suggestionViewModel by lazy(::createSuggestionViewModel)
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; every binding!! read assumes that window.
     */
    var binding: FeedDetailBinding? = null
    /**
     * Created in onViewCreated and shared with the comment input; while it is null the insertHtml
     * calls in setSelectedMention are skipped by the safe call.
     */
    var mentionHelper: ExpandableTextHelper? = null
    /**
     * While this is null, both mention lookups skip the server search, because
     * isToLoadSuggestion(...) == true is then false.
     */
    var suggestionsProvider: SuggestionFilter? = null
    /**
     * Shared buffer for the value and expertise chips in the award header; bindAwardDetails clears
     * and refills it on every call.
     */
    val sortedItems = ArrayList<ICompanyValueAndExpertise>()
    /**
     * Adapter for the mention suggestion list, bound to attachmentList in onViewCreated.
     */
    internal var peopleAdapter: MentionAdapter? = null
    /**
     * Preview adapter for attached media, bound to commentList; the itemsUpdated and
     * imageIndexChanged observers replace its items.
     */
    var topicsAdapter: AttachmentPreviewAdapter? = null
    /**
     * The host activity, cast in onAttach; open uses it to start the share-in-feed flow.
     */
    var listener: ICompanyValueAndExpertiseFragmentListener? = null

    private fun createAwardViewModel(): AwardRecognitionViewModel {
        // All view models are scoped to the activity so state is shared with the other screens of
        // the recognition flow and survives this fragment's view.
        // They take repositories, so they come from the injected factory (mentions from the
        // repository factory), as CreateRecognitionProviderLambda provides them.
        return ViewModelProvider(requireActivity(), viewModelFactory)[AwardRecognitionViewModel::class.java]
    }

    private fun createMentionViewModel(): MentionsViewModel {
        return ViewModelProvider(requireActivity(), RepositoryViewModelFactory("mentionRepositoryNew", 0))[MentionsViewModel::class.java]
    }

    private fun createAttachmentViewModel(): AttachmentViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[AttachmentViewModel::class.java]
    }

    private fun createPeopleViewModel(): PeopleViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[PeopleViewModel::class.java]
    }

    private fun createSuggestionViewModel(): ReportViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)[ReportViewModel::class.java]
    }

    /**
     * Inflates the binding and hands it the view models and an image loader for data binding
     * before anything else reads the views. bindAwardDetails runs here so the header is filled on
     * first show, and onHiddenChanged repeats it when the fragment is shown again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FeedDetailBinding.inflate(layoutInflater, container, false).apply {
            feedViewModel = createViewModel
            // Binding expressions observe LiveData with the view's lifecycle, so their updates
            // stop once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setComment(mentionViewModel)
            setPost(mediaViewModel)
            imageLoader = PicassoImageLoader.buildPicasso()
        }
        bindAwardDetails()
        return binding?.root
    }

    /**
     * Registers this fragment for activity results and dialog answers, styles views with the brand
     * color, sets up mention input and media uploading, then attaches every observer and click
     * listener. All observers use viewLifecycleOwner, so they are removed with the view and
     * re-added when a new view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two fields point the base class's activity-result and dialog callbacks at this
        // fragment, so activityResult and dialogResponse receive them.
        activityResultCallback = this
        dialogCallback = this
        (binding!!.authorText.background as GradientDrawable).setStroke(
            resources.getDimension(R.dimen.dp_1).toInt(), AppPreferences.getBrandColorInt()
        )
        context?.let {
            DrawableUtils.setImageTint(
                binding!!.rewardLayout.imgEdit, ContextCompat.getColor(
                    it, R.color.white
                )
            )
        }
        UiHelper.tintProgressBar(binding!!.progressBar, AppPreferences.getBrandColorInt())
        AppUtils.setVisibilityByWidth(context, binding!!.divider)
        binding!!.commentInput.hint = getText(R.string.recognition_recognizePoeple_placeholder)
        // Built once per view, then passed to initMentions so the comment input and
        // setSelectedMention work through the same helper.
        mentionHelper = ExpandableTextHelper(
            this, 4, resources.getString(R.string.common_see_more)
        )
        suggestionsProvider = SuggestionFilter()
        binding?.commentInput?.initMentions(this, mentionHelper)
        // Sharing starts as true for each new view; the switch listener below overwrites it with
        // the switch's own state on every toggle.
        createViewModel.shareStatus.postValue(true)
        // The upload queue is started with this fragment, which implements UploadMediaState, and
        // then handed to the media view model as its uploader; progress arrives in
        // updateMediaProgress, uploadFileFailed and uploadedFileSucessfully.
        val uploadLoadQueue = MediaUploadQueue
        MediaUploadQueue.startUploads(this, "")
        mediaViewModel.mediaUploader = uploadLoadQueue
        // Closes the whole activity once the submission reaches SUBMITTED; every other state is
        // ignored here.
        createViewModel.awardsState.observe(viewLifecycleOwner, TaggedObserver(5) {
            when (it) {
                is SubmitAwardsState.SUBMITTED -> {
                    activity?.finish()
                }

                else -> {}
            }
        })
        // A finished content check hands its result to the submission (pendingRequests below).
        suggestionViewModel.toxicityResult.observe(viewLifecycleOwner) {
            createViewModel.pendingRequests.postValue(it)
        }
        createViewModel.pendingRequests.observe(viewLifecycleOwner, TaggedObserver(10) {
            // A null value is ignored because postIntoFeed and postIntoForeground reset
            // pendingRequests to null once they have used it.
            // A toxic message opens the moderation dialog first (CreateRecognitionCallback).
            if (it != null) {
                CreateRecognitionCallback(this, 16).invoke(it as ToxicityResult)
            }
        })
        // Each new batch of mention results redraws the suggestion list.
        mentionViewModel.resultsLiveData.observe(viewLifecycleOwner, TaggedObserver(11) {
            mentionViewModel.refreshMentionRecycler()
        })
        // Shown when more files are picked than allowed; the text is max_uploads_string formatted
        // with maxUploads, so a limit of 10 puts 10 into the message.
        mediaViewModel.limitExceeded.observe(
            viewLifecycleOwner, TaggedObserver(12) {
                ErrorReporter.getInstance().showMessageDialog(
                    requireActivity(),
                    binding!!.commentInput.selectionEnd,
                    String.format(
                        getString(R.string.max_uploads_string), mediaViewModel.maxUploads
                    )
                )
            })
        mediaViewModel.noDataEvent.observe(viewLifecycleOwner, TaggedObserver(13) {
            AppUtils.showError(R.string.values_image_not_available)
        })
        mediaViewModel.pickErrorEvent.observe(viewLifecycleOwner, TaggedObserver(14) {
            AppUtils.showError(R.string.error_pick_media)
        })
        mediaViewModel.showVideoDialog.observe(viewLifecycleOwner, TaggedObserver(15) {
            Toast.makeText(
                activity, R.string.uploadFile_error_video_exceed, Toast.LENGTH_SHORT
            ).show()
        })
        // Slides the snackbar in and shows createViewModel.snackbarText; the emitted value itself
        // is not read.
        createViewModel.errorMessage.observe(viewLifecycleOwner, TaggedObserver(16) {
            binding?.snackbarView?.apply {
                visibility = View.VISIBLE
                animate()?.translationY(0f)?.alpha(1f)?.setListener(null)
            }
            binding?.errorMessage?.text = createViewModel.snackbarText
        })
        mediaViewModel.driveFilesAdded.observe(viewLifecycleOwner, TaggedObserver(17) {})
        // Any change in the number of pending files re-runs updateSubmitEnabled.
        mediaViewModel.pendingFileCount.observe(viewLifecycleOwner, TaggedObserver(18) {
            updateSubmitEnabled()
        })
        // Replaces the preview list and shows the camera control only while no media is attached.
        mediaViewModel.itemsUpdated.observe(viewLifecycleOwner, TaggedObserver(6) {
            topicsAdapter?.setItems(it as ArrayList<FileUploadState>)
            binding?.cameraControl?.visibility =
                if (mediaViewModel.isItemsEmpty) View.VISIBLE else View.GONE
        })
        mediaViewModel.imageIndexChanged.observe(viewLifecycleOwner, TaggedObserver(7) {
            topicsAdapter?.setItems(mediaViewModel.getMediaItems())
        })
        mediaViewModel.uploadState.observe(viewLifecycleOwner, TaggedObserver(8) {
            updateSubmitEnabled()
        })
        mentionViewModel.errorLiveData.observe(viewLifecycleOwner, TaggedObserver(9) {})
        // Awards are fetched only when none are loaded yet, so returning to this screen reuses the
        // activity-scoped list.
        if (createViewModel.allAwards.value.isNullOrEmpty()) {
            createViewModel.refreshAwards(true)
        }
        // The author text is the post button: it clears the cached feed post, hides the keyboard,
        // sets the give-back visibility and starts the submit through open.
        binding?.authorText?.setOnClickListener {
            AppUtils.clearFeedPostCache()
            AppUtils.closeInputMethod(context, binding?.authorText?.windowToken)
            createViewModel.setGiveBackVisibility(View.VISIBLE)
            open(Target.GIVE_RECOGNITION)
        }
        // The cover image, content area and avatar all open the same media picker.
        binding?.coverImage?.setOnClickListener {
            openAttachmentGrid()
        }
        binding?.contentLayout?.setOnClickListener {
            openAttachmentGrid()
        }
        binding?.avatarImage?.setOnClickListener {
            openAttachmentGrid()
        }
        // The mention suggestion list and the media previews get their adapters here; their
        // observers use safe calls on these fields.
        peopleAdapter = MentionAdapter(this)
        binding?.attachmentList?.adapter = peopleAdapter
        topicsAdapter = AttachmentPreviewAdapter(this)
        binding?.commentList?.adapter = topicsAdapter
        binding?.commentList?.itemAnimator = null
        val suggestionModel = suggestionViewModel
        // Shows a report outcome in the snackbar: the flag-success text for a SuccessState, the
        // server-error text for anything else. The 1000 ms duration is set on the same animator
        // after translation and alpha are configured.
        suggestionModel.statusLiveData.observe(viewLifecycleOwner, TaggedObserver(2) {
            binding?.snackbarView?.apply {
                this.visibility = View.VISIBLE
                this.animate().apply {
                    translationY(0f).alpha(1.0f).setListener(null)
                    duration = 1000
                }
            }
            binding?.errorMessage?.text = if (it is SuccessState) {
                context?.getString(R.string.reportPost_flagSuccess)
            } else context?.getString(R.string.server_error)
        })
        // Each report result opens the report dialog with this fragment as host.
        suggestionModel.reportResult.observe(viewLifecycleOwner, TaggedObserver(3) {
            UiHelper.reportDialog(
                it, this
            )
        })
        // Only true shows the progress bar; false or null hides it.
        suggestionModel.isLoading.observe(viewLifecycleOwner, TaggedObserver(4) {
            if (it == true) binding?.progressBar?.visible()
            else binding?.progressBar?.gone()
        })
        // The listener ignores its arguments and re-reads isChecked from the binding, then posts
        // it to shareStatus.
        binding?.shareOnFeedLayout?.shareSwitch?.setOnCheckedChangeListener { _, _ ->
            createViewModel.shareStatus.postValue(binding?.shareOnFeedLayout?.shareSwitch?.isChecked)
        }
        // Shows the progress bar and hides the keyboard before the feed-type sheet opens;
        // updateFeedType hides the bar again.
        binding?.shareOnFeedLayout?.feedType?.setOnClickListener {
            binding?.progressBar?.visible()
            AppUtils.closeInputMethod(context, binding?.commentInput?.windowToken)
            open(
                Target.ACTION_SHEET_FEED_TYPES, createViewModel.feedType
            )
        }
    }

    /**
     * Stores the range of the # token being typed in resultCount (start) and loadedCount (end);
     * the topic branch of setSelectedMention reads them as its insertion range.
     */
    override fun setHashStartandEnd(start: Int, end: Int) {
        mentionViewModel.resultCount = start
        mentionViewModel.loadedCount = end
    }

    /**
     * Stores the range of the @ token in pageOffset (start) and pageLimit (end), which the people
     * branch of setSelectedMention reads.
     */
    override fun setMentionStartandEnd(start: Int, end: Int) {
        mentionViewModel.pageLimit = end
        mentionViewModel.pageOffset = start
    }

    /**
     * Called by the input while an @ query is typed. Unless a search is already active, 25 or more
     * entries in mentionsMap stop here with the limit dialog. Otherwise the term is stored: reset
     * clears the results, and without reset a search runs only if no search is active, the network
     * is up, the filter accepts the query and the query is not null.
     */
    override fun getMentionedData(query: String?, reset: Boolean) {
        if (!mentionViewModel.searchActive) {
            if (binding!!.commentInput.mentionsMap.size >= 25) {
                val selectionEnd = binding!!.commentInput.selectionEnd
                ErrorReporter.getInstance().showMessageDialog(
                    requireActivity(), selectionEnd, getString(R.string.mention_people_site_max_limit)
                )
                return
            }
        }
        mentionViewModel.currentTerm = query
        if (reset) {
            mentionViewModel.clearMentionResults()
        } else if (!mentionViewModel.searchActive && AppUtils.isNetworkAvailable()) {
            val noSuggestions = suggestionsProvider?.peopleOrSiteNoSuggestionsString
            if (suggestionsProvider?.isToLoadSuggestion(query, noSuggestions) == true) {
                mentionViewModel.hideSuggestions()
                if (query != null) {
                    mentionViewModel.search(query)
                }
            }
        }
    }

    /**
     * Counterpart for # topics, capped at 10 entries in topicsMap. Unlike the people case, the cap
     * applies even while a search is active, and searchTopics is called even with a null query.
     */
    override fun getMentionedTopic(query: String?, reset: Boolean) {
        if (binding!!.commentInput.topicsMap.size >= 10) {
            val selectionEnd = binding!!.commentInput.selectionEnd
            ErrorReporter.getInstance().showMessageDialog(
                requireActivity(), selectionEnd, getString(R.string.mention_topics_max_limit)
            )
        } else {
            mentionViewModel.lastQuery = query
            if (reset) {
                mentionViewModel.clearTopicResults()
            } else if (!mentionViewModel.searchActive && AppUtils.isNetworkAvailable()) {
                val noSuggestions = suggestionsProvider?.topicNoSuggestionString
                if (suggestionsProvider?.isToLoadSuggestion(query, noSuggestions) == true) {
                    mentionViewModel.hideSuggestions()
                    mentionViewModel.searchTopics(query)
                }
            }
        }
    }

    override fun setSelectedMention(data: PeopleListItem) {
        hideMentionLayout()
        try {
            mentionViewModel.searchActive = true
            mentionViewModel.toAuthoredBy(data)
            if (data.listType!!.contains(
                    "topics"
                )
            ) {
                mentionViewModel.saveTopic(data)
                // Counts repeats per name: a positive count is incremented, otherwise it is set to
                // 1, so a second #design makes its entry 2.
                if (binding?.commentInput!!.topicsMap.containsKey(data.name) && binding!!.commentInput.topicsMap[data.name]!! > 0) data.name?.let {
                    binding?.commentInput!!.topicsMap[it] = binding?.commentInput!!.topicsMap[data.name]!! + 1
                }
                else data.name?.let { binding?.commentInput!!.topicsMap[it] = 1 }
                data.date = Date()
                binding?.commentInput!!.userMentionedList = mentionViewModel.authors
                val replacedText = "#" + data.name
                // The watcher stays detached during insertion; insertMentionSpan reattaches it
                // when there is a name, and the else branch below does so when the name is null.
                binding?.commentInput!!.detachTextWatcher()
                val url = data.url
                mentionHelper?.insertHtml(
                    binding?.commentInput!!, url?.let { ViewUtils.buildLink(it, replacedText) },
                    mentionViewModel.resultCount, mentionViewModel.loadedCount
                )
                // The span starts one character before resultCount and ends at resultCount plus
                // the name length: with resultCount 5 and name "ux" it covers 4..7, the three
                // characters of "#ux", and the cursor then lands at 8.
                data.name?.let {
                    insertMentionSpan(
                        mentionViewModel.resultCount - 1, mentionViewModel.resultCount + it.length, replacedText
                    )
                }
                data.name?.let { binding?.commentInput!!.setSelection(mentionViewModel.resultCount + it.length + 1) }
                if (data.name != null) {
                    binding?.commentInput!!.trimMentionSpans(binding?.commentInput!!.text)
                } else binding?.commentInput!!.attachTextWatcher()
            } else {
                // prefetch runs only when no load is in progress; isLoading is then set to true
                // either way.
                if (!mentionViewModel.isLoading) {
                    mentionViewModel.prefetch()
                }
                mentionViewModel.isLoading = true
                mentionViewModel.saveMention(data)
                if (binding?.commentInput!!.mentionsMap.containsKey(data.name) && binding!!.commentInput.mentionsMap[data.name]!! > 0) data.name?.let {
                    binding?.commentInput!!.mentionsMap[it] = binding?.commentInput!!.mentionsMap[data.name]!! + 1
                }
                else data.name?.let { binding?.commentInput!!.mentionsMap[it] = 1 }
                data.date = Date()
                binding?.commentInput!!.userMentionedList = mentionViewModel.authors
                val replacedText = "@" + data.name
                binding?.commentInput!!.detachTextWatcher()
                mentionHelper?.insertHtml(
                    binding?.commentInput!!, data.url?.let { ViewUtils.buildLink(it, replacedText) },
                    mentionViewModel.pageOffset, mentionViewModel.pageLimit
                )
                // Same arithmetic with pageOffset: a pageOffset of 10 and the name "ops" give a
                // span over 9..13 and a cursor at 14.
                data.name?.let {
                    insertMentionSpan(
                        mentionViewModel.pageOffset - 1, mentionViewModel.pageOffset + it.length, replacedText
                    )
                }
                data.name?.let { binding?.commentInput!!.setSelection(mentionViewModel.pageOffset + it.length + 1) }
                if (data.name != null) {
                    binding?.commentInput!!.trimMentionSpans(binding?.commentInput!!.text)
                } else binding?.commentInput!!.attachTextWatcher()
            }
            hideMentionLayout()
        } catch (exception: Exception) {
            mentionViewModel.searchActive = false
            binding?.commentInput?.run { detachTextWatcher(); attachTextWatcher() }
            AppHelper.logException(exception)
            exception.printStackTrace()
        }
    }

    /**
     * Upload callbacks are forwarded to the media view model; a success replaces the pending item
     * with the uploaded one.
     */
    override fun updateMediaProgress(mediaFileItems: AttachedFile) {
        mediaViewModel.onMediaUploadProgress(mediaFileItems)
    }

    override fun uploadFileFailed(mediaFileItems: AttachedFile) {
        mediaViewModel.onUploadFailed(mediaFileItems)
    }

    override fun uploadedFileSucessfully(mediaFileItems: AttachedFile) {
        mediaViewModel.replaceMediaItem(mediaFileItems)
    }

    override fun flexItemClicked(isChecked: Boolean, data: ArrayList<ICompanyValueAndExpertise>) {
    }

    override fun clickedLink(url: String?, position: Int) {}

    /**
     * Cancels the running mention search; setSelectedMention calls this both before and after
     * inserting.
     */
    override fun hideMentionLayout() {
        mentionViewModel.cancelSearch()
    }

    /**
     * Deletes the single character before position, so 12 removes index 11.
     */
    override fun mentionLimitReached(position: Int) {
        binding?.commentInput?.text?.delete(position - 1, position)
    }

    /**
     * The host must implement ICompanyValueAndExpertiseFragmentListener; any other activity makes
     * this cast throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as ICompanyValueAndExpertiseFragmentListener
    }

    override fun removeImage(position: Int) {
        mediaViewModel.removeImageAt(position)
    }

    /**
     * A null request id is ignored.
     */
    override fun retryImage(requestId: String?) {
        if (requestId != null) {
            mediaViewModel.retryUpload(requestId)
        }
    }

    override fun increaseBottomMargin(margin: Int) {}

    /**
     * Offline, the network error is shown and the result is dropped; that cast needs the activity
     * to be a NetworkActivity. Online, the content resolver is handed to the view model before the
     * request code picks a handler. 256 and 257 share one handler that gets the code itself, and
     * unknown codes do nothing.
     */
    override fun activityResult(requestCode: Int, data: Intent) {
        if (!AppUtils.isNetworkAvailable()) {
            CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
            return
        }
        mediaViewModel.contentResolver = requireContext().contentResolver
        when (requestCode) {
            233 -> mediaViewModel.handleFileResult(data)
            234 -> mediaViewModel.handleGalleryResult(data)
            250 -> mediaViewModel.syncFileResults(data)
            256, 257 -> mediaViewModel.addCapturedMedia(
                requestCode
            )
        }
    }

    /**
     * The back action of the compose step: with a message or media entered, asks before discarding
     * the recognition (the discard answer reaches dialogResponse through ok); otherwise the screen
     * closes.
     */
    fun onCloseRecognitionClick() {
        // Whitespace-only text counts as empty, so "  " with no attached files closes the screen
        // at once.
        val hasText = binding?.commentInput?.text?.toString()?.trim()?.isNotEmpty() == true
        if (hasText || mediaViewModel.fileItems.isNotEmpty()) {
            AppUtils.closeInputMethod(context, binding?.commentInput?.windowToken)
            // A new ErrorReporter is created for each prompt and hosted on this fragment to show
            // the discard dialog.
            val reporter = ErrorReporter()
            reporter.setHost(this)
            reporter.showDiscardDialog(requireActivity(), false, true)
        } else {
            activity?.finish()
        }
    }

    /** The actions of this compose screen's buttons that leave the text field. */
    enum class Target { GIVE_RECOGNITION, ACTION_SHEET_FEED_TYPES }

    /**
     * GIVE_RECOGNITION posts the recognition: offline it shows the network error; with content
     * moderation on the message is checked first (its result reaches pendingRequests and then
     * submitRecognition); otherwise it is submitted at once. ACTION_SHEET_FEED_TYPES opens the
     * share-in-feed picker, which starts from the view model's current [feedType].
     */
    fun open(target: Target, feedType: FeedType? = null) {
        when (target) {
            Target.GIVE_RECOGNITION -> if (!AppUtils.isNetworkAvailable()) {
                CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
            } else if (AppPreferences.isShowContentModeration) {
                // A missing input sends an empty string to the check.
                suggestionViewModel.checkContent(binding?.commentInput?.text?.toString() ?: "")
            } else {
                submitRecognition(null)
            }
            Target.ACTION_SHEET_FEED_TYPES -> listener?.openShareInFeedFlow()
        }
    }

    /**
     * Opens the media picker for the recognition: the limit dialog once ten files are attached, the
     * popup anchored to the cover image on tablets, the options dialog on phones.
     */
    fun openAttachmentGrid() {
        handleMediaSelection(activity, mediaViewModel.fileItems.size, binding?.coverImage, binding?.separatorTop, true)
    }

    /**
     * Only the exact "discard" answer closes the activity; any other answer or null leaves the
     * compose screen open.
     */
    override fun dialogResponse(response: String?) {
        if (response == "discard") {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment and its activity-scoped view models outlive the view, so only the binding
        // is dropped here.
        binding = null
    }

    /**
     * Showing a hidden fragment does not recreate its view, so the award header is rebound on
     * becoming visible to pick up selections changed in the meantime.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            bindAwardDetails()
        }
    }

    /**
     * Fills the award header with recipients, the selected award, its name and description, and
     * the value and expertise chips. A name or description starting with "rti18n" is a string
     * resource key: dots and colons become underscores, so "rti18n.a:b" becomes "rti18n_a_b", and
     * the resource is looked up. If the lookup throws, the key itself is shown; with no context
     * the text is set to null.
     */
    fun bindAwardDetails() {
        binding?.rewardLayout?.setAwardedTo(createViewModel.buildSelectedRecipients(peopleViewModel.filterMap))
        binding?.rewardLayout?.setTalteVan(createViewModel.selectedPeople.value)
        context?.let {
            AvatarStackHelper.bindAvatarStack(
                binding!!.rewardLayout.peopleContainer, binding!!.rewardLayout.peopleList, PicassoImageLoader.buildPicasso(), it
            )
        }
        if (StringUtils.isNotEmpty(createViewModel.selectedPeople.value?.awardName) && createViewModel.selectedPeople.value?.awardName?.startsWith(
                "rti18n"
            ) == true
        ) {
            val awardName =
                createViewModel.selectedPeople.value?.awardName?.replace(".", "_")?.replace(":", "_")
            var stringAwardName: String? = null
            context?.let {
                stringAwardName = try {
                    val strId = it.resources.getIdentifier(
                        awardName, "string", it.packageName
                    )
                    it.getString(strId)
                } catch (e: java.lang.RuntimeException) {
                    awardName ?: ""
                }
            }
            binding?.rewardLayout?.awardNameView?.text = stringAwardName
        } else {
            binding?.rewardLayout?.awardNameView?.text = createViewModel.selectedPeople.value?.awardName
        }
        if (StringUtils.isNotEmpty(createViewModel.selectedPeople.value?.description) && createViewModel.selectedPeople.value?.description?.startsWith(
                "rti18n"
            ) == true
        ) {
            val description =
                createViewModel.selectedPeople.value?.description?.replace(".", "_")?.replace(":", "_")
            var stringDescription: String? = null
            context?.let {
                stringDescription = try {
                    val strId = it.resources.getIdentifier(description, "string", it.packageName)
                    it.getString(strId)
                } catch (e: java.lang.RuntimeException) {
                    description ?: ""
                }
            }
            binding?.rewardLayout?.awardDescriptionView?.text = stringDescription
        } else {
            binding?.rewardLayout?.awardDescriptionView?.text = createViewModel.selectedPeople.value?.description
        }
        // Sorting works on copies, so the LiveData lists keep their order; finishEvents items come
        // first, then awardEvents items, each with its own comparator.
        val awardItems = ArrayList(createViewModel.awardEvents.value ?: ArrayList())
        val companyItems = ArrayList(createViewModel.finishEvents.value ?: ArrayList())
        sortedItems.clear()
        sortedItems.addAll(companyItems.sortedWith(SortComparator(13)))
        sortedItems.addAll(awardItems.sortedWith(SortComparator(14)))
        binding?.rewardLayout?.flexBox?.setFlexLabelClickCallback(this)
        binding?.rewardLayout?.flexBox?.setItems(
            sortedItems, AppPreferences.getBrandColorInt()
        )
    }

    /**
     * Marks start..end as one mention span whose text carries a trailing space; with
     * SPAN_INCLUSIVE_EXCLUSIVE, text typed at the start joins the span and text typed at the end
     * stays outside. Reattaching the watcher here ends the detach that setSelectedMention began.
     */
    fun insertMentionSpan(start: Int, end: Int, text: String?) {
        val mentionSpan = MentionSpan(text + " ")
        binding?.commentInput?.text?.setSpan(mentionSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.commentInput?.attachTextWatcher()
    }

    /**
     * The submitting flag picks the path: true launches the background job, while false or unset
     * builds and posts the feed item in the foreground.
     */
    fun submitRecognition(result: ToxicityResult?) {
        if (createViewModel.submitting.value == true) {
            postIntoFeed(result)
        } else postIntoForeground(result)
    }

    private fun postIntoFeed(result: ToxicityResult?) {
        // With sharing on and no feed chosen, this defaults to the home feed; `and` does not
        // short-circuit, so both sides are always evaluated.
        if (binding!!.shareOnFeedLayout.shareSwitch.isChecked and (createViewModel.feedType == null)) {
            val type = context?.getString(R.string.home_feed) ?: ""
            createViewModel.feedType = FeedType(true, type)
        }
        val mentionsMap = peopleViewModel.filterMap
        val selectedPeople = createViewModel.selectedPeople.value
        val authors = mentionViewModel.authors
        // The inputs are read on the calling thread before SubmitRecognition runs on
        // Dispatchers.IO in GlobalScope, which is not tied to this fragment's or the activity's
        // lifecycle.
        CoroutineLauncher.launch(
            GlobalScope, Dispatchers.IO, null,
            SubmitRecognition(createViewModel, mentionsMap, authors, selectedPeople, result, null), 2
        )
        createViewModel.pendingRequests.postValue(null)
    }

    /**
     * Builds a FeedPost marked "posting" from the current selections and attachments, hands it to
     * the web bridge, then submits the same data through the view model. The value and expertise
     * lists are copied, sorted and written onto the selected award object first, so the post and
     * the submission both carry them; without a selection they are not set.
     */
    private fun postIntoForeground(result: ToxicityResult?) {
        val mentionsMap = peopleViewModel.selectedPeopleIds
        val authors = mentionViewModel.authors
        val attachments = mediaViewModel.fileItems
        val selectedPeople: TalteVan? = createViewModel.selectedPeople.value

        val p = FeedPost()
        val companyEvents = createViewModel.finishEvents
        if (ListUtils.isNotNullOrEmpty(companyEvents.value)) {
            val companyItems = ArrayList(companyEvents.value ?: ArrayList())
            companyItems.sortWith(SortComparator(23))
            if (selectedPeople != null) {
                selectedPeople.selectedDorlaZa = companyItems
            }
        }
        val expertEvents = createViewModel.awardEvents

        if (ListUtils.isNotNullOrEmpty(expertEvents.value)) {
            val expertItems = ArrayList(expertEvents.value ?: ArrayList())
            expertItems.sortWith(SortComparator(24))
            if (selectedPeople != null) {
                selectedPeople.expertiseItems = expertItems
            }
        }
        p.talteVan = createViewModel.selectedPeople.value
        p.selectedPeopleIds = mentionsMap
        p.recognitionAwardedTo = createViewModel.buildSelectedRecipients(mentionsMap)
        p.recognitionAwardedBy = RecognitionAwardedBy(
            AppPreferences.getSmallPhotoUrlOrDefault(),
            AppPreferences.getUserName(),
            AppPreferences.getPeopleId(),
            AppPreferences.getSfUserId()
        )
        p.feedListingTypes = createViewModel.getFeedListingType()
        p.chattergroupSiteId = createViewModel.siteName
        p.contentId = createViewModel.contentId
        p.response = "posting"
        p.userMentionedList = authors
        p.attachedImagesFiles = attachments
        p.requestId = createViewModel.requestId
        p.isExternalShare = createViewModel.shareRequested
        p.body = createViewModel.errorMessage.value
        p.toxicityResult = result
        p.postType = "recognition"
        // Requires the bridge instance to exist; `!!` throws otherwise.
        WebViewBridge.getInstance()!!.postFeedItem(p)
        createViewModel.pendingRequests.postValue(null)
        createViewModel.submitRecognition(
            mentionsMap, authors, attachments, createViewModel.selectedPeople.value, result
        )
    }

    fun updateSubmitEnabled() {
        createViewModel.submitEnabled.postValue(false)
        // headerTitle becomes true when there is any media, any text or any pending upload; for
        // example, empty text with one pending file gives true.
        createViewModel.headerTitle.postValue(
            !(mediaViewModel.getMediaItems().isEmpty() && binding!!.commentInput.text?.isEmpty() == true &&
                (mediaViewModel.pendingFileCount.value ?: 0) == 0)
        )
    }

    override fun onResume() {
        super.onResume()
        // The snackbar text is reset on every resume.
        createViewModel.setSnackbarMessage(getString(R.string.recognition_postRecognition))
    }

    /**
     * Shows the chosen feed: the home-feed label when none is set or it is the home feed,
     * otherwise its site name, or empty text if it has none. It also clears the compound
     * drawables, applies the brand color and hides the progress bar shown when the picker opened.
     */
    fun updateFeedType() {
        val type = createViewModel.feedType
        val feedType: String? = if (type != null) {
            if (type.isHomeFeed == true) {
                getString(R.string.home_feed)
            } else {
                type.siteName ?: ""
            }
        } else {
            getString(R.string.home_feed)
        }
        binding?.shareOnFeedLayout?.feedType?.text = feedType
        binding?.shareOnFeedLayout?.feedType?.setCompoundDrawables(null, null, null, null)
        ListUtils.applyBrandColor(binding!!.shareOnFeedLayout.feedType, AppHelper.getBrandColor())
        binding?.shareOnFeedLayout?.feedType?.invalidate()
        binding?.progressBar?.gone()
    }

    companion object {
        const val UNUSED_FLAG = 0
    }

    /** The toxicity-check view model (the report view model), as the submit click reads it. */
    val suggestionViewModelLazy: Lazy<ReportViewModel> get() = lazyOf(suggestionViewModel)
}
