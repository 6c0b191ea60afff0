/*
 * Applies LiveData emissions from HomeFragment's view model to the fragment's views, and mode
 * fixes which stream an instance handles and how data is cast. Home data arrives as JSON and is
 * parsed and handed back to the view model. List changes redraw the adapter and may re-arm paging,
 * a Boolean toggles the skeleton shimmer, and an Int share state refreshes the carousel and may
 * show a message.
 */
package app.home.ui

import app.util.ErrorReporter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.s_2

import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout
import com.oblalin.aurora.sfcore.modelnew.home.HomeViewData

/**
 * LiveData observer for [HomeFragment]; [mode] selects which stream is handled:
 * 0 offline home data, 1 content list, 2 skeleton loading, otherwise the
 * campaign share state.
 */
class HomeFragmentObserver(val fragment: HomeFragment, val mode: Int) : Observer<Any?> {
    /**
     * Holds the listener added by the last list emission so that the next emission can detach it
     * before adding a new one, keeping a single listener attached.
     */
    private var scrollListener: s_2? = null

    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val json = data as String?
                json?.let { s ->
                    fragment.context?.let { ctx ->
                        val viewModel = fragment.viewModel
                        // Parsing runs only when both the string and the fragment's context are
                        // non-null. Otherwise the emission is dropped.
                        val homeData: HomeViewData = Gson().fromJson(s, HomeViewData::class.java)
                        viewModel.handleHomeResponse(homeData, ctx)
                    }
                }
            }
            1 -> {
                // A token of -1 or less means there is no further page, so no listener is added.
                if (fragment.viewModel.nextPageToken > -1) {
                    val recyclerView = fragment.getCachedView(R.id.recycler_view) as CustomRecyclerView
                    scrollListener?.let { recyclerView.removeOnScrollListener(it) }
                    val listener = s_2(fragment, 3)
                    scrollListener = listener
                    recyclerView.addOnScrollListener(listener)
                }

                fragment.contentAdapter.notifyDataSetChanged()
                // isLoading is cleared after every list emission, whether or not paging was
                // re-armed.
                fragment.viewModel.isLoading.postValue(false)
            }
            2 -> {
                if (data as Boolean) {
                    val shimmerFrame = fragment.getCachedView(R.id.skeletonLayout) as CustomShimmerFrameLayout
                    shimmerFrame.startShimmer()
                } else {
                    val shimmerFrame = fragment.getCachedView(R.id.skeletonLayout) as CustomShimmerFrameLayout
                    shimmerFrame.stopShimmer()
                }
            }
            else -> {
                val state = data as Int?
                when (state) {
                    1 -> ErrorReporter.getInstance().showMessage(R.string.social_camapign_shared_message, fragment.getActivity(), true)
                    2 -> {
                        fragment.contentAdapter.notifyItemChanged(0)
                        ErrorReporter.getInstance().showMessage(R.string.social_camapign_shared_message, fragment.getActivity(), false)
                    }
                    3 -> fragment.contentAdapter.notifyItemChanged(0)
                }
            }
        }
    }
}
