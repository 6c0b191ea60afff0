/*
 * Shows the question results of a global search in a paged list and opens a question's detail
 * screen when one is tapped. onCreateView inflates the layout and wires GlobalSearchAdapter with a
 * LinearLayoutManager. It observes the view model's results and errors through
 * SearchQuestionsHandler, then runs the first search with the search_string argument.
 * Pull-to-refresh and the PagingActionRunner scroll listener drive later loads through search,
 * which hands the context and the reset flag to viewModel.searchQuestions.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.question

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.content.section.GlobalSearchAdapter
import app.util.AppUtils
import contract.ActivityResultContract
import app.databinding2.ListLayoutBinding
import app.listing.ListOfItem
import app.pagination.PagingActionRunner
import app.search.SearchQuestionsHandler
import app.globalsearch.question.GlobalQuestionSearchViewModel
import app.events3.TopData

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class GlobalSearchQuestionFragment : BaseFragment(), IRecyclerViewClickListener<ListOfItem?> {

    companion object {
        const val NONE = 0
    }

    lateinit var binding: ListLayoutBinding
    lateinit var adapter: GlobalSearchAdapter
    /**
     * Built on first access and scoped to this fragment through ViewModelProvider, so every caller
     * shares one instance.
     */
    val viewModel: GlobalQuestionSearchViewModel by lazy { ViewModelProvider(this)[GlobalQuestionSearchViewModel::class.java] }
    lateinit var scrollListener: PagingActionRunner
    lateinit var layoutManager: LinearLayoutManager

    private val intentLauncher =
        registerForActivityResult(ActivityResultContract()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                val intent = result.data
                if (intent!!.hasExtra("delete")) {

                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.global_search_question_fragment, container, false)


        adapter = GlobalSearchAdapter(this, 2, 0)
        binding.recyclerView.adapter = adapter

        layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager

        viewModel.liveData.observe(
            viewLifecycleOwner,
            Observer(SearchQuestionsHandler(this, 0))
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer(SearchQuestionsHandler(this, 1))
        )

        // requireArguments throws IllegalStateException when the fragment has no arguments. That
        // case is caught, so the view still builds, but no search string is set and no first
        // search runs. A missing search_string key instead searches for an empty string.
        try {
            val query = requireArguments().getString("search_string") ?: ""

            viewModel.setSearchString(query)
            search()
        } catch (e: IllegalStateException) {

        }

        binding.refreshLayout.setOnRefreshListener {
            // Clears isLastLoad before the reset search, so the flag left by the previous result
            // set does not carry into the refreshed one.
            viewModel.isLastLoad = false
            search(true)
        }

        scrollListener = PagingActionRunner(this, layoutManager, 5)
        binding.recyclerView.addOnScrollListener(scrollListener)
        return binding.root
    }

    override fun onItemClick(data: ListOfItem?) {
        // Does nothing when the fragment is no longer attached to an activity. The cast needs data
        // to be a non-null TopData; anything else throws.
        val context = activity ?: return
        val item = data as TopData

        if (AppUtils.isValidText(item.id)) {
           val siteId = item.siteId
           val questionId = item.id

            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra("siteId", siteId)
            intent.putExtra("questionId", questionId)
            intent.putExtra("coming_form", "globalSearch")
            intent.putExtra("ignore_toast", false)
            // The cast picks the Parcelable overload of putExtra for the null value.
            intent.putExtra("questionItem", null as Parcelable?)
            // Launched through intentLauncher, so the detail screen's result comes back to the
            // callback registered above.
            intentLauncher.launch(intent)

        }


    }

    fun search(reset: Boolean = false) {
        viewModel.searchQuestions(requireContext(), reset)
    }
}
