/*
 * Shows a list of attached files that arrive as JSON in the fragment arguments. onCreateView
 * inflates the pull-refresh layout, then onViewCreated runs init. init decodes the "fileslist"
 * argument, builds the FilesAdapter, writes the header count and wires up the RecyclerView. The
 * back button and the pull-to-refresh gesture both leave the screen through popUp, so a refresh
 * never reloads data.
 */
package com.oblalin.aurora.zeus.content_detail.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import app.databinding3.PullRefreshBinding
import app.net.AppPreferences
import app.pagedetail.FilesAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.EmptyContentDetail as ContentDetailInfo
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ExtendedContentDetail
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.AdvancedWebView

class AttachedFilesFragment : BaseFragment() {

    /**
     * Assigned inside init only when a context is available, and it must be assigned before the
     * RecyclerView adapter is set further down.
     */
    private lateinit var filesAdapter: FilesAdapter
    lateinit var binding: PullRefreshBinding
    private val contentDetail = ContentDetailInfo()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content_attached_files_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

    }

    private fun init() {
        // Expects "fileslist" as a JSON array of ExtendedContentDetail and a "siteId" string; a
        // missing siteId throws at the !! assertion. The decoded array is copied into a
        // MutableList of nullable elements before it goes to the adapter.
        context?.let { context->
            Gson().fromJson(
                arguments?.getString("fileslist"), Array<ExtendedContentDetail>::class.java
            ).toList().toMutableList<ExtendedContentDetail?>().let { contentList->
                filesAdapter =
                    FilesAdapter(false, requireView().findViewById<AdvancedWebView>(R.id.webView), contentList, context, arguments?.getString("siteId")!!)
                // The header is the title followed by the item count, so three decoded files give
                // "<title> (3)".
                requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text = context.getString(R.string.screen_title_attached_files) +" (" +contentList.size+ ")"

            }
        }
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            popUp()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(AppPreferences.getBrandColor())
        // A vertical list that is not reversed (false), so the first file sits at the top.
        val mLayoutManager = LinearLayoutManager.VERTICAL.let { orientation ->
            LinearLayoutManager(
                context,
                orientation,
                false
            )
        }
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).layoutManager = mLayoutManager
        (requireView().findViewById(R.id.filesRecyclerView) as RecyclerView)?.itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)?.adapter = filesAdapter
        // Turns off nested scrolling for the list, so it takes no part in nested-scroll dispatch
        // with its parent views.
        requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).isNestedScrollingEnabled = false
        // Pulling to refresh closes the screen instead of reloading, because the file list comes
        // only from the arguments.
        binding.refreshLayout.setOnRefreshListener {
           popUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Hands off to the host activity's back handling, and does nothing once the fragment is
     * detached and activity is null.
     */
    private fun popUp() {
        activity?.onBackPressed()

    }
}
