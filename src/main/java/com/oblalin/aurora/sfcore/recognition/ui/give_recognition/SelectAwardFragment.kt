/*
 * Shows the award picker, a searchable list whose binding is tied to the activity-shared
 * AwardRecognitionViewModel. The view model's filteredAwards feed the AwardsAdapter, a tapped
 * award goes back through onAwardSelect, and awards are loaded on first view or on
 * pull-to-refresh. The binding lives only from onCreateView to onDestroyView, while the adapter is
 * kept on the fragment and reattached to each new view.
 */
package com.oblalin.aurora.sfcore.recognition.ui.give_recognition

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat.getSystemService
import androidx.recyclerview.widget.s_2
import app.awards.adapter.AwardsAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.databinding2.SearchBarBinding
import app.recognition.AwardRecognitionViewModel
import app.callbacks.ViewModelInitializer
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.pagination.SearchEditorActionListener
import app.core.state.AppPreferences

class SelectAwardFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: SearchBarBinding? = null
    // The binding while the view exists; throws outside onCreateView..onDestroyView.
    val requireBinding: SearchBarBinding get() = binding!!
    /**
     * Created once, on the first onViewCreated that has a context, and kept across view
     * recreation.
     */
    private var adapter: AwardsAdapter? = null
    val awardsAdapter: AwardsAdapter? get() = adapter
    /**
     * The activity's AwardRecognitionViewModel from the injected factory (ViewModelInitializer
     * kind 2), shared with the other screens of the recognition flow.
     */
    val viewModel: AwardRecognitionViewModel by lazy { ViewModelInitializer(this, 2).invoke() as AwardRecognitionViewModel }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val recognitionBinding = SearchBarBinding.inflate(
                layoutInflater,
                container,
                false)!!
        recognitionBinding.viewModel = viewModel
        // Binding expressions observe LiveData through the view's lifecycle, so they stop when the
        // view is destroyed rather than when the fragment is.
        recognitionBinding.lifecycleOwner = viewLifecycleOwner
        binding = recognitionBinding
        return recognitionBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.titleText.background as GradientDrawable)
                .setStroke(resources.getDimension(R.dimen.dp_1).toInt(), AppPreferences.getBrandColorInt())
        binding!!.searchList.addOnScrollListener(s_2(this, 11))
        when (viewModel.submitting2) {
            true -> viewModel.setSnackbarMessage(getString(R.string.recognition_select_award))
            false -> viewModel.setSnackbarMessage(getString(R.string.recognition_recognition_award))
        }
        // With no context the adapter stays null, the list gets a null adapter and the later
        // submitList calls do nothing.
        if (adapter == null) {
            context?.also {
                adapter = AwardsAdapter(viewModel, it, object : IRecyclerViewClickListener<TalteVan> {
                    override fun onItemClick(data: TalteVan) {
                        viewModel.onAwardSelect(data)
                    }
                })
            }
        }
        // A recreated view's list gets the adapter the fragment already holds.
        binding!!.searchList.setAdapter(adapter)
        binding!!.clearButton.setOnClickListener(OnClickListener { viewModel.clearSearchPeople() })
        binding!!.searchInput.setOnClickListener(OnClickListener {
            binding!!.searchInput.requestFocus()
            // The input is focused first so the soft keyboard has a view to attach to; the
            // subtitle's click below does the same.
            val keyboard: InputMethodManager = getSystemService(requireContext(), InputMethodManager::class.java)!!
            keyboard.showSoftInput(binding!!.searchInput, 0)
        })
        binding!!.subtitleText.setOnClickListener(OnClickListener {
            binding!!.searchInput.requestFocus()
            val keyboard: InputMethodManager = getSystemService(requireContext(), InputMethodManager::class.java)!!
            keyboard.showSoftInput(binding!!.searchInput, 0)
        })
        binding!!.searchInput.setOnEditorActionListener(SearchEditorActionListener(binding!!.searchInput, this, 3))
        // Focus only shows the clear button; nothing here hides it again when focus is lost.
        binding!!.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding!!.clearButton.visibility = VISIBLE
            }
        }
        // Each emission replaces the adapter's list, and only while the view's lifecycle is
        // active.
        viewModel
                .filteredAwards
                .observe(viewLifecycleOwner) { adapter?.submitList(it) }
        viewModel.dismissEvents
                .observe(viewLifecycleOwner) { }
        // Load the awards only when nothing has been loaded yet
        if (viewModel.filteredAwards.value?.isEmpty() != false) {
            // A null value gives null != false, true, so it loads; an empty list gives true !=
            // false, loads; a non-empty list gives false != false, skipped, so a recreated view
            // reuses the loaded awards.
            viewModel.refreshAwards(true)
        }
        binding!!.pullRefresh.setOnRefreshListener {
            // A pull-to-refresh asks for fresh awards.
            viewModel.refreshAwards(true)
            // The spinner is cleared right after the call, without waiting for the refresh to
            // finish.
            binding!!.pullRefresh.isRefreshing = false
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
