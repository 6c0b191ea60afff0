package com.oblalin.aurora.sfcore.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment

/**
 * A simple [Fragment] subclass.
 * Use the [GlobalSearchFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class GlobalSearchFragment : BaseFragment() {
    /**
     * Holds the query passed in through newInstance under the key "param1".
     */
    private var searchQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments searchQuery stays null.
        arguments?.let {
            searchQuery = it.getString("param1")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sf_fragment_global_search, container, false)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param searchString The search query.
         *
         */
        @JvmStatic
        fun newInstance(searchString: String) =
            GlobalSearchFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", searchString)
                }
            }
    }
}
