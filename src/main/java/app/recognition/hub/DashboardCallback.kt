/*
 * Routes values emitted for a recognition hub dashboard fragment into its adapter and views, with
 * the constructor's kind fixing the route for the instance. invoke is the entry point: list kinds
 * go through updateData, kind 2 turns a status code into a toast, 4 refreshes slot 2 once per
 * pending flag, 7 stops the refresh indicator, and 8 or any other kind goes to handleError. As a
 * Function1<Any?, Unit>, an instance fits FunctionObserver's function parameter.
 */
package app.recognition.hub

import androidx.lifecycle.Lifecycle
import app.util.ErrorReporter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.RecognitionHubDashboardBaseModel
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDashboardFragment
import lists.ListUtils
import app.core.state.AppPreferences

class DashboardCallback(
    val fragment: RecognitionHubDashboardFragment,
    val kind: Int,
) :
    Function1<Any?, Unit> {

    /**
     * Kind 8 only reports the throwable, and only while the fragment has a context; other kinds
     * pass it to showErrorView with the error layout's no-data container and its two text views.
     */
    fun handleError(e: Throwable) {
        val f = fragment

        when (kind) {
            8 -> {
                f.context?.let {
                    ErrorReporter.getInstance().report(
                        it,
                        e
                    )
                }
            }
            else -> {
                val flNoDataAvailable = f.binding.errorLayout.rLayoutNodataAvailable
                val tvNoDataMessage = f.binding.errorLayout.noresultstextview
                val tvBackToHome = f.binding.errorLayout.noresultstextviewText
                f.showErrorView(
                    e,
                    0,
                    flNoDataAvailable,
                    tvNoDataMessage,
                    tvBackToHome
                )
            }
        }
    }


    /**
     * Each list kind owns one adapter list and one dashboard slot: 0 recentWinnerItems/5, 1
     * awardItems/0, 3 nominationItems/1, 5 awardListItems/3, any other (6 from invoke)
     * teammateItems/4. The list is always replaced, but the slot is flagged available and redrawn
     * only for a non-empty list, so an empty result keeps the row's previous flag and drawing.
     * With no adapter nothing changes.
     */
    fun updateData(it: ArrayList<Any>?) {
        when (kind) {

            0 -> {
                // Only kind 0 turns null into an empty list; the other kinds cast to a non-null
                // list and so need a value.
                val list = it ?: ArrayList()
                val f = fragment

                f.adapter?.apply {
                    recentWinnerItems.clear()
                    recentWinnerItems.addAll(list)
                    if (ListUtils.isNotNullOrEmpty(recentWinnerItems)) {
                        (dashboardItems[5] as RecognitionHubDashboardBaseModel?)?.isDataAvailable = true
                        refreshing = true
                        // Slots 5 and 4 are redrawn without a payload, while slots 0, 1 and 3
                        // receive the new list as the payload.
                        notifyItemChanged(5)
                    }
                }
            }


            1 -> {
                val f = fragment

                f.adapter?.apply {
                    val list = it as ArrayList<DelegateItem>
                    awardItems.clear()
                    awardItems.addAll(list)

                    if (awardItems.isNotEmpty()) {
                        (dashboardItems[0] as RecognitionHubDashboardBaseModel?)?.isDataAvailable = true
                        refreshing = true
                        notifyItemChanged(
                            0,
                            awardItems
                        )
                    }

                }
            }

            3 -> {
                val f = fragment

                f.adapter?.apply {
                    val list = it as ArrayList<DelegateItem>
                    nominationItems.clear()
                    nominationItems.addAll(list)

                    if (nominationItems.isNotEmpty()) {
                        (dashboardItems[1] as RecognitionHubDashboardBaseModel?)?.isDataAvailable = true
                        refreshing = true
                        notifyItemChanged(
                            1,
                            nominationItems
                        )
                    }

                }
            }


            5 -> {
                //award list

                val f = fragment

                f.adapter?.apply {
                    val list = it as ArrayList<TalteVan>
                    awardListItems.clear()
                    awardListItems.addAll(list)
                    if (ListUtils.isNotNullOrEmpty(list)) {
                        (dashboardItems[3] as RecognitionHubDashboardBaseModel?)?.isDataAvailable = true
                        refreshing = true
                        notifyItemChanged(
                            3,
                            list
                        )
                    }

                }
            }

            else -> {
                val f = fragment


                f.adapter?.apply {
                    val list = it as ArrayList<PeopleItem>
                    teammateItems.clear()
                    teammateItems.addAll(list)

                    if (ListUtils.isNotNullOrEmpty(list)) {
                        (dashboardItems[4] as RecognitionHubDashboardBaseModel?)?.isDataAvailable = true
                        refreshing = true
                        notifyItemChanged(4)
                    }

                }
            }
        }
    }

    /**
     * The value's type follows kind: a list for 0, 1, 3, 5 and 6, an Int for 2, a Boolean for 4,
     * anything for 7, and a Throwable for 8 and all others, where any other type fails the cast.
     */
    override fun invoke(it: Any?) {

        when (kind) {
            0, 1, 3, 5, 6 -> {
                updateData(it as ArrayList<Any>?)
            }

            2 -> {
                // status part
                val f = fragment
                val event = it as Int?

                if (f.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (event == 3) {
                        val message = f.getString(R.string.error_something_went_wrong_try_later)
                        f.showAwardToast(
                            true,
                            message
                        )
                    } else if (event == 2) {
                        val message =
                            f.getString(
                                R.string.recognition_hub_award_skipped_success_message,
                                f.viewModel.selectedDelegate?.award?.awardName
                            )
                        f.showAwardToast(
                            false,
                            message
                        )
                    }
                }
            }

            4 -> {
                val b = it as Boolean?

                val f = fragment


                // Clearing pendingRefresh after the redraw makes later emissions no-ops until the
                // flag is set again.
                if (f.viewModel.pendingRefresh && AppPreferences.isNeeEnabled()) {
                    f.adapter?.apply {
                        (dashboardItems[2] as RecognitionHubDashboardBaseModel?)?.isDataAvailable = true
                        loaded = true
                        refreshing = true
                        notifyItemChanged(2)
                    }
                    // Cleared even when the adapter is null, so that refresh request is dropped.
                    f.viewModel.pendingRefresh = false
                }
            }

            7 -> {
                val f = fragment
                f.binding.refreshLayout.isRefreshing = false
            }

            8 -> {
                handleError(it as Throwable)
            }

            else -> {
                handleError(it as Throwable)
            }
        }
    }
}
