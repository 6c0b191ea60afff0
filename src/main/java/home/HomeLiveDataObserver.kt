/*
 * Reacts to home-screen LiveData emissions, with the constructor's mode fixing which value type is
 * expected and what is done with it: restoring cached JSON, refreshing the content list, toggling
 * the skeleton loader, or acting on a numeric campaign-share state. Each instance keeps its own
 * scrollListener field, so mode 1 can swap listeners from one emission to the next.
 */
package home

import android.content.Context
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.s_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.home.fragment.HomeFragment
import com.oblalin.aurora.zeus.modelnew.home.HomeScreenState
import jsonutil.NullSafeJsonConverter

// mode 0: offline data, 1: content list, 2: loader state, else: campaign share state
class HomeLiveDataObserver(private val fragment: HomeFragment, private val mode: Int) : Observer<Any?> {
    private var scrollListener: s_2? = null

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val offlineData = value as String?
                if (offlineData != null) {
                    val context: Context? = fragment.context
                    if (context != null) {
                        val viewModel = fragment.viewModel
                        // Offline data arrives as a JSON string and is parsed into
                        // HomeScreenState, then handed to the view model with true as the third
                        // argument. Without a context, nothing happens.
                        val result = NullSafeJsonConverter().fromJson(HomeScreenState::class.java, offlineData) as HomeScreenState
                        if (result is HomeScreenState) {
                            viewModel.handleHomeResult(result, context, true)
                        }
                    }
                }
            }
            1 -> {
                // The scroll listener is attached only while further pages remain, replacing the one
                // an earlier emission attached.
                if (fragment.viewModel.page > -1) {
                    scrollListener?.let { fragment.binding.recyclerView.removeOnScrollListener(it) }
                    // The new listener is an s_2 built from the fragment and the number 16.
                    val listener = s_2(fragment, 16)
                    scrollListener = listener
                    fragment.binding.recyclerView.addOnScrollListener(listener)
                }
                fragment.contentAdapter.notifyDataSetChanged()
                // Every list emission posts false to showLoader, whether or not a listener was
                // attached.
                fragment.viewModel.showLoader.postValue(false)
            }
            2 -> {
                val isShowLoader = value as Boolean
                if (isShowLoader) {
                    fragment.binding.skeleton.shimmerLayout.showSkeleton()
                } else {
                    fragment.binding.skeleton.shimmerLayout.hideSkeleton()
                }
            }
            else -> {
                // A value of 1 shows the shared dialog with true. A value of 2 refreshes row 0 and
                // shows the dialog with false, and 3 only refreshes row 0. Null or any other
                // number does nothing.
                when (value as Int?) {
                    1 -> {
                        fragment.tracker?.showSocialCampaignSharedDialog(R.string.social_camapign_shared_message, fragment.activity, true)
                    }
                    2 -> {
                        fragment.contentAdapter.notifyItemChanged(0)
                        fragment.tracker?.showSocialCampaignSharedDialog(R.string.social_camapign_shared_message, fragment.activity, false)
                    }
                    3 -> {
                        fragment.contentAdapter.notifyItemChanged(0)
                    }
                }
            }
        }
    }
}
