/*
 * Shows a paged list of the people who voted for one nominee in one nomination instance. onCreate
 * reads the nominee and instance id from the intent, sets up the list, pull-to-refresh and the
 * placeholder's retry button, then makes the first request through reload. reload adjusts the view
 * model's paging fields and starts fetchVoters on the IO dispatcher. Results come back only
 * through the view model's LiveData. reload reads nominee and nominationInstanceId, so onCreate's
 * own call comes after it has read them.
 */
package com.oblalin.aurora.sfcore.recognition_hub.activity

import adapters.NominationVotersAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.p0
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import events.ThemeBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.databinding2.QuestionDetailFragmentBinding as SfRecognitionHubNominationsVotersBinding
import app.pagination.PagingActionRunner
import app.core.state.AppPreferences
import app.callbacks.ViewModelInitializer
import app.recognition.hub2.NominationsViewModel as NominationVotersViewModel

class NominationVotersActivity : BaseActivity(), IRecyclerViewClickListener<PeopleItem> {

    lateinit var binding: SfRecognitionHubNominationsVotersBinding
    // The injected factory builds the view model (ViewModelInitializer kind 3).
    private val viewModelDelegate = lazy(ViewModelInitializer(this, 3))
    var adapter: NominationVotersAdapter? = null
    private var nominee: PeopleItem? = null
    private var nominationInstanceId: String? = null
    private var endlessScrollListener: PagingActionRunner? = null
    var isInitialized = false

    val onBackPressedCallback = p0(this, 10)

    companion object {
        const val DEFAULT_FLAG = 0

        // Requests the voters of the nominee; a first fetch resets the paging state.
        @JvmStatic
        fun reload(
            activity: NominationVotersActivity,
            isFirstFetch: Boolean = false,
            isTriggeredByPullToRefresh: Boolean = false
        ) {
            // Each caller in this activity passes true for isTriggeredByPullToRefresh, so this
            // flag is always set to false.
            activity.getViewModel().loadingLiveData.value = isTriggeredByPullToRefresh.not()
            val viewModel = activity.getViewModel()
            val nominationInstanceId = activity.nominationInstanceId ?: ""
            val nomineeId = activity.nominee?.peopleId ?: ""
            // Only a first fetch rewinds to offset 0 and clears isLastPage. The retry button and
            // the first load in onCreate pass false and keep whatever paging position the view
            // model holds.
            if (isFirstFetch) {
                viewModel.offset = 0
                viewModel.isLastPage = false
            }
            // postValue is applied later on the main thread, unlike the direct assignments around
            // it, so observers may see isLoadingMore change after the empty-view fields.
            viewModel.isLoadingMore.postValue(isFirstFetch.not())
            viewModel.showEmptyView.value = false
            viewModel.emptyViewVisibility.value = 8
            // Runs off the main thread in viewModelScope, so the fetch is cancelled if the view
            // model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchVoters(nominationInstanceId, nomineeId, isFirstFetch)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SfRecognitionHubNominationsVotersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        disposables.add(ThemeBus.getInstance().subject.subscribe { themeSwitch() })
        // The layout's LiveData expressions through item update the views only once a lifecycle
        // owner is set.
        binding.lifecycleOwner = this
        binding.item = getViewModel()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.placeholder.actionButton.setOnClickListener {
            reload(this, false, true)
        }
        // From API 33 the typed lookup is used. Older versions use the untyped one with a safe
        // cast, so an extra of another type leaves nominee null.
        nominee = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("nomineeItem", PeopleItem::class.java)
        else
            intent.getParcelableExtra<Parcelable>("nomineeItem") as? PeopleItem
        nominationInstanceId = intent.getStringExtra("nominationInstanceId")
        // Without a nominee name the title is left unset.
        nominee?.name?.let { binding.title = getString(R.string.recognition_hub_tab_nomination) + " - " + it }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = NominationVotersAdapter(this)
        binding.recyclerView.adapter = adapter
        endlessScrollListener = PagingActionRunner(this, binding.recyclerView.layoutManager)
        binding.recyclerView.addOnScrollListener(endlessScrollListener as PagingActionRunner)
        binding.refreshLayout.setColorSchemeColors(AppPreferences.getBrandColorInt())
        // Pull-to-refresh is the only path here that resets paging to the first page.
        binding.refreshLayout.setOnRefreshListener {
            reload(this, true, true)
        }
        // Every votersEvent emission redraws the whole list, whatever changed.
        getViewModel().votersEvent.observe(this) { adapter?.notifyDataSetChanged() }
        // Any stateLiveData emission ends the refresh spinner, whatever value it carries.
        getViewModel().stateLiveData.observe(this) { binding.refreshLayout.isRefreshing = false }
        reload(this, isTriggeredByPullToRefresh = true)
    }

    /** A theme change re-applies the brand colour of the pull-to-refresh spinner set in onCreate. */
    fun themeSwitch() {
        binding.refreshLayout.setColorSchemeColors(AppPreferences.getBrandColorInt())
    }

    /**
     * The first call creates the view model through the lazy delegate, and later calls return the
     * same instance.
     */
    fun getViewModel(): NominationVotersViewModel {
        return viewModelDelegate.value as NominationVotersViewModel
    }

    override fun onItemClick(t: PeopleItem) {}
}
