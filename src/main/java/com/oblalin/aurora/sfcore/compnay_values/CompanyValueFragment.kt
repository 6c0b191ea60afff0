/*
 * Shows a searchable list of company values with award-specific suggestions placed first. onCreate
 * seeds the shared view model from the arguments, and onCreateView binds the layout, connects the
 * observers to two adapters and starts the first load. Typed search text is debounced and filtered
 * in memory by refreshList. All list results reach the main adapter through loadingState, and
 * selection mode drives the title and back handling.
 */
package com.oblalin.aurora.sfcore.compnay_values

import app.seltevan.CompanyValueAdapter
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.ICompanyValueAndExpertiseFragmentListener
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.fentelio.DorlaZaViewModel
import app.databinding2.ListPageBinding
import extensions.hideKeyboard
import extensions.isIterable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pagination.PagingActionRunner
import app.pagination.ScrollStateListener
import app.core.state.AppPreferences
import strings.StringUtils
import viewutils.hideKeyboardFrom
import viewutils.hideView

class CompanyValueFragment : BaseFragment(),
        IRecyclerViewClickListener<CompanyValueItem> {

    /**
     * Created on first access, which happens in onCreate. The provider is scoped to this fragment,
     * so the same instance returns after a configuration change.
     */
    val viewModel: DorlaZaViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DorlaZaViewModel::class.java]
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView; mBinding reads it with !!, so
     * any use outside that window throws a NullPointerException.
     */
    private var _binding: ListPageBinding? = null
    val mBinding: ListPageBinding get() = _binding!!
    /**
     * Both adapters are created in onCreateView; observers registered before that reach them
     * through safe calls, so a missing adapter is skipped rather than failing.
     */
    var companyValueAdapter: CompanyValueAdapter? = null
    var suggestedValueAdapter: CompanyValueAdapter? = null
    /**
     * Assigned in onAttach by casting the host; a host that does not implement the interface fails
     * there with a ClassCastException.
     */
    lateinit var activityToFragmentListener: ICompanyValueAndExpertiseFragmentListener
    var scrollListener: PagingActionRunner? = null
    val disposables = CompositeDisposable()

    companion object {

        const val defaultIndex = 0
    }

    /**
     * With useCache, lists the view model already holds are filtered on the calling thread.
     * Otherwise loadDorlaZa runs on the IO dispatcher and its Job is kept in searchJob; only that
     * path uses loadingMore and isRefresh.
     */
    fun refreshList(
            loadingMore: Boolean = false,
            isRefresh: Boolean = false,
            useCache: Boolean = false
    ) {
        if (useCache) {
            val filtered = ArrayList<CompanyValueItem?>()

            // Example: suggestions Teamwork(1) and Integrity(2); full list Integrity(2),
            // Teamwork(1), Team spirit(3); search "TEAM". The result is title, Teamwork, divider,
            // Teamwork, Team spirit, and dedupe then drops the second Teamwork.
            if (StringUtils.isNotEmpty(viewModel.lastSearch)) {

                val suggestionFiltered = ArrayList<CompanyValueItem?>()

                // Matching suggestions go first, between a title row and a divider row
                if (viewModel.suggestedItems.isIterable()) {
                    suggestionFiltered.addAll(
                        viewModel.suggestedItems
                            .filter {
                                // Names containing the search text, ignoring case, are kept, so
                                // a partial query matches here.
                                it?.name?.contains(viewModel.lastSearch, true) ?: false
                            }
                    )

                    // If no suggestion matches, neither marker row is added, so the list starts
                    // directly with the full-list matches.
                    if (suggestionFiltered.isIterable()) {
                        filtered.add(
                            CompanyValueItem(name = "title", isSuggestedTitle = true)
                        )
                        filtered.addAll(suggestionFiltered)
                        filtered.add(
                            CompanyValueItem(name = "divider", isSuggestedDivider = true)
                        )
                    }
                }

                filtered.addAll(
                    viewModel.dorlaZa
                        .filter {
                            // The same case-insensitive partial-name match is applied to the full
                            // list, after the suggestion block.
                            it?.name?.contains(viewModel.lastSearch, true) ?: false
                        }
                )
                // distinctBy keeps the first item per companyValueId, so a suggestion that also
                // appears in the full list shows once, in the suggestion section. Marker rows have
                // a null id, so each is keyed by the row itself and both are kept.
                viewModel.loadingState.value = Pair(false, filtered.distinctBy { it?.companyValueId ?: it })

            } else {
                // With no search text the prebuilt default list is published unchanged apart from
                // dedupe; its marker rows are keyed by the row itself, as above.
                filtered.addAll(viewModel.displayItems)
                // Assigning value directly requires the main thread; the search subscription
                // delivers on it.
                viewModel.loadingState.value = Pair(false, filtered.distinctBy { it?.companyValueId ?: it })
            }

        } else {

            viewModel.progressVisibility.value = View.GONE
            viewModel.searchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadDorlaZa(isRefresh, loadingMore)
            }

        }
    }

    /**
     * Selection mode shows a count taken from valueMap's size, which is 0 when the map is null; a
     * null or false selectedItems shows the default title.
     */
    fun updateTitle(){
        if (viewModel.selectedItems.value ==  true) {

            val selectedUserCount: Int = viewModel.valueMap.value?.size ?: 0
            activityToFragmentListener.setTitle(getString(R.string.recognition_selected_users, selectedUserCount.toString()))
        }else{
            activityToFragmentListener.setTitle(getString(R.string.recognition_nav_title_add_company_values))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityToFragmentListener = context as ICompanyValueAndExpertiseFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {

            // API 33 added the typed overload, and older releases use the deprecated untyped one.
            // A missing list becomes empty rather than null.
            val suggestions: ArrayList<CompanyValueItem> =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelableArrayList(
                            "suggested_company_value",
                            CompanyValueItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableArrayList<CompanyValueItem>("suggested_company_value")
                }) ?: ArrayList()

            viewModel.setAwardId(getString("award_id", ""))
            viewModel.setSuggestedItems(suggestions)
            viewModel.buildSuggestionMap()

            getBundle("bundle")?.let {bundle->

                val delegateItem:DelegateItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("delegateItem", DelegateItem::class.java)
                } else {
                    // The as? cast turns a parcel of another type into null, which skips the load.
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("delegateItem") as? DelegateItem
                }

                // The status must equal SCHEDULED exactly, including case; any other status or a
                // missing item leaves the view model untouched.
                if(delegateItem!=null && delegateItem.status == "SCHEDULED"){
                    viewModel.loadFromAward(delegateItem)
                }

            }

        }
    }



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = ListPageBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.viewModel = viewModel
        _binding = binding

        // Tapping the title enters selection mode, and the selectedItems observer rewrites the
        // title. The background must be a GradientDrawable or the cast throws; its stroke is 1 dp,
        // truncated to whole pixels.
        mBinding.titleView.setOnClickListener { viewModel.selectedItems.value = true }
        (mBinding.titleView.background as GradientDrawable).setStroke(resources.getDimension(R.dimen.dp_1).toInt(),
                AppPreferences.getBrandColor())

        mBinding.messageView.setOnClickListener { refreshList(isRefresh = true) }

        // Only the list half of the pair is used. A null list becomes empty, and the list is
        // copied before it is handed to the adapter.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            companyValueAdapter?.setData(ArrayList(it.second.orEmpty()))
        }

        viewModel.headers.observe(viewLifecycleOwner) {
            suggestedValueAdapter?.setData(it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.isRefreshing = false
        }

        // updateAward sets this flag after rebuilding the suggestion map, which forces the
        // secondary list to redraw.
        viewModel.suggestionsLive.observe(viewLifecycleOwner) {
            suggestedValueAdapter?.notifyDataSetChanged()
        }

        viewModel.selectedItems.observe(viewLifecycleOwner) {
            updateTitle()
        }

        companyValueAdapter = CompanyValueAdapter(viewModel, context, this)
        mBinding.listView.adapter = companyValueAdapter

        val linearLayoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.listView.layoutManager = linearLayoutManager

        val pagingListener = PagingActionRunner(linearLayoutManager, this, 0)
        scrollListener = pagingListener
        mBinding.listView.addOnScrollListener(pagingListener)
        mBinding.listView.addOnScrollListener(ScrollStateListener())

        // The secondary list sends taps straight to handleSelection, while the main list reports
        // them to this fragment's onItemClick.
        suggestedValueAdapter = CompanyValueAdapter(viewModel, context,
                object : IRecyclerViewClickListener<CompanyValueItem> {
                    override fun onItemClick(item: CompanyValueItem) {
                        viewModel.handleSelection(item)
                    }
                })
        mBinding.secondaryList.adapter = suggestedValueAdapter

        refreshList()

        mBinding.refreshLayout.setOnRefreshListener {
            refreshList(isRefresh = true)
        }


        val searchCrossIcon: ImageView = mBinding.searchLayout.cancelAction
        hideView(searchCrossIcon)

        // Search text is debounced before the list is filtered
        val publishSubject = PublishSubject.create<String>()
        mBinding.searchLayout.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit is pushed, including programmatic ones such as the cancel button's
                // setText(""). A null Editable becomes an empty query.
                publishSubject.onNext(s?.toString() ?: "")
            }
        })
        // Text passes only after 150 ms without change, and it is dropped if it equals the last
        // emitted query. For example, quickly typing "ab", deleting to "a" and retyping "b" emits
        // "ab" once.
        disposables.add(publishSubject
            .debounce(150, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query ->
                viewModel.lastSearch = query
                refreshList(useCache = true)
            })

        mBinding.searchLayout.searchEditText.setOnFocusChangeListener { _, hasFocus ->
            mBinding.searchLayout.searchEditText.isCursorVisible = hasFocus
        }
        mBinding.searchLayout.searchIcon.setOnClickListener {
            mBinding.searchLayout.searchEditText.requestFocus()
        }
        mBinding.searchLayout.searchEditText.setOnClickListener {
            mBinding.searchLayout.searchEditText.isCursorVisible = true
        }
        // Clearing the text flows through the text watcher, so the list returns to the default
        // view after the debounce.
        mBinding.searchLayout.cancelAction.setOnClickListener {
            mBinding.searchLayout.searchEditText.setText("")
            hideKeyboard()
        }
        val searchEditText = mBinding.searchLayout.searchEditText
        // The search action only closes the keyboard, because filtering already follows typing.
        // Returning true consumes the action, and other actions fall through to default handling.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEditText.clearFocus()
                hideKeyboard()
                true
            } else {
                false
            }
        }

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the subscription tied to this view's search field. clear leaves the container
        // usable, so a recreated view can add a new subscription.
        disposables.clear()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disposables are cleared when the view is destroyed and again when the fragment is
        // destroyed.
        disposables.clear()
    }

    fun hideKeyboard() {
            // The one-argument call resolves to the imported hideKeyboard, not to this method.
            // This method reads mBinding, so it must run while the view exists.
            mBinding.searchLayout.searchEditText.let { hideKeyboard(it) }
            hideKeyboardFrom(mBinding.searchLayout.searchEditText)
            mBinding.searchLayout.searchEditText.isCursorVisible = false
            mBinding.searchLayout.searchEditText.clearFocus()
    }

    /**
     * Returns true when back only left selection mode. False, which includes a null selectedItems,
     * leaves back handling to the caller.
     */
    fun handleBackPress():Boolean{
        if(viewModel.selectedItems.value ==  true) {
            viewModel.selectedItems.value = false
            return true
        }
        else return false
    }

    fun updateAward(selectedAwardId: String, suggestedValue: ArrayList<CompanyValueItem>){
        // A case-sensitive match against viewModel.query makes a repeat of the current award a
        // no-op. Any other id rebuilds the list without a network load.
        if(!selectedAwardId.equals(viewModel.query, false)){
            viewModel.query=selectedAwardId
            viewModel.setSuggestedItems(suggestedValue)

            // Rebuild the default list: suggestions between a title and a divider, then all values
            val displayItems = viewModel.displayItems
            // displayItems is the view model's own list, cleared and refilled in place, so the
            // cache branch of refreshList sees the new order.
            displayItems.clear()
            val suggestedItems = viewModel.suggestedItems
            if (suggestedItems.isIterable()) {
                displayItems.add(CompanyValueItem(name = "title", isSuggestedTitle = true))
                displayItems.addAll(suggestedItems)
                displayItems.add(CompanyValueItem(name = "divider", isSuggestedDivider = true))
            }
            displayItems.addAll(viewModel.dorlaZa)
            viewModel.loadingState.value = Pair(false, displayItems.distinctBy { it?.companyValueId })

            viewModel.buildSuggestionMap()
            viewModel.suggestionsLive.value = true
        }
    }

    override fun onItemClick(item: CompanyValueItem) {

    }

}
