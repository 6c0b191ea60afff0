/*
 * Drives a screen where a user writes a question title, a description that can hold @mentions and
 * #topics, and media attachments, and then posts the question. onViewCreated connects the view
 * models, click and focus listeners, adapters and a debounced stream of title text to their
 * handlers. Picker results come back through activityResult into the AttachmentViewModel. When a
 * suggestion is picked, the description field's count maps are updated, a link is inserted and a
 * MentionSpan is laid over it, using token positions that MentionViewModel received earlier from
 * setMentionStartandEnd or setHashStartandEnd. Posting packs the text and ids into a Bundle for
 * WriteQuestionViewModel.
 */
package com.oblalin.aurora.sfcore.questions.createQuestion.writeQuestion

import feed.attachment.AttachmentPreviewAdapter as ImageVideoDocAttachmentAdapter
import analytics2.AnalyticsEvent as AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.p0
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.application.App
import questions.ui.EditorActionHandler as QuestionEditorActionListener
import questions.ui.WriteQuestionHandler as WriteQuestionAction
import collections.ListUtils
import com.google.android.material.snackbar.Snackbar
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.callback.CreateQuestionCallback
import com.oblalin.aurora.commons.callback.IFragmentToActivityCallback
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.base.AttachmentBaseFragment
import com.oblalin.aurora.sfcore.model.SuggestionFilter as MentionSuggestionModel
import com.oblalin.aurora.sfcore.model.feed.AttachedFile as MediaFileItem
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.`RecyclerViewDataAdapter$ImageCallBack` as ImageCallBack
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import com.oblalin.aurora.sfcore.utils.`DialogUtil$MentionLimitCallback` as MentionLimitCallback
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.MentionClickListener
import com.oblalin.aurora.sfcore.views.MentionEditText
import databinding.SfFragmentWriteQuestionBinding
import entities.MentionDetail
import errors.ErrorHandler
import app.util.ExpandableTextHelper
import helpers.Utility
import app.image2.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import json.JsonConverter
import kotlinx.android.synthetic.main.sf_fragment_write_question.*
import links.LinkUtils
import logging.CrashReporter
import mention.viewmodel.MentionViewModel
import app.mention2.MentionAdapter
import app.fragment.callbacks.FunctionObserver
import app.net.SearchSubscriber as SearchTextConsumer
import session.UserSession
import app.mention.MentionSpan
import strings.StringUtils
import app.content.adapters.ContentQuestionAdapter as QuestionSuggestionAdapter
import app.upload2.MediaUploadQueue
import app.attachments.AttachmentViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.attachments.WriteQuestionViewModel
import app.pagination.SearchTextWatcher as TextChangeWatcher
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Implements many listener and callback interfaces, so that adapters, watchers and helpers built
 * with `this` call back into this one fragment.
 */
