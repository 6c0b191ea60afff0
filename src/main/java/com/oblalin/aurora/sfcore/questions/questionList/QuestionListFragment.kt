/*
 * Shows a paged, pull-to-refresh list of questions scoped to the whole app, one site or one
 * content item, with sort and filter choices that reload the list. The arguments read in onCreate
 * set the scope. A content ID makes loadQuestions send a fixed content request, and a site ID
 * narrows the query and changes both the empty-list message and the create flow. The ViewModel
 * owns the list, the paging values and the sort and filter items, and the view observes its
 * LiveData to drive the refresh spinner and restore the scroll position. The create and detail
 * screens open through activity-result launchers; their results trigger a reload or a
 * single-question update, which is also passed to the shared screen ViewModel.
 */
package com.oblalin.aurora.sfcore.questions.questionList

import app.clicks2.ViewModelFactory
import android.app.Activity
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import com.oblalin.aurora.commons.questions.callback.INetworkErrorCallback
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.questions.createQuestion.CreateQuestionActivity
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

import app.bottomsheet.AlertsBottomSheet
import app.databinding2.SwipeListBinding2
import app.util3.CoroutineLauncher
import common.ToastHelper
import app.pagination.PagingActionRunner
import app.core.state.AppPreferences
import app.questions.list.QuestionListAdapter
import app.questions.list.QuestionSortAndFilterAdapter
import app.question3.QuestionDetailViewModel
import app.clicks2.QuestionListViewModel
import app.ui2.ScreenViewModel
import sortsheet.SortUtils
import strings.StringUtils
import utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as both the list's item callback and the network-error callback, so the list adapter, the
 * sort adapters and the pager all receive this fragment as their listener.
 */
class QuestionListFragment : BaseFragment(), IQuestionListCallback, INetworkErrorCallback {

    private var siteId: String? = null
    private var siteName: String? = null
    private var contentId: String? = null
    /**
     * Read from the "coming_form" argument; here only the value "content_tab" matters, because it
     * switches the adapter to title-only rows.
     */
    private var comingFrom: String? = null

    /**
     * Assigned in onCreateView and then read with !!, so any use before the view is created
     * throws.
     */
    var binding: SwipeListBinding2? = null

    var mScrollListener: PagingActionRunner? = null

    /**
     * Holds the inverse of the argument's siteBroadcast flag and is passed to the adapter as
     * canPost, so a broadcast site gets false.
     */
    private var isNotSiteBroadcast: Boolean = true

    private var questionAdapter: QuestionListAdapter? = null

    /**
     * Stays null until onCreateView builds the sheet while an activity is attached, so every use
     * goes through a safe call.
     */
    var mSortPopup: AlertsBottomSheet? = null

    /**
     * Each ViewModel is built on first access and cast to its concrete type. viewModel is first
     * touched in onCreate, so it exists before any view work.
     */
    val viewModel: QuestionListViewModel by lazy {
        ViewModelFactory(this, 0).invoke() as QuestionListViewModel
    }
    val feedViewModel: QuestionDetailViewModel by lazy {
        ViewModelFactory(this, 1).invoke() as QuestionDetailViewModel
    }
    val sharedViewModel: ScreenViewModel by lazy {
        ViewModelFactory(this, 2).invoke() as ScreenViewModel
    }

