/*
 * Dispatches one view click by the onClick code fixed at construction: each code casts owner to
 * one adapter or view holder type and runs that owner's action for position. Most codes forward
 * the click to a listener or callback the owner holds. Others update selection state and notify
 * the adapter, step an inner RecyclerView one item forward, or open a profile screen. position is
 * the value captured at construction, not looked up at click time. A code paired with the wrong
 * owner type throws ClassCastException.
 */
package app.album.listener

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.view.AppsAdapter
import app.adapter.view.MultiViewAdapter
import app.album.adapter2.AlbumImageAdapter
import app.awards.AwardAdapter
import app.feed.adapter2.PeopleAwardAdapter
import app.album.listener2.RecognitionFeedAdapter
import app.filters.adapters.PeopleSearchAdapter
import app.home.SharedPostViewHolder
import app.core.state.AppPreferences
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.navigation_drawer.adapter.NavigateListner
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsClickListener

// Click listener shared by several owners; onClick selects which owner type and action apply.
class SwitchClickListener(val owner: Any, val position: Int, val onClick: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (onClick) {
            // Closes the drawer without animation before selectItem runs; a null DrawerLayout
            // skips the close but still selects.
            0 -> {
                owner as NavigationDrawerAdapter
                (owner.owner as DrawerLayout?)?.closeDrawer(Gravity.START, false)
                (owner.navigateListener as NavigateListner).selectItem(position)
            }
            // Keeps a single selection. expandCollapser must hold a FeedType, since the cast is
            // not nullable. Clicking the item that is already selected does nothing. Example: with
            // item 2 selected, a click on 5 clears and redraws 2, selects and redraws 5, then
            // reports item 5 to the callback.
            1 -> {
                owner as RecognitionFeedAdapter
                val element = owner.expandCollapser as FeedType
                val index = owner.items.indexOf(element)
                if (index != position) {
                    // -1 means the stored item is not in items, so there is nothing to clear.
                    if (index != -1) {
                        (owner.items[index] as FeedType).isSelected = false
                        owner.notifyItemChanged(index)
                    }
                    (owner.items[position] as FeedType).isSelected = true
                    owner.expandCollapser = owner.items[position]
                    owner.notifyItemChanged(position)
                    (owner.callback as IRecyclerViewClickListener<*>).onItemClick(owner.expandCollapser as FeedType)
                }
            }
            // Codes 2 and 11 act the same way.
            2 -> {
                owner as AlbumImageAdapter
                (owner.callback).clickOnImage(position)
            }
            // Forwarded with a null parent and id 1. Codes 5, 10, 13 and the default branch also
            // pass id 1, while 6 and 14 pass id 2.
            3 -> {
                owner as app.questiondetail.ContentAdapter
                (owner.clickListener as AdapterView.OnItemClickListener).onItemClick(null, v, position, 1)
            }
            // Steps the inner list one item forward, with position as the exclusive upper bound.
            // Example with position 5: last visible 2 scrolls to 3 and shows topImage; last
            // visible 3 scrolls to 4, hides bottomImage and moves focus to topImage; last visible
            // 4 does nothing.
            4 -> {
                owner as SharedPostViewHolder
                val itemBinding = owner.binding
                (itemBinding.recyclerView.layoutManager as LinearLayoutManager).let { owner.layoutMode = it.findLastVisibleItemPosition() }
                val next = owner.layoutMode + 1
                if (next < position) {
                    owner.layoutMode = next
                    itemBinding.recyclerView.smoothScrollToPosition(next)
                    if (owner.layoutMode == position - 1) {
                        itemBinding.bottomImage.visibility = View.INVISIBLE
                        itemBinding.topImage.run {
                            // The focus event lets accessibility services report the focus move
                            // once bottomImage is hidden.
                            this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            this.requestFocus()
                        }
                    }
                    itemBinding.topImage.visibility = View.VISIBLE

                }
            }
            5 -> {
                owner as AppsAdapter
                owner.itemClickListener.onItemClick(null, v, position, 1)
            }
            6 -> {
                owner as MultiViewAdapter
                (owner.source as AdapterView.OnItemClickListener).onItemClick(null, v, position, 2)
            }
            // items must be an ArrayList of ListOfApp; the app at position goes to the
            // AppsClickListener.
            7 -> {
                owner as MultiViewAdapter
                (owner.listener as AppsClickListener).onClick((owner.items as ArrayList<ListOfApp>)[position])
            }
            8 -> {
                owner as PeopleAwardAdapter
                // A null item is not marked, but it is still passed to the callback.
                owner.items[position]?.selected = true
                owner.callback.onItemClick((owner.items[position]))
            }
            9 -> {
                owner as PeopleSearchAdapter
                val peopleId = (owner.items as ArrayList<PeopleItem?>)[position]?.peopleId
                val sfid = (owner.items as ArrayList<PeopleItem?>)[position]?.sfUserId
                // Under Kotlin ==, a null peopleId matches a null stored id and opens the self
                // profile. Otherwise a null or empty id opens nothing.
                if (peopleId == AppPreferences.getPeopleId()) {
                    val intent = Intent(v.context, DetailActivity_All::class.java)
                    intent.putExtra("contentType", "SelfProfile")
                    v.context.startActivity(intent)
                } else if (peopleId != null && peopleId.isNotEmpty()) {
                    // The other profile screen gets peopleId, sfUserId (which may be null) and
                    // contentType.
                    v.context.startActivity(Intent(v.context, DetailActivity_All::class.java).apply {
                        putExtra("peopleId", peopleId)
                        putExtra("sfUserId", sfid)
                        putExtra("contentType", "OtherProfile")
                    })
                }
            }
            10 -> {
                owner as app.gallery.ContentAdapter
                (owner.listener as AdapterView.OnItemClickListener).onItemClick(null, v, position, 1)
            }
            11 -> {
                owner as AlbumImageAdapter
                (owner.callback).clickOnImage(position)
            }
            // Uses the same stepping as code 4, with arrowRight hidden at the end and focus moved
            // to arrowLeft.
            12 -> {
                owner as app.content5.SharedPostViewHolder
                val binding = owner.binding
                (binding.recyclerView.layoutManager as LinearLayoutManager).let { manger -> owner.layoutMode = manger.findLastVisibleItemPosition() }
                val next = owner.layoutMode + 1
                if (next < position) {
                    owner.layoutMode = next
                    binding.recyclerView.smoothScrollToPosition(next)
                    if (owner.layoutMode == position - 1) {
                        binding.arrowRight.visibility = View.INVISIBLE
                        binding.arrowLeft.run {
                            this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            this.requestFocus()
                        }
                    }
                    binding.arrowLeft.visibility = View.VISIBLE
                }
            }
            13 -> {
                owner as adapter2.AppsAdapter
                owner.itemClickListener.onItemClick(null, v, position, 1)
            }
            14 -> {
                owner as adapter2.ContentAdapter
                // In its link mode the adapter keeps the item click listener in picassoImage.
                (owner.picassoImage as AdapterView.OnItemClickListener).onItemClick(null, v, position, 2)
            }
            // Marks the award selected if it is present, then passes the item, null or not, to
            // clickListener.
            15 -> {
                owner as AwardAdapter
                val item: AwardItem? = owner.items[position]

                item?.let {
                    it.selected = true
                }
                owner.clickListener.onItemClick(owner.items[position])
            }
            // Same as code 9, but it opens a different DetailActivity_All and also puts peopleId
            // into the sfUserId extra.
            16 -> {
                owner as PeopleSearchAdapter
                val peopleId = (owner.items as ArrayList<PeopleItem?>)[position]?.peopleId

                if (peopleId == AppPreferences.peopleId) {
                    val intent = Intent(v.context, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All::class.java)
                    intent.putExtra("contentType", "SelfProfile")
                    v.context.startActivity(intent)
                } else if (peopleId != null && peopleId.isNotEmpty()) {

                    v.context.startActivity(Intent(v.context, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All::class.java).apply {
                        putExtra("peopleId", peopleId)
                        putExtra("sfUserId", peopleId)
                        putExtra("contentType", "OtherProfile")
                    })
                }
            }
            // The sfcore drawer's item: same as 0, for an activity that implements the sfcore
            // NavigateListner.
            17 -> {
                owner as NavigationDrawerAdapter
                (owner.owner as DrawerLayout?)?.closeDrawer(Gravity.START, false)
                (owner.navigateListener as com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter.NavigateListner).selectItem(position)
            }
            else -> {
                // Reached by any code not listed above, including negative ones.
                owner as app.listing2.ContentAdapter
                (owner.listener as AdapterView.OnItemClickListener).onItemClick(null, v, position, 1)
            }
        }
    }
}
