/*
 * Applies updates from the expertise view model to one list fragment and picks its job from a
 * fixed action code: 0 loads items, 1 applies a changed item, 2 reports an error, and any other
 * code switches selection mode. Every branch except error reporting acts only while the fragment
 * is resumed, so updates that arrive in any other state are dropped, not queued. Params arrive
 * untyped and are cast per code, so wiring an observer to the wrong stream fails with a class
 * cast. Selection mode drives the title, the swipe refresh and the panel of selected items.
 */
package app.expertise

import android.view.animation.TranslateAnimation
import androidx.lifecycle.Lifecycle
import app.util.ErrorReporter
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment

class ExpertiseObserver(private val expertiseFragment: ExpertiseListFragment, private val action : Int) : (Any?) -> Unit {
    override fun invoke(params: Any?) {
        when (action) {
            // loaded items: (flag, items)
            0 -> {
                if (expertiseFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val items = params as Pair<Boolean, ArrayList<ExpertiseItem>>
                    // The pair's flag becomes the adapter's second argument, and the scroll
                    // listener is reset after each load.
                    expertiseFragment.expertiseAdapter?.setItems(items.second, items.first)
                    expertiseFragment.scrollListener?.reset()
                }
            }
            // changed item: (position, item)
            1 -> {
                if (expertiseFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val selectionChanged = params as Pair<Int, ExpertiseItem>
                    expertiseFragment.expertiseAdapter?.updateItem(selectionChanged.first, selectionChanged.second)
                    // The title shows the selection count and falls back to 0 when the selection
                    // has no value; three selected items give the string with "3".
                    expertiseFragment.listener?.setTitle(expertiseFragment.getString(R.string.recognition_selected_users, (expertiseFragment.viewModel.selectedItemsLiveData.value?.size?:0).toString()))
                    // Deselecting the last item posts false to goBack, which leaves selection
                    // mode.
                    if (expertiseFragment.viewModel.selectedItemsLiveData.value?.size == 0) {
                        expertiseFragment.viewModel.goBack.postValue(false)
                    }
                }
            }
            2 -> {
                val error = params as Throwable
                val context = expertiseFragment.context
                // Without an attached context the error is dropped, not reported.
                if (context != null)
                    ErrorReporter.getInstance()
                        .report(context, error)
            }
            // selection mode switched
            else -> {
                // The cast runs before the lifecycle check, so a non-Boolean param throws even
                // while the fragment is not resumed.
                val selectionMode = params as Boolean
                if (expertiseFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // The panel of selections appears only when something is selected, so true
                    // with an empty selection takes the same path as false.
                    if (selectionMode && (expertiseFragment.viewModel.selectedItemsLiveData.value?.size ?: 0) > 0) {
                        expertiseFragment.viewModel.selectedItemsLiveData.value?.let { selectedItems ->
                            expertiseFragment.selectedAdapter?.setItems(ArrayList(selectedItems.values), false)
                            expertiseFragment.listener?.setTitle(expertiseFragment.getString(R.string.recognition_selected_users, selectedItems.values.size.toString()))
                            UiHelper.disableView(expertiseFragment.binding.swipeRefreshLayout)
                            UiHelper.showView(expertiseFragment.binding.recyclerViewSelectedExpertise)
                        }
                    } else {
                        // The feature flag chooses which title is shown outside selection mode.
                        if (expertiseFragment.featureConfig.submitting2) {
                            expertiseFragment.listener?.setTitle(expertiseFragment.getString(R.string.recognition_select_expertise))
                        } else {
                            expertiseFragment.listener?.setTitle(expertiseFragment.getString(R.string.recognition_nav_title_add_expertise))
                        }

                        expertiseFragment.binding.swipeRefreshLayout.isEnabled = true
                        UiHelper.hideView(expertiseFragment.binding.recyclerViewSelectedExpertise)
                    }
                    // Same condition as above: the panel slides up from its own height to its
                    // resting place over 180 ms, and fillAfter keeps it at the end position.
                    if (selectionMode && (expertiseFragment.viewModel.selectedItemsLiveData.value?.size ?: 0) > 0) {
                        val height: Float = expertiseFragment.binding.recyclerViewSelectedExpertise.height.toFloat()
                        val animation =
                            TranslateAnimation(0.0f, 0.0f, height, 0.0f)
                        animation.duration = 180L
                        animation.fillAfter = true
                        expertiseFragment.binding.recyclerViewSelectedExpertise.startAnimation(animation)
                        UiHelper.showView(expertiseFragment.binding.recyclerViewSelectedExpertise)
                    } else {
                        val height: Float = expertiseFragment.binding.recyclerViewSelectedExpertise.height.toFloat()
                        val animation =
                            TranslateAnimation(0.0f, 0.0f, 0.0f, height)
                        // A zero duration moves the panel down by its height at once, just before
                        // it is hidden.
                        animation.duration = 0
                        expertiseFragment.binding.recyclerViewSelectedExpertise.startAnimation(animation)
                        UiHelper.hideView(expertiseFragment.binding.recyclerViewSelectedExpertise)
                    }
                }
            }
        }
    }
}
