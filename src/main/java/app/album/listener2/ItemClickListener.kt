/*
 * Serves as the click listener of rows across many adapters by carrying up to three untyped values
 * and a clickType, decoded only in onClick. Each branch casts first, second and third to the
 * adapter, holder, item or position it needs. It then updates selection state, notifies the
 * adapter and passes the item to the adapter's callback or the host screen. A mismatch between
 * clickType and the stored values appears as a ClassCastException or NullPointerException at click
 * time, not when the listener is built. Any clickType without its own branch, AWARD_ROW included,
 * runs the zeus award branch, and the carousel kinds share scrollCarouselRight, which reads third
 * as an item count.
 */
package app.album.listener2

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.adapter2.AlbumImageAdapter
import app.awards.AwardAdapter
import app.feed3.HomeFeedAdapter
import app.filter.FilterItem
import app.filters.adapters.PeopleSearchAdapter
import app.questions.list.QuestionSortAndFilterAdapter
import app.survey.adapter.SurveyOptionsAdapter
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions
import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.recognition.interfaces.PeopleFollowUnfollow
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import network.NetworkUtils

/**
 * One click listener for many list rows: clickType picks the branch, and first, second and third
 * must hold the types that branch casts them to. The three-argument form is the zeus award row.
 */
class ItemClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val clickType: Int
) : View.OnClickListener {

    /**
     * Uses AWARD_ROW (-1), which no case matches, so the click goes to the else branch; position
     * is boxed into third.
     */
    constructor(adapter: adapters.AwardsAdapter, holder: Any?, position: Int) : this(adapter, holder, position, AWARD_ROW)

    override fun onClick(v: View?) {
        when (clickType) {
            // first is handed over as is; second must be the adapter whose callback implements
            // IRecyclerViewClickListener.
            0 -> { // bottom sheet row: the item goes to the sheet's listener
                val adapter = second as RecognitionFeedAdapter
                (adapter.callback as IRecyclerViewClickListener<*>).onItemClick(first)
            }
            1 -> { // delete on an attachment thumbnail
                // second is the thumbnail's position and third its upload state, whose uniqueId
                // goes with it to removeImage.
                val adapter = first as AlbumImageAdapter
                adapter.callback.removeImage(second as Int, (third as FileUploadState).uniqueId)
            }
            2 -> (second as LanleTecActivity).showItemAt(third as Int) // thumbnail strip
            // first is the activity, second the text to toggle, third passed through as an index.
            3 -> LanleTecActivity.toggleDescription(first as LanleTecActivity, second as TextView, third as Int)
            // Kinds 7 and 22 differ only in the holder class and the name of its carousel list
            // field; both take the carousel's item count from third.
            7 -> { // carousel right arrow
                val adapter = first as HomeFeedAdapter
                val holder = second as app.feed3.CarouselViewHolder
                val layoutManager = holder.carouselRecyclerView.layoutManager as LinearLayoutManager
                scrollCarouselRight(adapter, layoutManager, holder.carouselRecyclerView, holder.arrowLeft, holder.arrowRight)
            }
            22 -> { // carousel right arrow, legacy holder
                val adapter = first as HomeFeedAdapter
                val holder = second as app.feed.viewholder.CarouselViewHolder
                val layoutManager = holder.carouselRecycler.layoutManager as LinearLayoutManager
                scrollCarouselRight(adapter, layoutManager, holder.carouselRecycler, holder.arrowLeft, holder.arrowRight)
            }
            10 -> { // people tab filter chip: the end drawer opens and loads the values of the tapped filter
                val adapter = first as PeopleSearchAdapter
                val fragment = adapter.host as PeopleTabFragment
                // second is the chip's index into selectedFilters; an index outside the list
                // throws before the drawer opens.
                fragment.selectedFilter = fragment.selectedFilters[second as Int]
                (fragment.context as? com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity)?.drawerLayout?.openDrawer(GravityCompat.END)
                fragment.applyFilter(false)
            }
            12 -> { // user selection filter chip
                val adapter = first as PeopleSearchAdapter
                val fragment = adapter.host as UserSelectionFragment
                // The active filter at second's index must be a FilterItem or the cast throws.
                fragment.peopleViewModel.selectedTitle = fragment.peopleViewModel.activeFilters[second as Int] as FilterItem
                (fragment.hostActivity as LeftPeopleDrawerActivity).openDrawer()
                fragment.closeSearch(false)
            }
            // Zeus people tab chip: it keeps the index as well as the filter before opening the
            // end drawer.
            23 -> {
                val adapter = first as PeopleSearchAdapter
                val fragment = adapter.host as com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
                fragment.selectedFilterPosition = second as Int
                // second needs no cast here because the as Int on the line above smart-casts it.
                fragment.selectedFilter = fragment.listOfFilters[second]
                (fragment.context as? com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity)?.drawerLayout?.openDrawer(GravityCompat.END)
                fragment.hideFilterView(false)
            }
            // Zeus user selection chip: the drawer is reached through the parent binding, not the
            // activity.
            24 -> {
                val adapter = first as PeopleSearchAdapter
                val fragment = adapter.host as com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
                fragment.peopleViewModel.searchFilter = fragment.peopleViewModel.listOfFiltersHorizontal[second as Int]
                fragment.parentBinding.drawerLayout.openDrawer(GravityCompat.END)
                fragment.resetFilterState(false)
            }
            15, 27 -> { // follow button: "follow" unless already following
                val adapter = first as PeopleSearchAdapter
                // The row comes from adapter.items at index second; a null entry ends the click
                // with nothing sent, while a null items list throws.
                val item = adapter.items!![second as Int] as PeopleItem? ?: return
                // isFollowing true gives unfollow; false or null gives follow.
                val action = if (item.isFollowing == true) "unfollow" else "follow"
                // 15 reports to the sfcore follow interface and 27 to the zeus one, so the host
                // must implement the matching interface.
                if (clickType == 15) {
                    (adapter.host as PeopleFollowUnfollow).updateProfileFollowUnfollow(item.sfUserId.orEmpty(), item.peopleId.orEmpty(), action)
                } else {
                    (adapter.host as com.oblalin.aurora.zeus.recognition.interfaces.PeopleFollowUnfollow)
                        .updateProfileFollowUnfollow(item.sfUserId.orEmpty(), item.peopleId.orEmpty(), action)
                }
            }
            11 -> { // question sort row: single selection, offline taps only report the error
                val item = first as QuesSortAndFilterItem
                val adapter = second as QuestionSortAndFilterAdapter
                if (NetworkUtils.isConnected()) {
                    // Every item is deselected except index third, so only one stays selected;
                    // tapping row 2 of four leaves only index 2 selected.
                    adapter.items.forEachIndexed { index, sortItem -> sortItem.isSelected = index == third as Int }
                    item.isSelected = true
                    @Suppress("UNCHECKED_CAST")
                    (adapter.callback as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<Any>).onItemClick(item)
                    // All rows are rebound because any of them may have lost its selection.
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                } else {
                    adapter.networkCallback.showNetworkError()
                }
            }
            14 -> { // award row (radio): the tapped award becomes the only selected one
                val adapter = first as app.awards.adapter.AwardsAdapter
                val position = third as Int
                val previous = adapter.selectedPosition
                adapter.selectedPosition = position
                // A negative previous means nothing was selected, so only the new row is rebound;
                // tapping the selected row rebinds it twice.
                if (previous >= 0) adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(position)
                @Suppress("UNCHECKED_CAST")
                (adapter.callBack as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<Any?>).onItemClick(adapter.items[position])
            }
            16 -> { // survey check box: toggles the option; next is enabled while any is checked
                val option = first as SurveyQuestionOptions
                val adapter = second as SurveyOptionsAdapter
                val position = third as Int
                option.isSelected = !option.isSelected
                // Computed after the toggle, so unchecking the last checked option makes it false
                // and checking any option makes it true.
                option.isNextButtonNeedToEnable = adapter.items.any { it?.isSelected == true }
                adapter.notifyItemChanged(position)
                adapter.listener.onSelectMultipleAnswer(option, position, option.isSelected)
            }
            18 -> (second as com.oblalin.aurora.zeus.album.view.LanleTecActivity).showImageAt(third as Int)
            19 -> com.oblalin.aurora.zeus.album.view.LanleTecActivity.toggleViewMore(
                first as com.oblalin.aurora.zeus.album.view.LanleTecActivity, second as TextView, third as Int
            )
            25 -> { // award filter chip: toggles the filter
                val adapter = first as AwardAdapter
                val position = third as Int
                val item = adapter.items[position]
                // A null selected flag counts as unselected and becomes true. A null item is left
                // unchanged but still notified and passed to the listener as null.
                item?.let { it.selected = it.selected != true }
                adapter.notifyItemChanged(position)
                adapter.clickListener.onItemClick(item)
            }
            else -> { // zeus award row: the tapped award becomes the selected one
                // Reached by AWARD_ROW and any other unmatched clickType; first must be the zeus
                // AwardsAdapter and third the tapped position.
                val adapter = first as adapters.AwardsAdapter
                val position = third as Int
                val previous = adapter.selectedPosition
                val award = adapter.items[position]
                adapter.selectedPosition = position
                // The view model receives the award object itself, set before the rows are rebound
                // and before the listener hears of it.
                adapter.viewModel.selectedAwardId.setValue(award)
                if (previous >= 0) adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(position)
                adapter.clickListener.onItemClick(award)
            }
        }
    }

    /**
     * Steps the carousel one item right of the first visible one. Reaching the last item hides the
     * right arrow and moves accessibility focus to the left one; the left arrow shows after any step.
     */
    private fun scrollCarouselRight(
        adapter: HomeFeedAdapter, layoutManager: LinearLayoutManager,
        recyclerView: androidx.recyclerview.widget.RecyclerView, arrowLeft: View, arrowRight: View
    ) {
        // For kinds 7 and 22, third holds the carousel's item count, not a position.
        val totalCount = third as Int
        // Re-read on every tap, so swipes between taps are counted; if no item is visible the
        // result is -1, and next becomes 0.
        adapter.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val next = adapter.firstVisiblePosition + 1
        // With 5 items and item 4 first visible, next is 5 and the tap does nothing. With item 3
        // first visible, next is 4, the list scrolls and the right arrow hides.
        if (next < totalCount) {
            adapter.firstVisiblePosition = next
            recyclerView.scrollToPosition(next)
            if (next == totalCount - 1) {
                arrowRight.visibility = View.INVISIBLE
                // Focus goes to the left arrow because the right one just became invisible, and
                // the event tells accessibility services of the move.
                arrowLeft.requestFocus()
                arrowLeft.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            arrowLeft.visibility = View.VISIBLE
        }
    }

    /**
     * -1 matches no case in onClick, so award rows built with it always take the else branch.
     */
    private companion object {
        const val AWARD_ROW = -1
    }
}
