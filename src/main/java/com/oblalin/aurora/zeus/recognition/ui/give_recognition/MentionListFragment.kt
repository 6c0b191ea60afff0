package com.oblalin.aurora.zeus.recognition.ui.give_recognition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.MentionListBinding
import app.mention2.MentionAdapter
import app.people9.PeopleListItem
import com.oblalin.aurora.sfcore.views.MentionClickListener
import com.simpplr.cb.arcfield.R
import mentions.MentionsViewModel

/**
 * People suggestions for the @mention being typed on the recognition screen. The host activity
 * shows it on the first query and hands later queries to [setQuery]; a picked name goes to the
 * recognition view model's mentionSelected and the list closes.
 */
class MentionListFragment(private var query: String?) : Fragment(), MentionClickListener<PeopleListItem> {

    constructor() : this(null)

    private var binding: MentionListBinding? = null

    private val mentionAdapter: MentionAdapter by lazy { MentionAdapter(this) }

    /** Shared with the activity, so the search state survives while the list is closed and reopened. */
    private val mentionsViewModel: MentionsViewModel by lazy {
        ViewModelProvider(requireActivity())[MentionsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_mention_list_layout, container, false)
        binding!!.setItemModel(mentionsViewModel)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = mentionAdapter
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mentionsViewModel.resultsLiveData.observe(viewLifecycleOwner, Observer { results ->
            mentionAdapter.updateMentions(results)
            mentionsViewModel.refreshMentionRecycler()
        })
        search()
    }

    /** A new query from the text being typed: the list searches again once it is shown. */
    fun setQuery(text: String?) {
        query = text
        if (isAdded && view != null) {
            search()
        }
    }

    /** An empty query lists the recent mentions again; any other text searches people. */
    private fun search() {
        val term = query
        if (term.isNullOrEmpty()) {
            mentionsViewModel.clearMentionResults()
        } else {
            mentionsViewModel.search(term)
        }
    }

    override fun setSelectedMention(data: PeopleListItem) {
        mentionsViewModel.toAuthoredBy(data)
        val activity = activity as? GiveRecognitionActivity
        activity?.viewModel?.mentionSelected?.postValue(data.name ?: "")
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
