/*
 * Lets the user write the message for an award and post it, showing the winners, close date and
 * company values or expertise that the view model already holds. onAttach takes the host as the
 * listener, and onCreateView inflates the binding, wires the send, edit and close buttons and
 * registers every LiveData observer. The send button hands the message to viewModel.submitAward(),
 * and a recognitionState of 2 reports the result back to the host. MentionEditText calls back into
 * this fragment as the user types @ or #. setMentionStartandEnd and setHashStartandEnd store
 * offsets in mentionsViewModel that setSelectedMention later reads to place the chosen name.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.mention2.MentionAdapter
import base.AppContext
import avatars.AvatarStackHelper
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import com.oblalin.aurora.commons.views.mentionAndTopic.MentionEditText
import com.oblalin.aurora.sfcore.base.AttachmentBaseFragment
import com.oblalin.aurora.sfcore.model.SuggestionFilter
import com.oblalin.aurora.sfcore.utils.`DialogUtil$MentionLimitCallback` as DialogUtilMentionLimitCallback
import com.oblalin.aurora.sfcore.views.MentionClickListener
import common.CommonUtils
import comparators.SortComparator
import app.databinding4.BaseItemBinding
import app.ui.actions.ActionModeCallback
import app.ui.actions.MentionTextWatcher
import imaging.PicassoProvider
import kotlinx.coroutines.b0_2
import mentions.MentionsViewModel
import app.people9.PeopleListItem
import app.core.state.AppPreferences
import content.report.ReportViewModel
import app.recognition.hub.LazyViewModelProvider
import app.core.base.SuccessState
import app.core.base.ErrorState
import com.oblalin.aurora.commons.model.report.ToxicityResult
import app.recognition.hub.GiveAwardCallback
import mention.MentionClickSpan
import strings.StringUtils
import app.widget.text.HtmlLinkFormatter
import util.AppUtils
import app.util.UiHelper
import app.recognition.hub2.RecognitionComposeViewModel as GiveAwardViewModel
import app.image2.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements the edit text's mention callbacks, the adapter's item click listener, the link and
 * flex-label callbacks and the mention-limit callback, so the edit text, the suggestion list and
 * dialogs all call back into this one object.
 */