class WriteQuestionFragment : AttachmentBaseFragment(), IRecyclerViewClickListener<QuestionItem?>,
    MentionClickListener<MentionDetail>, View.OnClickListener, View.OnFocusChangeListener,
    ImageCallBack, LinksClickInterface, MentionEditText.MentionCallbacks, CreateQuestionCallback,
    UploadMediaState, MentionLimitCallback, AttachmentBaseFragment.ActivityResultCallback {
    /**
     * Set in onAttach by casting the host context, so the host activity must implement
     * IFragmentToActivityCallback or attaching throws ClassCastException. Reading it before
     * onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivityCallback: IFragmentToActivityCallback
    val activityCallback: IFragmentToActivityCallback get() = mActivityCallback

    /**
     * Null until onCreateView runs. Most methods reach it through binding!!, so calling them
     * before the view exists throws.
     */
    var binding: SfFragmentWriteQuestionBinding? = null

    /**
     * These four fields are filled from the fragment arguments in onCreate. They stay null when no
     * arguments were given.
     */
    private var siteName: String? = null
    /**
     * getBoolean returns false for a missing key, so this is non-null whenever arguments exist.
     */
    private var isPrivateSite: Boolean? = null
    private var siteId: String? = null
    private var comingFrom: String? = null
    internal var mentionAdapter: MentionAdapter? = null
    private var mentionHelper: ExpandableTextHelper? = null

    /**
     * Created in onViewCreated. getMentionedData and getMentionedTopic reach it with safe calls,
     * so before then no suggestions are loaded.
     */
    var mentionSuggestions: MentionSuggestionModel? = null

    private var isDiscarded: Boolean? = false

    /**
     * A Picasso instance owned by this fragment and built on the app's image HTTP client.
     * onDestroy shuts it down, so it must not be used after that.
     */
    private val picasso: Picasso =
        Picasso.Builder(App.getInstance()).downloader(OkHttp3Downloader(Utility.imageClient())).build()

    val attachmentsAdapter = ImageVideoDocAttachmentAdapter(this)

    /**
     * All three view models are created lazily from this fragment's own viewModelStore. They are
     * therefore scoped to this fragment and not shared with the activity. The factory arguments
     * are passed as they stand.
     */
    val viewModel: WriteQuestionViewModel by lazy {
        ViewModelProvider(viewModelStore, RepositoryViewModelFactory("write_question_view_model", 0))[WriteQuestionViewModel::class.java]
    }

    val mentionViewModel: MentionViewModel by lazy {
        ViewModelProvider(viewModelStore, RepositoryViewModelFactory("mentionRepositoryNew", 2))[MentionViewModel::class.java]
    }

    val uploadViewModel: AttachmentViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[AttachmentViewModel::class.java]
    }

    private var questionAdapter: QuestionSuggestionAdapter? = null

    /**
     * requireArguments cannot throw here because the null check comes first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            siteId = requireArguments().getString("siteId")
            siteName = requireArguments().getString("sitename")
            isPrivateSite = requireArguments().getBoolean("isPrivateSite")
            comingFrom = requireArguments().getString("coming_form")
        }

    }

    /**
     * Inflates without attaching, because the fragment manager adds the returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SfFragmentWriteQuestionBinding.inflate(
            inflater,
            container,
            false
        )

        // Binding variables let layout expressions read both view models. Using the view lifecycle
        // as owner stops bound LiveData updates once the view is destroyed.
        binding!!.viewModel = viewModel
        binding!!.mentionViewModel = mentionViewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    /**
     * Order matters here: mentionHelper must exist before initMentions receives it, and
     * mentionSuggestions must exist before the first mention callback reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utility.loadProfileImage(
            UserSession.getProfileImageUrl(),
            requireContext(),
            profilePic,
            picasso
        )
        // siteID is filled from siteId. A missing id gives an empty
        // string.
        viewModel.siteID = siteId ?: ""
        viewModel.siteNameForDraft = getString(R.string.feed_composed_posting_in) + " " + siteName
        // postValue sets the value on the main thread later, not at once, so observers see it
        // after this method returns.
        viewModel.isPublicSite.postValue(isPrivateSite)
        retrofit2.a_2.j(binding!!.postButton)
        ViewUtils.setVisible(postButtonProgressbar, UserSession.isProgressVisible())

        // The 4 and the "see more" text are passed as they stand to ExpandableTextHelper.
        mentionHelper = ExpandableTextHelper(
            this,
            4,
            resources.getString(R.string.common_see_more)
        )


        // MediaUploadQueue is a single shared object. The fragment registers itself as its
        // uploadState and hands the same queue to uploadViewModel, so upload progress reaches this
        // fragment through UploadMediaState.
        val videoMediaManager = MediaUploadQueue

        MediaUploadQueue.startUploads(this, "")
        uploadViewModel.mediaUploader = videoMediaManager
        MediaUploadQueue.uploadState = this
        // Results of launchers in the base fragment are delivered to activityResult below.
        activityResultCallback = this
        ViewUtils.showKeyboard(inputTextQuestion)
        // One listener serves both fields; onFocusChange tells them apart by view id.
        inputTextQuestion.onFocusChangeListener = this
        inputTextDescription.onFocusChangeListener = this
        tv_mention_icon.setOnClickListener(this)
        postButton.setOnClickListener(this)
        plusIcon.setOnClickListener(this)
        infoicon.setOnClickListener(this)
        attachedfilesLinearLayout.setOnClickListener(this)
        mentionSuggestions = MentionSuggestionModel()


        inputTextDescription.initMentions(this, mentionHelper)
        mentionAdapter = MentionAdapter(this)
        rv_mentions.adapter = mentionAdapter
        questionAdapter = QuestionSuggestionAdapter(this, 1)

        recyclerViewAutoQuestion.adapter = questionAdapter

        // The attachment strip scrolls horizontally. With the item animator set to null, item
        // changes are redrawn without animation.
        attachmentsRecyclerView
            .apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            }
        attachmentsRecyclerView.adapter = attachmentsAdapter
        attachmentsRecyclerView.itemAnimator = null
        // On back press and home button click handler
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            p0(this, 5)
        )


        // Applies a mention pushed by the view model as if the user had picked it from the list. A
        // null emission throws because of the !!.
        viewModel.directSuggestionMentionsLiveData.observe(viewLifecycleOwner) { mentionDetail: MentionDetail? ->
            setSelectedMention(
                mentionDetail!!
            )
        }

        // New mention results are loaded into the list. If the current search term is no longer a
        // valid mentionable string, the prefix-match list is emptied so stale matches are not
        // shown.
        mentionViewModel.mentionsResult.observe(
            viewLifecycleOwner
            , { mentionSuggestions ->
                if (mentionSuggestions != null) {

                    mentionViewModel.loadMentionList(mentionSuggestions)

                    if (!mentionViewModel
                            .validMentionableString(mentionViewModel.mentionToSearchFor)
                    ) {
                        mentionViewModel.startsWithMentionList.clear()
                    }


            }
        })

        // The spinner and the mention list are shown in turn: while loading, only the spinner is
        // visible. Both views are looked up by id on each emission.
        mentionViewModel.isMentionsLoading.observe(viewLifecycleOwner, {
            val mProgressBar = requireView().findViewById<View>(R.id.progress_circular_mention)
            val recyclerView = requireView().findViewById<View>(R.id.rv_mentions)
            if (it) {
                ViewUtils.show(mProgressBar)
                ViewUtils.hide(recyclerView)
            } else {
                ViewUtils.hide(mProgressBar)
                ViewUtils.show(recyclerView)
            }

        })


        inputTextQuestion.setOnEditorActionListener(
            QuestionEditorActionListener(this,
                0
            )
        )
        // Title edits are pushed into this subject by the watcher. debounce lets a value through
        // only after 150 ms without a new one, so typing "abc" quickly yields one "abc".
        // distinctUntilChanged then drops a value equal to the one before it. debounce runs its
        // timer on the computation scheduler, and observeOn moves delivery to the main thread.
        val subject: Subject<String> = PublishSubject.create()
        binding!!.inputTextQuestion.addTextChangedListener(
            TextChangeWatcher(
                4,
                this,
                subject
            )
        )
        subject.debounce(150, TimeUnit.MILLISECONDS).distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                SearchTextConsumer(this, 4)
            )


        // Each LiveData from here on is observed through a FunctionObserver that wraps a
        // WriteQuestionAction bound to this fragment. The integer pairs are passed as they stand,
        // and no two of these observers share either number.
        viewModel.topicsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                17,
                WriteQuestionAction(this, 2)
            )
        )


        uploadViewModel.limitExceeded.observe(
            viewLifecycleOwner,
            FunctionObserver(
                19,
                WriteQuestionAction(
                    this,
                    3
                )
            )
        )
        uploadViewModel.noDataEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                20,
                WriteQuestionAction(
                    this,
                    4
                )
            )
        )
        uploadViewModel.imagesPresent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                21,
                WriteQuestionAction(
                    this,
                    5
                )
            )
        )

        uploadViewModel.pickErrorEvent.observe(
            viewLifecycleOwner,
            FunctionObserver(
                22,
                WriteQuestionAction(
                    this,
                    6
                )
            )
        )
        uploadViewModel.showVideoDialog.observe(
            viewLifecycleOwner,
            FunctionObserver(
                23,
                WriteQuestionAction(
                    this,
                    7
                )
            )
        )
        uploadViewModel.driveFilesAdded.observe(
            viewLifecycleOwner,
            FunctionObserver(
                24,
                WriteQuestionAction(
                    this,
                    8
                )
            )
        )

        uploadViewModel.pendingFileCount.observe(
            viewLifecycleOwner,
            FunctionObserver(25, WriteQuestionAction(this, 9))
        )
        uploadViewModel.itemsUpdated.observe(
            viewLifecycleOwner,
            FunctionObserver(26, WriteQuestionAction(this, 10))
        )
        uploadViewModel.imageIndexChanged.observe(
            viewLifecycleOwner,
            FunctionObserver(27, WriteQuestionAction(this, 0))
        )
        // The posted question goes back to the activity, which opens it.
        viewModel.postedQuestion.observe(viewLifecycleOwner, FunctionObserver(28, WriteQuestionAction(this, 13)))

        uploadViewModel.uploadState.observe(
            viewLifecycleOwner,
            FunctionObserver(
                18,
                WriteQuestionAction(
                    this,
                    1
                )
            )
        )

    }

    override fun getMentionedData(mentionText: String?, isFromSuggestion: Boolean) {
        when {
            !mentionViewModel.isUserSelectedFromSuggestion &&
                binding!!.inputTextDescription.mentionsMap.size >= 25 -> {
                attachmentDialogHelper.showMessageDialog(
                    requireActivity(),
                    binding!!.inputTextDescription.selectionEnd,
                    getString(R.string.mention_people_site_max_limit)
                )
            }
            else -> {
                mentionViewModel.mentionToSearchFor = mentionText
                // A term that came from a suggestion only clears the list. A typed term starts a
                // network lookup, and only when online.
                if (isFromSuggestion) {
                    mentionViewModel.clearSuggestions()
                } else {
                    if (!mentionViewModel.isUserSelectedFromSuggestion && Utility.isNetworkAvailable()) {
                        val noSuggestionString: String? = mentionSuggestions?.peopleOrSiteNoSuggestionsString

                        mentionSuggestions?.apply {

                            // isToLoadSuggestion is called with the suggestion model as receiver.
                            // It decides, using the model's no-suggestion text, whether this term
                            // is worth a new lookup. If so, the list is refreshed before more
                            // mentions are loaded.
                            if (isToLoadSuggestion(
                                    mentionText, noSuggestionString
                                )
                            ) {

                                mentionViewModel.refreshMentionList()

                                mentionText?.let { mentionViewModel.loadMoreMentions(it) }
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * Same flow as getMentionedData, but for "#" topics: the limit is 10 distinct topic names and
     * is checked even after a picked suggestion. A term from a suggestion loads more topics
     * instead of clearing the list.
     */
    override fun getMentionedTopic(s: String?, isFromSuggestion: Boolean) {
        when {
            binding!!.inputTextDescription.topicsMap.size >= 10 -> {
                attachmentDialogHelper.showMessageDialog(
                    requireActivity(),
                    binding!!.inputTextDescription.selectionEnd,
                    getString(R.string.mention_topics_max_limit)
                )
            }
            else -> {
                mentionViewModel.topicToSearchFor = s
                if (isFromSuggestion) {
                    mentionViewModel.loadMoreTopics()
                } else if (!mentionViewModel.isUserSelectedFromSuggestion && Utility.isNetworkAvailable()) {
                    val noSuggestionString: String? = mentionSuggestions?.topicNoSuggestionString

                    mentionSuggestions?.apply {
                        if (isToLoadSuggestion(
                                s, noSuggestionString
                            )
                        ) {

                            mentionViewModel.refreshMentionList()
                            mentionViewModel.nextTopicToLoad(s)
                        }
                    }
                }
            }
        }
    }

    /**
     * While offline, an error is shown and the picker result is dropped. The host must then be a
     * NetworkActivity or the cast throws. Otherwise the content resolver is set first so the view
     * model can read the returned files. 233 goes to handleFileResult, 234 to handleGalleryResult,
     * 250 to syncFileResults, and 256 and 257 pass their code to addCapturedMedia. Any other code
     * is ignored. The analytics event is sent for every handled code except 250.
     */
    override fun activityResult(request_code: Int, data: Intent) {

        if (!Utility.isNetworkAvailable()) {
            ErrorHandler.showError(
                "ERROR_INTERNETCONNECTION", activity as NetworkActivity
            )
        } else {
            uploadViewModel.contentResolver = requireContext().contentResolver
            when (request_code) {
                233 -> {
                    retrofit2.a_2.P(AnalyticsEvents.questionMediaAttachment)
                    uploadViewModel.handleFileResult(data)
                }
                234 -> {
                    retrofit2.a_2.P(AnalyticsEvents.questionMediaAttachment)
                    uploadViewModel.handleGalleryResult(data)
                }
                250 -> {
                    uploadViewModel.syncFileResults(data)
                }
                256, 257 -> {
                    retrofit2.a_2.P(AnalyticsEvents.questionMediaAttachment)
                    uploadViewModel.addCapturedMedia(request_code)
                }
            }
        }
        }

    /**
     * Taps on links inside the text do nothing on this screen.
     */
    override fun clickedLink(link: String?, charPosition: Int) {
    }

    /**
     * Dispatches on the id of the tapped view; views not listed here are ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.tv_mention_icon) {
            // The mention button acts only while the description has focus; otherwise the tap does
            // nothing.
            if (inputTextDescription.isFocused) {
                ViewUtils.showKeyboard(inputTextDescription)
                inputTextDescription.insertMentionSymbol()

                clearSuggestions()
            }
        } else if (view.id == R.id.plusIcon) {
            // With no file list, the media picker is not opened, but suggestions are still
            // cleared.
            val totalMedia = uploadViewModel.fileItems?.size


            totalMedia?.let {
                handleMediaSelection(requireActivity(), it, plusIcon, transparent_view, false)
            }
            clearSuggestions()
        } else if (view.id == R.id.postButton) {
            // Posting needs a title that StringUtils.isValid accepts; the description may be
            // empty. If the title fails that check, the tap does nothing.
            if (StringUtils.isValid(inputTextQuestion.text.toString())) {
                if (Utility.isNetworkAvailable()) {
                    clearSuggestions()
                    // The receiver reads these exact keys: "siteId", "questionTitle",
                    // "descritionTitle" and "content_id". content_id is copied from this
                    // fragment's arguments and may be null.
                    val bundle = Bundle()
                    bundle.putString("siteId", siteId)
                    bundle.putString(
                        "questionTitle",
                        inputTextQuestion.text.toString()
                    )
                    bundle.putString(
                        "descritionTitle",
                        inputTextDescription.text.toString()
                    )
                    bundle.putString(
                        "content_id",
                        arguments?.getString("content_id")
                    )
                    viewModel.suggestionJob?.cancel()
                    // The post carries the people picked as mentions and the current attachment
                    // items along with the bundle.
                    viewModel.sendQuestionDetailsToServer(
                        bundle,
                        mentionViewModel.authoredByList,
                        uploadViewModel.fileItems
                    )
                } else {
                    viewModel.showError(
                        requireContext(),
                        Throwable("ERROR_INTERNETCONNECTION")
                    )
                }
            }
        } else if (view.id == R.id.infoicon) {
            // Each tap shows the tooltip.
            Snackbar.make(
                binding!!.root,
                R.string.create_question_info_tooltip,
                Snackbar.LENGTH_SHORT
            ).setAnchorView((view.parent.parent.parent as View)).show()
        } else if (view.id == R.id.attachedfilesLinearLayout) {
            // The attached list is sorted in place before it is serialized, so the next screen
            // receives it in that order (by file name: the file items have no natural order).
            uploadViewModel.pendingFiles.sortBy { it.name }
            // The serialized list is read from the "attachedfiles" extra by the launched screen.
            // Its result returns through attachedFilesLauncher.
            val gson = JsonConverter()
            val i = Intent(
                requireContext(),
                AttachedFiles_Activity::class.java
            )
            i.putExtra(
                "attachedfiles",
                gson.toJson(uploadViewModel.pendingFiles)
            )
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            attachedFilesLauncher.launch(i)
        }
    }

    /**
     * A tapped question suggestion opens the leave-draft dialog with that question's site and id.
     * A null item is ignored.
     */
    override fun onItemClick(item: QuestionItem?) {
        if (item is QuestionItem) {
            val bundle = Bundle()
            bundle.putString("siteId", item.siteId)
            bundle.putString("questionId", item.questionId)
            val context = requireActivity()
            attachmentDialogHelper.showLeaveQuestionDraftDialog(context, bundle)
        }
    }

    /**
     * The three caught exception types are printed and swallowed, so cancelling never throws them
     * to the caller.
     */
    fun cancelSuggestionJob() {
        try {
            viewModel.suggestionJob?.cancel()
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Setting isUserSelectedFromSuggestion makes the next getMentionedData call skip its limit
     * check and lookups. The "topics" list type takes the # branch and every other type takes the
     * @ branch. Any exception is logged to CrashReporter and swallowed.
     */
    override fun setSelectedMention(mentionDetail: MentionDetail) {
        hideMentionLayout()
        try {
            mentionViewModel.isUserSelectedFromSuggestion = true
            addToRecentMentions(mentionDetail)
            if (mentionDetail.listType.equals("topics", ignoreCase = true)
            ) {
                saveRecentTopics(mentionDetail)
                // Per-name use counts: with {"android": 1}, picking "android" again gives 2. A
                // stored count of 0 or less, or a new name, is set to 1.
                if (mentionDetail.name?.let { binding!!.inputTextDescription.topicsMap.containsKey(it) } == true) {

                    if ((binding!!.inputTextDescription.topicsMap[mentionDetail.name] as Int) > 0) {
                        if (mentionDetail.name != null) {
                            binding!!.inputTextDescription.topicsMap[mentionDetail.name!!] =
                                (binding!!.inputTextDescription.topicsMap[mentionDetail.name] as Int) + 1
                        }
                    } else {
                        if (mentionDetail.name != null) {
                            binding!!.inputTextDescription.topicsMap[mentionDetail.name!!] = 1
                        }
                    }
                } else {
                    if (mentionDetail.name != null) {
                        binding!!.inputTextDescription.topicsMap[mentionDetail.name!!] = 1
                    }
                }

                mentionDetail.date = Date()
                binding!!.inputTextDescription.userMentionedList = mentionViewModel.authoredByList
                val mentionBuilder = java.lang.StringBuilder()
                mentionBuilder.append("#")
                mentionBuilder.append(mentionDetail.name)
                // The text watcher is detached so that inserting the link does not fire mention
                // callbacks. replaceMentionSpan attaches it again.
                binding!!.inputTextDescription.detachTextWatcher()
                mentionHelper?.insertHtml(
                    binding!!.inputTextDescription,
                    mentionDetail.url?.let {
                        LinkUtils.buildLink(
                            it,
                            mentionBuilder.toString()
                        )
                    }, mentionViewModel.startHashPosition, mentionViewModel.endHashPosition
                )
                val name = mentionDetail.name
                if (name != null) {
                    // The span starts one before startHashPosition so it covers the "#". Example:
                    // "#" at index 5, start 6 and name "android" (7 characters) give a span from 5
                    // to 13, and the cursor goes to 14.
                    replaceMentionSpan(
                        mentionViewModel.startHashPosition - 1,
                        mentionViewModel.startHashPosition + name.length,
                        mentionBuilder.toString()
                    )
                    binding!!.inputTextDescription.setSelection(mentionViewModel.startHashPosition + name.length + 1)
                    binding!!.inputTextDescription.trimMentionSpans(binding!!.inputTextDescription.text)
                }
            } else {
                // Previous @ search state is cleared only on the first @ pick. After that the flag
                // stays set and later picks keep it.
                if (!mentionViewModel.atMentionFlag) {
                    mentionViewModel.clearAtMentionBeforeSearch()
                }
                mentionViewModel.atMentionFlag = true
                saveRecentMentions(mentionDetail)

                // The same counting rule as for topics, applied to mentionsMap, which is the map
                // that getMentionedData checks against 25.
                if (mentionDetail.name?.let { binding!!.inputTextDescription.mentionsMap.containsKey(it) } == true) {
                    if ((binding!!.inputTextDescription.mentionsMap[mentionDetail.name] as Int) > 0) {
                        if (mentionDetail.name != null) {
                            binding!!.inputTextDescription.mentionsMap[mentionDetail.name!!] =
                                (binding!!.inputTextDescription.mentionsMap[mentionDetail.name] as Int) + 1
                        }
                    } else {
                        if (mentionDetail.name != null) {
                            binding!!.inputTextDescription.mentionsMap[mentionDetail.name!!] = 1
                        }
                    }
                } else {
                    if (mentionDetail.name != null) {
                        binding!!.inputTextDescription.mentionsMap[mentionDetail.name!!] = 1
                    }
                }

                mentionDetail.date = Date()
                binding!!.inputTextDescription.userMentionedList = mentionViewModel.authoredByList
                val mentionBuilder = java.lang.StringBuilder()
                mentionBuilder.append("@")
                mentionBuilder.append(mentionDetail.name)
                binding!!.inputTextDescription.detachTextWatcher()
                mentionHelper?.insertHtml(
                    binding!!.inputTextDescription,
                    mentionDetail.url?.let {
                        LinkUtils.buildLink(
                            it,
                            mentionBuilder.toString()
                        )
                    }, mentionViewModel.startMentionPosition, mentionViewModel.endMentionPosition
                )
                val name = mentionDetail.name
                if (name != null) {
                    // The span starts one before startMentionPosition so that it covers the "@" as
                    // well as the name.
                    replaceMentionSpan(
                        mentionViewModel.startMentionPosition - 1,
                        mentionViewModel.startMentionPosition + name.length,
                        mentionBuilder.toString()
                    )
                    binding!!.inputTextDescription.setSelection(mentionViewModel.startMentionPosition + name.length + 1)
                    binding!!.inputTextDescription.trimMentionSpans(binding!!.inputTextDescription.text)
                }
            }
            hideMentionLayout()

        } catch (e: java.lang.Exception) {
            CrashReporter.log(e)
            e.printStackTrace()
        }
    }

    /**
     * The span text gets a trailing space. INCLUSIVE_EXCLUSIVE means text typed at the span's
     * start joins it, while text typed at its end does not. The watcher is attached again even
     * when the text is null, so every detachTextWatcher before this call is paired with an attach.
     */
    fun replaceMentionSpan(start: Int, end: Int, urlString: String) {
        val mentionSpan = MentionSpan(urlString + ' ')
        val spannable: Spannable? = binding!!.inputTextDescription.text

        spannable?.setSpan(mentionSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding!!.inputTextDescription.attachTextWatcher()
    }

    override fun updateMediaProgress(mediaFileItems: MediaFileItem) {
        TODO("Not yet implemented")
    }

    /**
     * A null id is ignored.
     */
    override fun retryImage(questionid: String?) {
        if (questionid != null) {
            uploadViewModel.retryUpload(questionid)
        }
    }

    override fun removeImage(position: Int) {
        uploadViewModel.removeImageAt(position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivityCallback = context as IFragmentToActivityCallback
    }

    /**
     * Adds "QuestionResponse" = 1 and "ignore_toast" = true, then hands the bundle to the host
     * activity. A null bundle is passed on unchanged.
     */
    override fun openQuestionDetailScreen(mBundle: Bundle?) {
        mBundle?.putInt("QuestionResponse", 1)
        mBundle?.putBoolean("ignore_toast", true)
        mActivityCallback.sendActivityResult(mBundle)
    }

    /**
     * Focus on the title hides the mention button and the mention list. Focus on the description
     * shows the button and clears the suggestions. Losing focus changes nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v != null) {
            if (v.id == R.id.inputTextQuestion && hasFocus) {
                ViewUtils.hide(tv_mention_icon)
                hideMentionLayout()
            } else if (v.id == R.id.inputTextDescription && hasFocus) {
                ViewUtils.show(tv_mention_icon)
                clearSuggestions()
            }
        }
    }

    override fun uploadFileFailed(mediaFileItems: MediaFileItem) {
        TODO("Not yet implemented")
    }

    override fun uploadedFileSucessfully(mediaFileItems: MediaFileItem) {
        TODO("Not yet implemented")
    }

    /**
     * The title is set again on each resume, because the host activity's title may have changed
     * while this fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        mActivityCallback.setActivityTitle(getString(R.string.navigation_ask_a_question))
    }

    /**
     * Stores the bounds of the @ token being typed; setSelectedMention reads them in its @ branch.
     */
    override fun setMentionStartandEnd(startposition: Int, endposition: Int) {
        mentionViewModel.endMentionPosition = endposition
        mentionViewModel.startMentionPosition = startposition
    }

    /**
     * Removes the one character just before position i. For example, i = 10 deletes the character
     * at index 9.
     */
    override fun mentionLimitReached(i: Int) {
        binding!!.inputTextDescription.text?.delete(i - 1, i)
    }

    /**
     * Stores the bounds of the # token; setSelectedMention reads them in its topic branch.
     */
    override fun setHashStartandEnd(startposition: Int, endposition: Int) {
        mentionViewModel.startHashPosition = startposition
        mentionViewModel.endHashPosition = endposition
    }

    override fun increaseBottomMargin(size: Int) {

    }

    /**
     * Any method name that starts with "discard" finishes the host activity; all other names are
     * ignored.
     */
    override fun dialogResponse(methodName: String?) {
        if (methodName?.startsWith("discard") == true) {
            isDiscarded = true
            requireActivity().finish()
        }
    }
    override fun onDestroy() {
        // The fragment's own Picasso instance is released here, before the base class is
        // destroyed.
        picasso.shutdown()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Empties the list held in mentionsLiveData and sets that same list as the topics value, so
     * topic observers run again with an empty list. The value is set directly, so this must run on
     * the main thread.
     */
    fun clearSuggestions() {
        viewModel.mentionsLiveData.clear()
        viewModel.topicsLiveData.value = viewModel.mentionsLiveData
        ViewUtils.hide(recyclerViewAutoQuestion)
    }
    /**
     * Shows the description field, flags that the question keyboard was shown, moves focus to the
     * description and clears the suggestions.
     */
    fun focusDescription() {
        ViewUtils.show(inputTextDescription)
        viewModel.isQuestionKeyBoardShownMutableLiveData.postValue(true)
        inputTextDescription.requestFocus()
        clearSuggestions()
    }
    /**
     * Hides the post progress bar and calls a_2.k or a_2.j on the post button, depending on
     * whether the title has any text.
     */
    fun updatePostButtonState() {
        ViewUtils.hide(postButtonProgressbar)
        val isEnabled = inputTextQuestion.text?.isNotEmpty() == true

        if (isEnabled) {
            retrofit2.a_2.k(binding!!.postButton)
        } else {
            retrofit2.a_2.j(binding!!.postButton)
        }
    }

    override fun hideMentionLayout() {
        mentionViewModel.hideMentions()
    }

    private fun addToRecentMentions(item: MentionDetail) {
        // Records the pick as a recent mention without reloading the list.
        mentionViewModel.saveRecentMentionsButDontLoad(item)
    }

    private fun saveRecentTopics(mentionDetail: MentionDetail) {
        mentionViewModel.addSelectedTopicsLocally(mentionDetail)
    }

    fun saveRecentMentions(mentionDetail: MentionDetail) {
        mentionViewModel.addSelectedMentionsLocally(mentionDetail)
    }

    /** Looks a view up under the fragment's root once and keeps it until the view is destroyed. */
    fun findCachedView(id: Int): View? {
        (cachedViews[id] as View?)?.let { return it }
        // Returns null when the view is not created or the id is not found. A miss is not cached,
        // so the next call looks it up again.
        val found = view?.findViewById<View>(id) ?: return null
        cachedViews[id] = found
        return found
    }
}