    /**
     * Passed to the adapter as isWritable.
     */
    private var isAllTab : Boolean = false

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. Only RESULT_OK reloads the list, so a cancelled create leaves it
     * as it is.
     */
    private val createQuestionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadQuestions(isRefresh = true)
        }
    }

    /**
     * Forwards the result data whatever the result code; handleQuestionDetailResult ignores a null
     * intent.
     */
    private val questionDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleQuestionDetailResult(result.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            comingFrom = it.getString("coming_form")
            // A missing siteId or sitename becomes "", while content_id can stay null. Without
            // arguments the whole block is skipped and siteId stays null.
            siteId = it.getBundle("data")?.getString("siteId") ?: ""
            siteName = it.getBundle("data")?.getString("sitename") ?: ""
            contentId = it.getBundle("data")?.getString("content_id")
            // The isPrivateSite flag is kept in viewModel.isLoading, and launchCreateQuestion
            // reads it back as isPrivateSite.
            viewModel.isLoading = it.getBundle("data")?.getBoolean("isPrivateSite") ?: false
            isNotSiteBroadcast =
                !(it.getBundle("data")?.getBoolean("siteBroadcast", false) ?: false)
            isAllTab= it.getBundle("data")?.getBoolean("is_all_tab") ?: false

            viewModel.hasHeader = CoroutineLauncher.isNotNullOrEmpty(contentId)
        }

        (activity as? Home_BaseActivity)?.updateToolbar()
        // searchQuery carries the site ID. A non-empty value later makes loadQuestions choose the
        // "sl" API over "gl".
        viewModel.searchQuery = siteId ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SwipeListBinding2.inflate(inflater, container, false)
        val viewModel = viewModel
        binding!!.viewModel = viewModel

        binding!!.lifecycleOwner = viewLifecycleOwner

        binding!!.setIsContentQuestion(CoroutineLauncher.isNotNullOrEmpty(contentId))

        // Builds the three sort choices: recentlyPublished starts selected, and only mostPopular
        // is marked as the last item.
        binding!!.run {
            val sortAndFilter = ArrayList<QuesSortAndFilterItem>()
            sortAndFilter.add(
                QuesSortAndFilterItem(
                    getString(R.string.site_feed_grouped_timeline_title), "recentlyPublished", isSelected = true, isLastItem = false
                )
            )
            sortAndFilter.add(
                QuesSortAndFilterItem(
                    getString(R.string.question_answer_sort_title_recently_active), "recentlyActive", false, isLastItem = false
                )
            )
            sortAndFilter.add(
                QuesSortAndFilterItem(
                    getString(R.string.question_answer_sort_title_most_popular), "mostPopular", isSelected = false, isLastItem = true
                )
            )

            val filters = ArrayList<QuesSortAndFilterItem>()

            if (siteId.isNullOrEmpty()) {
                filters.add(
                    QuesSortAndFilterItem(
                        getString(R.string.question_answer_filter_from_sites_i_follow), "fromSitesIFollow", isSelected = false, isLastItem = false
                    )
                )
            }

            filters.add(
                QuesSortAndFilterItem(
                    getString(R.string.question_answer_filter_asked_by_me), "askedByMe", isSelected = false, isLastItem = false
                )
            )
            filters.add(
                QuesSortAndFilterItem(
                    getString(R.string.question_answer_filter_answered_by_me), "answeredByMe", isSelected = false, isLastItem = false
                )
            )
            filters.add(
                QuesSortAndFilterItem(
                    getString(R.string.question_answer_filter_voted_on_by_me), "votedByMe", isSelected = false, isLastItem = false
                )
            )

            // Items are added only when the lists are empty. If the ViewModel already holds them,
            // the choices and their selected state are neither duplicated nor reset when the view
            // is recreated.
            if (viewModel.visibleItems.isEmpty()) viewModel.visibleItems.addAll(sortAndFilter)
            if (viewModel.draftItems.isEmpty()) viewModel.draftItems.addAll(filters)
        }

        AppUtils.setThemedImage(requireContext(), binding!!.actionIcon, R.drawable.ic_sort)

        // BlendModeColorFilter needs API 29; older devices get the PorterDuff SRC_ATOP equivalent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding!!.actionIcon.setColorFilter(
                BlendModeColorFilter(
                    AppPreferences.getBrandColor(), BlendMode.SRC_ATOP
                )
            )
        } else {
            binding!!.actionIcon.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_ATOP)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { error: String? ->
            if (error != null) {
                binding!!.swipeRefresh.isRefreshing = false
            }
        }
        // A null loading status counts as not loading, so the spinner stops.
        viewModel.loadingStatus.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            binding!!.swipeRefresh.isRefreshing = isLoading == true
        }

        viewModel.networkStatus.observe(viewLifecycleOwner) { network: Boolean? ->
            network?.let {
                binding!!.swipeRefresh.isRefreshing = false
            }
        }

        // A true value triggers a search-mode reload that empties the adapter. loadQuestions then
        // sets newItemAdded back to false, so this observer does not reload again.
        viewModel.newItemAdded.observe(viewLifecycleOwner) { newItemAdded: Boolean? ->
            if (newItemAdded == true) {
                loadQuestions(isSearch = true)
            }
        }

        viewModel.listState.observe(viewLifecycleOwner) { listState: Parcelable? ->
            listState?.let {
                binding!!.questionsRecycler.layoutManager?.onRestoreInstanceState(listState)
            }
        }

        // An empty result stops the spinner even if no loading status arrives.
        viewModel.totalCount.observe(viewLifecycleOwner) { count: Int? ->
            if (count == 0) {
                binding!!.swipeRefresh.isRefreshing = false
            }
        }
        // The count is also the questions' count the screen shares (a content's "Questions (n)" tab).
        viewModel.totalCount.observe(viewLifecycleOwner, app.clicks2.ListStateCallback(this, 5))

        // Refreshes the one question whose ID the shared ViewModel posts; values that aren't
        // strings are ignored.
        sharedViewModel.refreshData.observe(viewLifecycleOwner) { itemId: Any? -> (itemId as? String)?.let { viewModel.refreshQuestion(it) } }
        // Expects a pair of a question ID and an optional duplicate-ID list. With a list it takes
        // the duplicates path, without one the plain comments path, and values of any other shape
        // are dropped.
        sharedViewModel.repliesData.observe(viewLifecycleOwner) { data: Any? ->
            @Suppress("UNCHECKED_CAST")
            val pair = data as? Pair<String, ArrayList<String>?> ?: return@observe
            val duplicates = pair.second
            if (duplicates != null) viewModel.onCommentDuplicatesReceived(
                pair.first,
                duplicates
            ) else viewModel.onCommentsReceived(pair.first)
        }
        feedViewModel.snackbarMessage.observe(viewLifecycleOwner) { it?.let { msg -> ToastHelper.getInstance().showToast(context, msg.toString()) } }

        // Empty-list message depends on whether the list belongs to a content, a site or the whole app
        if (CoroutineLauncher.isNotNullOrEmpty(contentId)) {
            viewModel.siteName = siteName ?: ""
            viewModel.selectedFilter = getString(R.string.no_questions_yet)
        } else if (StringUtils.hasValue(siteId)) {
            viewModel.siteName = siteName ?: ""
            // For example, a site named "Design" fills no_questions_yet_in with "Design", while
            // the global list fills it with the app name.
            viewModel.selectedFilter = getString(R.string.no_questions_yet_in, siteName)
        } else {
            viewModel.selectedFilter = getString(
                R.string.no_questions_yet_in,
                getString(R.string.app_name)
            )
        }

        val questionCreateTextView = binding!!.createQuestionLayout.createQuestionButton

        val questionCreateJustQuestionTv = binding!!.headerTitle

        // Gives the create button a rectangle in the brand color with 4dp corners converted to
        // pixels.
        val createButtonBackground = GradientDrawable()
        createButtonBackground.gradientType = GradientDrawable.LINEAR_GRADIENT
        createButtonBackground.shape = GradientDrawable.RECTANGLE
        createButtonBackground.setColor(AppPreferences.getBrandColor())
        createButtonBackground.cornerRadius = AppUtils.dpToPx(4f).toFloat()
        questionCreateTextView?.background = createButtonBackground
        questionCreateJustQuestionTv.setTextColor(AppPreferences.getBrandColor())

        binding!!.swipeRefresh.setColorSchemeColors(AppPreferences.getBrandColor())
        binding!!.swipeRefresh.setOnRefreshListener {
            loadQuestions(isRefresh = true)
        }

        questionAdapter = QuestionListAdapter(
            // A content tab uses the compact title-only rows; a site broadcast cannot post; the
            // tabs' list (is_all_tab) shows the ask row.
            this, StringUtils.hasValue(siteId), showTitleOnly = comingFrom.equals("content_tab"),
            canPost = isNotSiteBroadcast, viewModel = viewModel, isWritable = isAllTab
        )
        binding!!.questionsRecycler.adapter = questionAdapter

        val linearLayoutManager = LinearLayoutManager(activity)
        binding!!.questionsRecycler.layoutManager = linearLayoutManager
        // The pager reports scroll-driven paging back to this fragment as its callback.
        mScrollListener = PagingActionRunner(linearLayoutManager, this, 15)
        binding!!.questionsRecycler.addOnScrollListener(mScrollListener!!)

        // The first load uses all defaults: no clearing, no refresh and no search reset.
        loadQuestions()

        binding!!.actionIcon.setOnClickListener {
            mSortPopup?.show()
        }

        binding!!.actionIcon.setOnClickListener {
            mSortPopup?.show()
        }

        binding!!.createQuestionLayout.createQuestionButton.setOnClickListener {
            launchCreateQuestion()
        }

        // Choosing a sort option in the bottom sheet closes the sheet and reloads from an emptied
        // list.
        val topBottomSheetAdapter = QuestionSortAndFilterAdapter(
            object : IRecyclerViewClickListener<Any?> {
                override fun onItemClick(data: Any?) {
                    mSortPopup?.dismiss()
                    loadQuestions(clearList = true)
                }
            },
            this,
            1
        )

        topBottomSheetAdapter.setItems(viewModel.visibleItems)

        activity?.let {
            // The sheet is built only while an activity is attached. Otherwise mSortPopup stays
            // null and the sort and filter buttons do nothing.
            val popup = SortUtils.showSortBottomSheet(it, topBottomSheetAdapter)
            mSortPopup = popup
            // Redraws the sheet's rows on dismissal so they show the current selection.
            popup.setOnDismissListener {
                topBottomSheetAdapter.notifyDataSetChanged()
            }
        }

        // The filter choices sit in a horizontal strip under the header. Tapping one reloads from
        // an emptied list without any sheet.
        val filterPopUpAdapterList = QuestionSortAndFilterAdapter(
            object : IRecyclerViewClickListener<Any?> {
                override fun onItemClick(data: Any?) {
                    loadQuestions(clearList = true)
                }
            },
            this,
            0
        )

        binding!!.filtersRecycler.run {

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            adapter = filterPopUpAdapterList

        }

        val visibleItems = viewModel.draftItems

        filterPopUpAdapterList.setItems(visibleItems)

        // Re-renders the filter strip and reloads from scratch when the header title is tapped.
        binding!!.headerTitle.setOnClickListener {
            filterPopUpAdapterList.notifyDataSetChanged()
            loadQuestions(clearList = true)
        }

        return binding!!.root
    }

    /**
     * Needs the fragment attached to an Activity context, or the cast throws. It passes the item's
     * duplicates, which become null when they aren't an ArrayList, and a lambda that deletes
     * through the ViewModel.
     */
    override fun deleteQuestion(item: QuestionItem, position: Int) {
        retrofit2.a_2.W(
            context as Activity,
            item.listOfDuplicates as? ArrayList<QuestionItem>,
            { viewModel.deleteQuestion(item) },
            viewModel,
            null,
            this,
            true
        )
    }

    override fun onClickPeopleId(userID: String?, userEmail: String?) {
        if (StringUtils.hasValue(userID)) {
            val intent = Intent(context, DetailActivity_All::class.java)
            intent.putExtra(
                "comingFrom",
                "qna/v1/question/{quesId}/view?origin=mobile"
            )
            // The IDs are compared ignoring case. A match opens the user's own profile, and any
            // other ID is sent as peopleId for another user's profile.
            if (userID.equals(AppPreferences.getUserId(), ignoreCase = true)) {
                intent.putExtra("contentType", "SelfProfile")
            } else {
                intent.putExtra("peopleId", userID).putExtra("contentType", "OtherProfile")
            }
            startActivity(intent)
        } else {
            // Without a user ID, the second value is the link to open (IQuestionListCallback's linksUrl).
            app.util.AppUtils.openUrlIfPresent(context, userEmail)
        }
    }

    override fun openCreateQuestion() {
        launchCreateQuestion()
    }

    override fun openAnotherQuestion(questionId: String, siteId: String) {
        // Question IDs that fail the validity check are ignored.
        if (AppUtils.isValidId(questionId)) {
            val intent: Intent? = context?.let {
                Intent(it, QuestionDetailActivity::class.java)
                    .apply {
                        // For example, a blank siteId gives "globalQuestionList", a site with no
                        // contentId gives "siteQuestionList", and a site with a contentId gives
                        // "contentDetail".
                        val comingFromValue =
                            if (!StringUtils.hasValue(siteId)) "globalQuestionList" else if (contentId.isNullOrEmpty()) "siteQuestionList" else "contentDetail"
                        putExtra("siteId", siteId)
                        putExtra("questionId", questionId)
                        putExtra("coming_form", comingFromValue)
                        putExtra("ignore_toast", false)
                        putExtra("questionItem", null as Parcelable?)
                    }
            }
            questionDetailLauncher.launch(intent)
        }
    }

    override fun showNetworkError() {
        // Closes any open sort sheet before publishing the error key, which the error observer
        // uses to stop the spinner.
        mSortPopup?.dismiss()
        viewModel.errorMessage.value = "ERROR_INTERNETCONNECTION"
    }

    /**
     * Acts only when the result carries a questionItem. It updates that row and its duplicates in
     * the list, lowers the shared loading counter by one (3 becomes 2, and an unset value becomes
     * -1), and posts the question ID with its duplicates for other screens.
     */
    fun handleQuestionDetailResult(intent: Intent?) {
        intent?.let {
            val questionItem: QuestionDetailResponse? = intent.getParcelableExtra("questionItem")
            if (questionItem != null) {
                val questionDuplicates = intent.getParcelableArrayListExtra<Parcelable>("questionDuplicateItems")
                viewModel.onQuestionUpdated(questionItem.getIdOfData(), questionDuplicates)
                sharedViewModel.loadingData.postValue(((sharedViewModel.loadingData.value as Int?) ?: 0) - 1)
                sharedViewModel.commentsData.postValue(Pair(questionItem.questionId, questionDuplicates))
            }
        }
    }

    /**
     * In site scope it sends a "data" bundle with the same keys onCreate reads, plus coming_form
     * both inside the bundle and at the top level. The global list sends only coming_form.
     */
    fun launchCreateQuestion() {
        val createIntent = Intent(activity, CreateQuestionActivity::class.java)
        if (StringUtils.hasValue(siteId)) {
            val data = Bundle().apply {
                putString("sitename", siteName)
                putString("siteId", siteId)
                putBoolean("isPrivateSite", viewModel.isLoading)
                putString("content_id", contentId)
                putString("coming_form", if (!contentId.isNullOrEmpty()) "contentDetail" else "siteQuestionList")
            }
            createIntent.putExtra("data", data)
                .putExtra("coming_form", if (!contentId.isNullOrEmpty()) "contentDetail" else "siteQuestionList")
        } else {
            createIntent.putExtra("coming_form", "globalQuestionList")
        }
        createQuestionLauncher.launch(createIntent)
    }

    /**
     * The content branch always sends filter "all", sort "recentlyPublished" and the "sl" API with
     * the content ID. It never empties the adapter and ignores isSearch and clearList.
     */
    fun loadQuestions(
        isRefresh: Boolean = false,
        isSearch: Boolean = false,
        clearList: Boolean = false
    ) {
        if (CoroutineLauncher.isNotNullOrEmpty(contentId)) {
            val questionContentId = contentId
            // Only a refresh resets pendingCount. Otherwise the request carries whatever value the
            // ViewModel kept from earlier loads.
            if (isRefresh) {
                viewModel.pendingCount = null
            }
            // The paging and footer flags are reset before each request, so the loader and
            // end-of-list markers stay hidden until the new results set them.
            viewModel.isLastPage = false
            viewModel.showFooterLoader.value = false
            viewModel.newItemAdded.value = false
            viewModel.showEndOfList.value = false

            val requestModel = QuestionListRequest(
                "all",
                16,
                viewModel.searchQuery,
                "recentlyPublished",
                "sl",
                viewModel.pendingCount,
                contentId = questionContentId
            )

            viewModel.loadStatus.value = 8

            // On a refresh with no items yet, the empty view is hidden while the request runs.
            if (isRefresh) {
                val currentItems = viewModel.itemsLive.value ?: arrayListOf()
                if (currentItems.isEmpty()) viewModel.emptyVisible.value = false
            }

            // The fetch runs on the IO dispatcher in the ViewModel's scope. The job is stored so
            // that a later clearList can cancel it.
            viewModel.pagingJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchContentQuestions(requestModel, isRefresh)
            }
        } else {
            // The adapter's rows are cleared directly so the old items vanish before the new page
            // arrives.
            if (clearList || isSearch) {
                questionAdapter?.let {
                    it.items.clear()
                    it.notifyDataSetChanged()
                }
            }

            // For example, a default call from the pager keeps pendingCount, while a
            // pull-to-refresh, a search reload or a filter change resets it to null.
            if (isRefresh || isSearch || clearList) {
                viewModel.pendingCount = null
            }
            viewModel.isLastPage = false
            viewModel.showFooterLoader.value = false
            viewModel.newItemAdded.value = false
            viewModel.showEndOfList.value = false

            val targetList = viewModel.itemsLive
            // Cancelling the job first keeps an in-flight page from landing in the emptied list.
            // The shimmer then shows while the emptied list is published.
            if (clearList) {
                viewModel.pagingJob?.cancel()
                viewModel.showShimmer.value = true
                viewModel.questionItems.clear()
                targetList.value = viewModel.questionItems
            }

            // For example, on a site list searchQuery holds the site ID and the request uses "sl";
            // on the global list it is empty and uses "gl".
            val searchApi = if (StringUtils.hasValue(viewModel.searchQuery)) "sl" else "gl"
            val requestModel = QuestionListRequest(
                viewModel.filterType,
                16,
                viewModel.searchQuery,
                viewModel.sortOrder,
                searchApi,
                viewModel.pendingCount
            )

            viewModel.loadStatus.value = 8

            // Clearing and search reloads always hide the empty view. A plain refresh hides it
            // only when the list is already empty.
            if (clearList || isSearch) {
                viewModel.emptyVisible.value = false
            } else if (isRefresh) {
                val currentItems = targetList.value ?: arrayListOf()
                if (currentItems.isEmpty()) viewModel.emptyVisible.value = false
            }

            // Passes all three flags to the ViewModel so it can decide how the fetched page merges
            // with the current items.
            viewModel.pagingJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchQuestions(requestModel, clearList, isRefresh, isSearch)
            }
        }
    }

    companion object {
        const val NO_REQUEST = 0
    }
}