class RecognitionHubGiveAwardFragment : AttachmentBaseFragment(), ExpandCollapseTextViewLinksClickInterface, FlexBoxLayout.FlexLabelClickCallback,
    MentionClickListener<PeopleListItem>, DialogUtilMentionLimitCallback, MentionEditText.MentionCallbacks {

    /**
     * Null until onCreateView; the many !! accesses below assume the view exists, while observers
     * use ?. instead.
     */
    var binding: BaseItemBinding? = null
    var listener: IGiveRecognitionHubAwardListener? = null
    /**
     * Each view model is fetched from LazyViewModelProvider with a different integer on first
     * access and cast to its type; a mismatched result would throw ClassCastException at that
     * first use.
     */
    val viewModel: GiveAwardViewModel by lazy { LazyViewModelProvider(this, 2).invoke() as GiveAwardViewModel }
    val mentionsViewModel: MentionsViewModel by lazy { LazyViewModelProvider(this, 0).invoke() as MentionsViewModel }
    val sharedViewModel: ReportViewModel by lazy { LazyViewModelProvider(this, 1).invoke() as ReportViewModel }
    /**
     * Built in onCreateView and also set as the edit text's connectionWrapper; setSelectedMention
     * returns at once while this is null.
     */
    var expandCollapseHelper: HtmlLinkFormatter? = null
    /**
     * Created in onCreateView; a null model makes getMentionedData and getMentionedTopic skip the
     * suggestion reload.
     */
    var mentionDataModel: SuggestionFilter? = null
    internal var adapter: MentionAdapter? = null

    companion object {
        /**
         * Reset value for the mention position and the start of the mention text when the send
         * button is pressed.
         */
        const val initialCount = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-null host that does not implement the listener makes this cast throw
        // ClassCastException; only a null context passes as null.
        listener = context as IGiveRecognitionHubAwardListener?

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root itself and the framework
        // adds it to the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recognition_hub_give_award_fragment,
            container,
            false
        )
        // Ties LiveData-backed layout expressions to the view's lifecycle rather than the
        // fragment's.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.brandColor = AppPreferences.getBrandColorInt()
        binding!!.picasso = PicassoProvider.getPicasso()
        binding!!.item = viewModel.selectedDelegate
        binding!!.editTextMsg.addTextChangedListener(onTextChanged = { text, start, before, count ->
            // Kept current so close/back ask before discarding a typed message.
            viewModel.messageText = text?.toString()
            updateSendState()
        })
        // updateSendState runs first, then canEdit is forced to false, so input stays off while
        // the award is submitted; the mention state is reset to position 0 with empty text
        // spanning the whole message length.
        binding!!.sendButton.setOnClickListener {
            updateSendState()
            binding?.canEdit = false
            mentionDataModel?.setIsAddingMention(false)
            mentionDataModel?.setMentionPosition(initialCount)
            mentionDataModel?.setMentionText(initialCount, "", binding?.editTextMsg?.text?.length
                ?: 0)
            // With scheduleTalteVan cleared, the SCHEDULED prefill further down no longer applies
            // if this view is rebuilt for the same delegate.
            viewModel.selectedDelegate?.scheduleTalteVan = null
            // The view model builds the request from the typed message, its mention tokens and
            // the chosen winners, company values and expertise (direct award or nomination).
            viewModel.messageText = binding?.editTextMsg?.text?.toString()
            viewModel.submitAward()
        }
        binding!!.talteVanLayout.editButton.setOnClickListener {
            listener?.onClickOfEditAward()
        }
        // Assumes the send button's background is a GradientDrawable; any other drawable throws
        // ClassCastException. The stroke is 1dp converted to pixels, in the brand color.
        val bgShape: GradientDrawable = binding!!.sendButton.background as GradientDrawable
        bgShape.setStroke(
            resources.getDimension(R.dimen.dp_1).toInt(),
            CommonUtils.getBrandColor()
        )
        UiHelper.tintProgressBar(binding!!.progress, CommonUtils.getBrandColor())
        // Reads the current awardState, siteEvent and topicEvent values once; the layout is not
        // refreshed later when they change.
        updateAwardDetails()
        binding!!.closeButton.setOnClickListener {
            // Only a non-empty message prompts: null or "" goes straight back to the host through
            // onClickOfEditAward.
            if (viewModel.messageText?.isNotEmpty() == true) {
                showDiscardDialog()
            } else {
                listener?.onClickOfEditAward()
            }
        }

        // For link expand collapse
        val linkClickListener: ExpandCollapseTextViewLinksClickInterface = this
        expandCollapseHelper = HtmlLinkFormatter(linkClickListener, resources.getString(R.string.common_see_more))
        val mentionsEditTextWatcher = binding!!.editTextMsg
        mentionsEditTextWatcher.callBacks = this
        mentionsEditTextWatcher.connectionWrapper = expandCollapseHelper
        // The same MentionTextWatcher is stored as spanHandler and added as a text listener;
        // setSelectedMention detaches and reattaches this exact instance around its edits.
        mentionsEditTextWatcher.setCustomSelectionActionModeCallback(ActionModeCallback(0))
        val watcher = MentionTextWatcher(mentionsEditTextWatcher, 0)
        mentionsEditTextWatcher.spanHandler = watcher
        mentionsEditTextWatcher.addTextChangedListener(watcher)

        adapter = MentionAdapter(this@RecognitionHubGiveAwardFragment)
        binding!!.mentionRecycler.adapter = adapter
        mentionDataModel = SuggestionFilter()

        // Both this and sharedViewModel.isLoading write binding.loading, so whichever emits last
        // decides the spinner; updateSendState also resets it to false.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                binding?.loading = isLoading
            })

        // 2 is a posted award (3 a failed request): the host returns the delegate with that status.
        viewModel.recognitionState.observe(viewLifecycleOwner, Observer { state ->
            if (state != 2) {
                return@Observer
            }
            Toast.makeText(context, getString(R.string.congratulate_successfully), Toast.LENGTH_SHORT).show()
            listener?.awardPostedDone(state, viewModel.selectedDelegate, false)
        })

        // Any emitted value, whatever its content, shows the report success toast.
        sharedViewModel.reportResult.observe(viewLifecycleOwner) {
            val message = resources.getString(R.string.report_content_success_message)
            val toastHelper = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toastHelper.show()
        }

        // Null emissions are ignored; only real true/false values change the loading flag.
        sharedViewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let { isLoading ->
                binding?.loading = isLoading
            }

        }

        // The content check that the post button starts (submitFeedback): its result goes to the
        // moderation step (GiveAwardCallback 2: the dialog when toxic, else the award is sent); a
        // failed check's message is shown.
        sharedViewModel.statusLiveData.observe(viewLifecycleOwner) {
            if (it is SuccessState && it.data is ToxicityResult) GiveAwardCallback(this, 2).invoke(it.data)
            else if (it is ErrorState) Toast.makeText(context, it.throwable?.message ?: it.message, Toast.LENGTH_SHORT).show()
        }

        // setText fires the text listener added above, which also stores messageText; the explicit
        // assignment and updateSendState then leave the send button enabled for the prefilled
        // text.
        if (viewModel.selectedDelegate?.scheduleTalteVan?.status == "SCHEDULED") {
            binding!!.editTextMsg.setText(viewModel.selectedDelegate?.scheduleTalteVan?.scheduledDirectAward?.message)
            viewModel.messageText = viewModel.selectedDelegate?.scheduleTalteVan?.scheduledDirectAward?.message
            updateSendState()
        }

        // Also shows the offline message that the results observer writes into errorLiveData.
        mentionsViewModel.errorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        mentionsViewModel.overlayVisible.observe(viewLifecycleOwner) {
            // Only an explicit false hides the overlay and list; true or null shows both.
            if (it == false) {
                binding?.mentionsOverlay?.visibility = View.GONE
                binding?.mentionRecycler?.visibility = View.GONE
            } else {
                binding?.mentionsOverlay?.visibility = View.VISIBLE
                binding?.mentionRecycler?.visibility = View.VISIBLE
            }
        }

        mentionsViewModel.spinnerVisible.observe(viewLifecycleOwner) {
            // Only an explicit true shows the spinner; false or null hides it.
            if (it == true) {
                binding?.mentionsProgressBar?.visibility = View.VISIBLE
            } else {
                binding?.mentionsProgressBar?.visibility = View.GONE
            }
        }

        mentionsViewModel.resultsLiveData.observe(viewLifecycleOwner) { results ->
            if (results.isNullOrEmpty()) {
                // A null result is treated as offline and routed to the error toast. An empty list
                // hides the suggestions and shows the empty state only while resultCount (the #
                // start offset from setHashStartandEnd) is above 0.
                if (results == null) {
                    mentionsViewModel.errorLiveData.value = "You\u2019re offline. Check your connection."
                    return@observe
                }

                mentionsViewModel.hideSuggestions()
                if (mentionsViewModel.resultCount > 0) {
                    mentionsViewModel.showEmptySuggestions()
                }
                return@observe
            }

            mentionsViewModel.showSuggestions(results)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
    }

    /**
     * Stores the @ mention range; setSelectedMention passes pageOffset and pageLimit to
     * setFormattedText and derives the span and cursor from pageOffset.
     */
    override fun setMentionStartandEnd(start: Int, end: Int) {
        mentionsViewModel.pageOffset = start
        mentionsViewModel.pageLimit = end
    }

    /**
     * Stores the # topic range in resultCount and loadedCount, which setSelectedMention uses for
     * topics and the results observer checks before showing the empty state.
     */
    override fun setHashStartandEnd(start: Int, end: Int) {
        mentionsViewModel.resultCount = start
        mentionsViewModel.loadedCount = end
    }

    override fun clickedLink(s: String?, type: Int) {

    }

    override fun flexItemClicked(isTopic: Boolean, list: ArrayList<ICompanyValueAndExpertise>) {
    }

    override fun mentionLimitReached(position: Int) {
        // Removes the single character just typed before position, e.g. position 10 deletes index
        // 9 up to 10.
        binding!!.editTextMsg.text?.delete(position - 1, position)
    }

    /**
     * Order of checks: no context returns; 25 distinct names in mentionsMap (repeats only raise a
     * count) show the limit dialog unless a search is active; posting loads mentions; an active
     * search stops here; otherwise, only when online and the model asks for a reload, suggestions
     * are hidden and the term is searched.
     */
    override fun getMentionedData(term: String?, isPostingMessage: Boolean) {
        val ctx = context ?: return
        val model = mentionDataModel

        val vm = mentionsViewModel
        val editText = binding!!.editTextMsg

        val helper = attachmentDialogHelper

        if (!vm.searchActive && editText.mentionsMap.size >= 25) {
            helper.showMessageDialog(ctx, editText.selectionEnd, ctx.getString(R.string.mention_people_site_max_limit))
            return
        }

        vm.currentTerm = term

        if (isPostingMessage) {
            vm.loadMentions()
            return
        }

        if (vm.searchActive) return

        if (AppUtils.isNetworkAvailable()) {

            val tag = model?.peopleOrSiteNoSuggestionsString
            val isLoadSuggestion = model?.isToLoadSuggestion(term, tag) == true

            if (isLoadSuggestion) {
                vm.hideSuggestions()
                if (term != null) {
                    vm.search(term)
                }
            }
        }
    }

    override fun getMentionedTopic(term: String?, isPostingMessage: Boolean) {

        val ctx = context ?: return
        val model = mentionDataModel
        val vm = mentionsViewModel
        val editText = binding!!.editTextMsg
        val helper = attachmentDialogHelper

        // Counts distinct topic names, capped at 10, and unlike mentions this check also applies
        // while a search is active.
        if (editText.topicsMap.size >= 10) {
            helper.showMessageDialog(ctx, editText.selectionEnd, ctx.getString(R.string.mention_people_site_max_limit))
            return
        }

        // Topics keep their term in lastQuery, while mentions use currentTerm.
        vm.lastQuery = term

        if (isPostingMessage) {
            vm.loadRecentTopics()
            return
        }

        if (vm.searchActive) return

        if (AppUtils.isNetworkAvailable()) {
            val tag = model?.topicNoSuggestionString
            val shouldReloadSuggestions = model?.isToLoadSuggestion(term, tag) == true

            if (shouldReloadSuggestions) {
                vm.hideSuggestions()
                // Unlike vm.search above, the term is passed here even when it is null.
                vm.fetchSuggestions(term)
            }
        }
    }

    override fun hideMentionLayout() {
        mentionsViewModel.cancelSearch()
    }

    override fun increaseBottomMargin(pixelNeeded: Int) {}

    /**
     * Inserts the chosen person or topic at the stored offsets. searchActive is set first, so
     * getMentionedData and getMentionedTopic return before searching, and the search is cancelled
     * both before and after the edit.
     */
    override fun setSelectedMention(data: PeopleListItem) {
        val model = expandCollapseHelper ?: return
        val editText = binding!!.editTextMsg
        val vm = mentionsViewModel

        vm.cancelSearch()

        try {
            vm.searchActive = true
            vm.toAuthoredBy(data)
            // Only listType "topics" takes the # path; any other value, including null, is
            // inserted as an @ mention.
            val isTopic = data.listType.equals("topics")

            val authorsList = vm.authors

            if (isTopic) {
                vm.saveTopic(data)

                // Update Topic Map
                if (editText.topicsMap.containsKey(data.name) &&
                    (editText.topicsMap.get(data.name) as Int) > 0
                ) {
                    data.name?.let { name ->
                        editText.topicsMap.put(name, (editText.topicsMap[data.name] as Int).plus(1))
                    }
                } else {
                    data.name?.let { name ->
                        editText.topicsMap.put(name, 1)
                    }
                }

                data.date = Date()
                editText.userMentionedList = authorsList

                val displayName = "#${data.name}"
                // The span watcher is detached so the replacement text and span set below are not
                // processed as typing.
                editText.removeTextChangedListener(editText.spanHandler)

                val formattedName = data.url?.let {
                    ViewUtils.buildLink(it, displayName)
                }

                // Replaces the range resultCount to loadedCount with the link built from the url;
                // formattedName is null when the item has no url.
                model.setFormattedText(
                    editText,
                    formattedName,
                    vm.resultCount,
                    vm.loadedCount
                )

                // The span starts one before the stored offset: resultCount 5 and name "design"
                // (6) give a span from 4 to 11, and the cursor moves to 12, past the trailing
                // space.
                data.name?.let { name ->
                    val start = vm.resultCount - 1
                    val end = vm.resultCount + name.length

                    editText.text?.setSpan(
                        MentionClickSpan("$displayName "),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    editText.addTextChangedListener(editText.spanHandler)
                    editText.setSelection(vm.resultCount + name.length + 1)
                    editText.trimMentionSpans(editText.text)
                }

            } else {
                // prefetch runs only on the first selection; isLoading then stays true, so later
                // selections skip it.
                if (!vm.isLoading) {
                    vm.prefetch()
                }
                vm.isLoading = true
                vm.saveMention(data)

                // Update Mention Map
                if (editText.mentionsMap.containsKey(data.name) &&
                    (editText.mentionsMap.get(data.name) as Int) > 0
                ) {
                    data.name?.let { name ->
                        editText.mentionsMap.put(name, (editText.mentionsMap[data.name] as Int).plus(1))
                    }
                } else {
                    data.name?.let { name ->
                        editText.mentionsMap.put(name, 1)
                    }
                }

                data.date = Date()
                editText.userMentionedList = authorsList

                val displayName = "@${data.name}"
                editText.removeTextChangedListener(editText.spanHandler)

                val formattedName = data.url?.let {
                    ViewUtils.buildLink(it, displayName)
                }

                // The @ path uses the mention range from setMentionStartandEnd instead of the #
                // range.
                model.setFormattedText(
                    editText,
                    formattedName,
                    vm.pageOffset,
                    vm.pageLimit
                )

                // E.g. pageOffset 3 and name "Ann" give a span from 2 to 6 and a cursor at 7.
                data.name?.let { name ->
                    val start = vm.pageOffset - 1
                    val end = vm.pageOffset + name.length

                    editText.text?.setSpan(
                        MentionClickSpan("$displayName "),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    editText.addTextChangedListener(editText.spanHandler)
                    editText.setSelection(vm.pageOffset + name.length + 1)
                    editText.trimMentionSpans(editText.text)
                }
            }

            vm.cancelSearch()

        } catch (e: Exception) {
            // On any failure the watcher is removed and then added, which leaves one registration
            // whether or not it was attached when the error hit.
            CommonUtils.logException(e)
            e.printStackTrace()
            editText.removeTextChangedListener(editText.spanHandler)
            editText.addTextChangedListener(editText.spanHandler)
            vm.cancelSearch()
        }
    }

    /**
     * Called on every text change, so typing also clears loading; canEdit is true only when
     * StringUtils.hasText accepts the text, and null when there is no text.
     */
    fun updateSendState() {
        binding!!.loading = false
        binding!!.canEdit = binding!!.editTextMsg.text?.let { StringUtils.hasText(it) }
    }

    fun updateAwardDetails() {
        // The avatars and names are drawn only while attached to a context; a missing awardState
        // value draws an empty avatar stack.
        context?.let {
            binding!!.talteVanLayout.peopleContainer.let { peopleContainer ->
                AvatarStackHelper.bindAvatars(
                    peopleContainer, viewModel.awardState.value ?: arrayListOf<Any?>(),
                    PicassoProvider.getPicasso(), it
                )
            }
            if (context != null) {
                binding!!.talteVanLayout.peopleNames.text = b0_2.F(requireContext(), viewModel.awardState.value)
            }
        }
        // OVERDUE awards say they publish immediately; any other status shows the close date.
        if (viewModel.selectedDelegate?.status == "OVERDUE") {
            binding!!.publishMessage.text = getString(R.string.recognition_hub_immediately)
        } else {
            val dateTime = viewModel.selectedDelegate?.closesAt
            // closesAt is read as UTC with a literal Z and reformatted in the device's default
            // zone and locale. A null value yields an empty date, and a string that doesn't match
            // makes parse throw ParseException.
            val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDateFormat: SimpleDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            val resultDate: String = if (dateTime != null && dateFormat.parse(dateTime) != null) {
                val date = dateFormat.parse(dateTime)
                formattedDateFormat.format(date)
            } else {
                ""
            }
            val publishStringString = getString(R.string.feed_posted_on,resultDate)
            binding!!.publishMessage.text = getString(R.string.recognition_hub_award_publish_message,publishStringString)
        }
        // Topics, sorted by topic name, come first, then sites sorted by site name; missing
        // LiveData values count as empty lists.
        val displayList: ArrayList<ICompanyValueAndExpertise> = ArrayList()
        val siteList = viewModel.siteEvent.value ?: ArrayList()
        val topicList = viewModel.topicEvent.value ?: ArrayList()
        displayList.addAll(topicList.sortedWith(SortComparator.topicName))
        displayList.addAll(siteList.sortedWith(SortComparator.siteName))
        binding!!.talteVanLayout.flexLayout.setFlexLabelClickCallback(this)
        binding!!.talteVanLayout.flexLayout.setItems(
            displayList,
            AppPreferences.getBrandColorInt()
        )

    }

    // Discard Dialog
    fun showDiscardDialog() {
        // The negative button, labelled discard, leaves through onClickOfEditAward; the positive
        // button, labelled cancel, and back or outside taps only close the dialog.
        val negativeListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which ->
            listener?.onClickOfEditAward()
        }
        val builder = AlertDialog.Builder(requireActivity())
        val title = requireActivity().getString(R.string.recognition_discard)
        val message = requireActivity().getString(R.string.unsaved_changes)
        builder.setNegativeButton(title, negativeListener)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(requireActivity().getString(R.string.common_cancel),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        val alertDialog = builder.create()
        alertDialog.show()
        // Button colors are set after show() because AlertDialog creates its buttons only when
        // shown.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(requireActivity().getColor(R.color.warning3))
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(requireActivity().getColor(R.color.bluecolor))
    }

}
