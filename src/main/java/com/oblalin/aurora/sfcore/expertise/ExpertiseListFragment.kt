/*
 * Shows a searchable, paged list of expertise items next to a second list of the items already
 * picked, all backed by one fragment-scoped ExpertiseViewModel. Items handed in through the
 * fragment arguments become the view model's pending items, and the first fetchExpertise call
 * turns them into the initial selection. Search text flows through a debounced RxJava subject into
 * fetchExpertise, while pull-to-refresh, cancel and the first load call it directly. The view
 * model's goBack flag switches between browsing and selection mode, and that flag drives the
 * toolbar title and back-press handling. The host activity must implement
 * ICompanyValueAndExpertiseFragmentListener, which receives every title change.
 */
package com.oblalin.aurora.sfcore.expertise

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.expertise.GetExpertiseRequest
import com.oblalin.aurora.commons.recognition_hub.ICompanyValueAndExpertiseFragmentListener
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.expertise2.ExpertiseListAdapter
import app.databinding2.ExpertiseSelectBinding as FragmentAddExpertiesBinding
import app.pagination.PagingActionRunner
import app.pagination.SearchEditorActionListener
import app.pagination.SearchTextWatcher
import app.core.state.AppPreferences
import app.recognition.AwardRecognitionViewModel
import app.util.UiHelper
import utils.CollectionUtils
import app.expertise2.ExpertiseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpertiseListFragment : BaseFragment(), IRecyclerViewClickListener<ExpertiseItem> {

    lateinit var binding: FragmentAddExpertiesBinding
    lateinit var expertiseAdapter: ExpertiseListAdapter
    lateinit var selectedAdapter: ExpertiseListAdapter
    var scrollListener: PagingActionRunner? = null
    var listener: ICompanyValueAndExpertiseFragmentListener? = null

    val disposables = CompositeDisposable()

    /**
     * Scoped to this fragment and created on first access, so the observers, adapters and
     * fetchExpertise all share one instance.
     */
    val viewModel: ExpertiseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ExpertiseViewModel::class.java]
    }
    /**
     * Scoped to the activity, so its isUpdate and isSubmitting values are shared with other
     * fragments of the same activity.
     */
    val featureConfig: AwardRecognitionViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[AwardRecognitionViewModel::class.java]
    }

    /**
     * Insertion-ordered map that clearPendingRequests empties.
     */
    private val selectedItems = LinkedHashMap<String, ExpertiseItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement the listener
        // interface.
        listener = context as ICompanyValueAndExpertiseFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FragmentAddExpertiesBinding>(
            inflater, R.layout.fragment_add_experties, container, false
        )

        // Lets data-bound LiveData expressions in the layout, such as those on vm, update with the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        arguments?.let { args ->
            val preSelected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList("selected_expertise", ExpertiseItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList("selected_expertise")
            } ?: arrayListOf()
            // Must run before the fetchExpertise call further down, which reads pendingItems to
            // seed the selection.
            viewModel.setPendingItems(preSelected)
        }

        // Every published result redraws the whole main list rather than a changed range.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            expertiseAdapter.notifyDataSetChanged()
        })

        // Both an error and the end of loading stop the pull-to-refresh spinner.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            binding.swipeRefreshLayout.isRefreshing = false
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })

        // goBack changes whenever selection mode is entered or left, so the title is refreshed
        // here as well as at the call sites.
        viewModel.goBack.observe(viewLifecycleOwner, Observer {
            updateToolbarTitle()
        })

        // The result observer above uses this adapter; LiveData delivers only once the view
        // lifecycle is STARTED, which comes after this assignment.
        expertiseAdapter = ExpertiseListAdapter(viewModel, this@ExpertiseListFragment)
        binding.expertiseRecyclerView.adapter = expertiseAdapter

        val linearLayoutManager = LinearLayoutManager(activity)
        binding.expertiseRecyclerView.layoutManager = linearLayoutManager
        scrollListener = PagingActionRunner(linearLayoutManager, this@ExpertiseListFragment, 1)
        binding.expertiseRecyclerView.addOnScrollListener(scrollListener!!)

        binding.expertiseRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy means the content scrolled down, which hides the soft keyboard.
                if (dy > 0) UiHelper.hideKeyboard(binding.root)
            }
        })

        // Shares the view model with the main list but shows only selected items, and a tap
        // removes that item from the selection.
        selectedAdapter = ExpertiseListAdapter(viewModel, object : IRecyclerViewClickListener<ExpertiseItem> {
            override fun onItemClick(item: ExpertiseItem) {
                viewModel.removeItemFromSelected(item)
            }
        }, selectedOnly = true)

        binding.selectedRecyclerView.adapter = selectedAdapter


        // The cancel action starts hidden.
        UiHelper.hideView(binding.searchLayout.cancelAction)

        val textSearchSubject = PublishSubject.create<String>()

        binding.searchLayout.searchEditText.addTextChangedListener(SearchTextWatcher(2, this, textSearchSubject))
        // debounce passes on only the last text after 150 ms without changes, and
        // distinctUntilChanged drops a repeat such as "ab" followed again by "ab". Results are
        // observed on the main thread because the subscriber writes LiveData values.
        disposables.add(textSearchSubject
            .debounce(150, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The query is set before the fetch because callTerm = true copies viewModel.query
                // into the request term.
                viewModel.query = it
                fetchExpertise(
                    isLoadNext = false,
                    isSilentLoading = false,
                    callTerm = true
                )
            })

        binding.searchLayout.searchEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, _ -> updateToolbarTitle() }

        binding.searchLayout.searchButton.setOnClickListener {
            // Enters selection mode, then collapses the button horizontally to zero width around
            // its centre over 200 ms; fillAfter keeps it collapsed.
            viewModel.goBack.value = true
            val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 1f, (it.width / 2).toFloat(), 0f)
            scaleAnimation.duration = 200
            scaleAnimation.fillAfter = true
            it.startAnimation(scaleAnimation)
            updateToolbarTitle()
        }

        binding.searchLayout.searchEditText.setOnClickListener {
            // The reverse of the search button: leaves selection mode and grows the field back
            // from zero width.
            viewModel.goBack.value = false
            updateToolbarTitle()
            val scaleAnimation = ScaleAnimation(0f, 1f, 1f, 1f, (it.width / 2).toFloat(), 0f)
            scaleAnimation.duration = 200
            scaleAnimation.fillAfter = true
            it.startAnimation(scaleAnimation)
        }

        binding.searchLayout.cancelAction.setOnClickListener {
            viewModel.goBack.value = false
            binding.searchLayout.searchEditText.setText("")
            UiHelper.hideKeyboard(binding.root)
            updateToolbarTitle()
            // Reloads the first page without a term, even though viewModel.query may still hold
            // the old text.
            fetchExpertise(isLoadNext = false, isSilentLoading = false, callTerm = false)
        }

        val searchEditText = binding.searchLayout.searchEditText
        searchEditText.setOnEditorActionListener(SearchEditorActionListener(searchEditText, this, 1))

        // Tint the search container border with the brand color
        val searchContainerDrawable = binding.searchContainer.background as GradientDrawable
        // The cast throws if the container background is not a GradientDrawable; the 1 dp stroke
        // width is converted to pixels and truncated to an Int.
        searchContainerDrawable.setStroke(
            resources.getDimension(R.dimen.dp_1).toInt(),
            AppPreferences.getBrandColorInt()
        )

        // Forwards a tap on the container to the edit text's click handler, so it gets the same
        // mode change and animation.
        binding.searchContainer.setOnClickListener { binding.searchLayout.searchEditText.performClick() }

        binding.doneButton.setOnClickListener {
            // Only when no request is active: copies the shared isUpdate flag and merges the
            // current selection into selectedUsers. putAll keeps existing keys unless they are
            // overwritten, and nothing else happens on tap.
            if (viewModel.activeRequest == false) {
                viewModel.syncRequest = featureConfig.isUpdate
                viewModel.selectedUsers.putAll(viewModel.selectedItemsLiveData.value ?: hashMapOf())
            }

        }

        // Initial load: a fresh list with no search term.
        fetchExpertise(isLoadNext = false, isSilentLoading = false, callTerm = false)

        // Tied to the view lifecycle, so the callback is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In selection mode a back press only leaves that mode. Otherwise the callback
                // disables itself before re-dispatching, so the press reaches the next handler
                // instead of coming back here.
                if (exitSelectionMode()) {
                    updateToolbarTitle()
                } else {
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the first page silently, keeping the current search term.
            fetchExpertise(isLoadNext = false, isSilentLoading = true, callTerm = true)
        }
        if (featureConfig.isSubmitting()) {
            listener?.setTitle(getString(R.string.recognition_select_expertise))
        } else {
            listener?.setTitle(getString(R.string.recognition_nav_title_add_expertise))
        }

        return binding.root
    }

    /**
     * Returns true when it left selection mode, meaning the back press was consumed.
     */
    fun exitSelectionMode(): Boolean {
        if (viewModel.goBack.value == true) {
            viewModel.goBack.value = false
            return true
        }
        return false
    }

    fun updateToolbarTitle() {
        if (viewModel.goBack.value == true) {
            // Shows the selection count, for example 3 selected items formats "3" into the string;
            // a null map counts as 0.
            listener?.setTitle(getString(R.string.recognition_selected_users, (viewModel.selectedItemsLiveData.value?.size ?: 0).toString()))
        } else {
            if (featureConfig.isSubmitting()) {
                listener?.setTitle(getString(R.string.recognition_select_expertise))
            } else {
                listener?.setTitle(getString(R.string.recognition_nav_title_add_expertise))
            }
        }
    }

    override fun onItemClick(item: ExpertiseItem) {}

    /**
     * Also called from onDestroyView, so the local map never outlives the view.
     */
    override fun clearPendingRequests() {
        selectedItems.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the CompositeDisposable usable for the subscriptions of a
        // re-created view.
        disposables.clear()
        clearPendingRequests()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing an already empty CompositeDisposable does nothing.
        disposables.clear()
    }

    /**
     * Builds a request from the view model paging state and launches it on the main dispatcher,
     * where its result sets the view model's LiveData. A fresh load (isLoadNext false) clears the
     * list first.
     */
    fun fetchExpertise(isSilentLoading: Boolean = false, isLoadNext: Boolean = false, callTerm: Boolean = false) {
        val expertiseRequest = GetExpertiseRequest()
        expertiseRequest.size = viewModel.pageSize
        expertiseRequest.order = "desc"

        // The token is sent only past the first page: with INITIAL_PAGE 0, page 0 sends none and
        // page 2 sends 2.
        if (viewModel.pageNumber > INITIAL_PAGE) {
            expertiseRequest.nextPageToken = viewModel.pageNumber
        }

        expertiseRequest.order = "desc"

        // The term is included only when asked, so the initial load and cancel fetch unfiltered
        // results.
        if (callTerm) {
            expertiseRequest.term = viewModel.query
        }

        // Hides the no-result and empty states before each load, so they reflect only the new
        // response.
        viewModel.noResultVisibility.value = View.GONE
        viewModel.emptyLiveData.setValue(false)

        if (!isLoadNext) {
            // A fresh load empties the shared list in place and publishes it with false, so the
            // adapter redraws empty; load-next keeps existing items and appends.
            viewModel.expertiseList.clear()
            viewModel.resultLiveData.value = Pair(false, viewModel.expertiseList)
            viewModel.listLoadedLiveData.value = false
        }


        // Handle selected expertise: seed the selection from the pre-selected items once; a fresh
        // load keeps the picks made so far
        if (CollectionUtils.isNotEmpty(viewModel.pendingItems) && viewModel.selectedItemsLiveData.value.isNullOrEmpty()) {
            if (CollectionUtils.isNotEmpty(viewModel.pendingItems)) {
                val map = LinkedHashMap<String, ExpertiseItem>()
                // Keyed by id; a duplicate id keeps the later item but the first one's position,
                // as LinkedHashMap keeps insertion order on overwrite.
                viewModel.pendingItems.forEach {
                    map[it.id.orEmpty()] = it
                }
                viewModel.selectedItemsLiveData.setValue(map)
            }
        }


        // Launched in the view model's scope, so it outlives the fragment view and is cancelled
        // when the view model is cleared; the job is kept in loadJob.
        viewModel.loadJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.getExpertise(expertiseRequest, isLoadNext, isSilentLoading)
        }
    }

    companion object {
        /**
         * Page number of the first page, compared against viewModel.pageNumber to decide whether a
         * page token is sent.
         */
        const val INITIAL_PAGE = 0

        /** The expertise list with the given items pre-selected, read back in onCreateView. */
        @JvmStatic
        fun newExpertiseListFragment(selectedExpertise: ArrayList<ExpertiseItem>): ExpertiseListFragment {
            val fragment = ExpertiseListFragment()
            val args = Bundle()
            // The key must match the one read back in onCreateView.
            args.putParcelableArrayList("selected_expertise", selectedExpertise)
            fragment.arguments = args
            return fragment
        }
    }
}
