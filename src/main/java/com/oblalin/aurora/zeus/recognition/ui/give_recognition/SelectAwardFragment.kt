/*
 * Shows the award step: a searchable, paged list of awards backed by the activity's
 * RecognitionViewModel. The binding exists only between onCreateView and onDestroyView, while the
 * adapter is kept for the fragment's whole life and reattached to each new view. The list loads
 * when empty or refreshed, loads more at the bottom, and redraws from either the search results or
 * the selected-award list. Tapping an award adds it through the view model.
 */
package com.oblalin.aurora.zeus.recognition.ui.give_recognition

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import adapters.AwardsAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener
import com.oblalin.aurora.commons.model.recognition.TalteVan
import app.databinding3.PeopleSearchBinding as FragmentSelectAwardBinding
import app.net.AppPreferences
import app.recognition3.RecognitionViewModel
import app.util.UiHelper

class SelectAwardFragment : BaseFragment(
) {
    /**
     * Null outside the view's lifetime. The !! uses below expect to run only while the view
     * exists.
     */
    var binding: FragmentSelectAwardBinding? = null
    private var adapter: AwardsAdapter? = null
    val awardsAdapter: AwardsAdapter? get() = adapter
    /**
     * Taken from the activity's store, so it is the instance that GiveRecognitionActivity created
     * with its factory.
     */
    val viewModel: RecognitionViewModel by lazy {
        ViewModelProvider(requireActivity())[RecognitionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectAwardBinding.inflate(
            layoutInflater,
            container,
            false
        )
        binding!!.setViewModel(viewModel)
        // With the view lifecycle as owner, bound LiveData stops updating the layout once the view
        // is destroyed.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Sets the award title on every resume, which also covers the first add from
        // showSelectAward.
        viewModel.setCommentText(getString(R.string.recognition_recognition_award))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.emptyTitle.background as GradientDrawable).setStroke(
            resources.getDimension(R.dimen.dp_1).toInt(),
            AppPreferences.getBrandColor()
        )

        binding!!.feedList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list is at the bottom. Every scroll
                    // event there calls loadAwards(false).
                    if (!recyclerView.canScrollVertically(1)) {
                        viewModel.loadAwards(false)
                    }
                }
            }
        )

        // Created at most once per fragment, and only while a context is attached. A click adds
        // the award and clears the search field's focus.
        if (adapter == null) {
            context?.let {
                adapter = AwardsAdapter(
                    viewModel,
                    it, object : IRecyclerViewClickListener<TalteVan> {
                        override fun onItemClick(data: Any?) {
                            viewModel.addToAwardList(data as TalteVan)
                            binding?.searchInput?.clearFocus()
                        }
                    },
                )
            }
        }
        // A recreated view's list gets the adapter the fragment already holds.
        binding!!.feedList.setAdapter(adapter)
        binding!!.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Closing returns to the people step with the compose and award steps hidden.
                if (requireActivity() is GiveRecognitionActivity) {
                    (requireActivity() as GiveRecognitionActivity).showUserSelection(true)
                }
            }
        })
        binding!!.searchInput.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding!!.searchInput.requestFocus()
                requireContext().getSystemService(InputMethodManager::class.java)?.showSoftInput(binding!!.searchInput, 0)
            }
        })
        binding!!.emptySubtitle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.setEmptySearchEditText(binding!!.searchInput.getText().toString())
            }
        })
        val text = binding!!.searchInput
        // The keyboard's search action submits the query and consumes the event. Other actions
        // return false, so default handling continues.
        text.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setEmptySearchEditText(text.getText().toString())
                true
            } else {
                false
            }
        }
        binding!!.searchInput.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
            }
        })
        // Both lists feed the same adapter, so whichever LiveData emitted last decides what is
        // shown.
        viewModel.searchResults.observe(viewLifecycleOwner) { awardArrayList ->
            adapter?.setAwardList(awardArrayList)
        }

        viewModel.selectedAwardList.observe(viewLifecycleOwner) { awardArrayList ->
            adapter?.setAwardList(awardArrayList)
        }

        // Loads only when there are no results yet, so a recreated view keeps the awards already
        // loaded.
        val feedList: List<*>? = viewModel.searchResults.getValue()
        if (feedList == null || feedList.isEmpty()) {
            viewModel.loadAwards(true)
        }

        // Pull to refresh calls loadAwards(true), the same call as the empty-list case above.
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.loadAwards(true)
        }
    }

    companion object
}
