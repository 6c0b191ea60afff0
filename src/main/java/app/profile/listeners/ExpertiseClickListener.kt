/*
 * Handles taps on an expertise row in one of two modes, fixed by which secondary constructor built
 * the listener. Mode 0 toggles the endorsement of the tapped item: it flips isEndorsed, reports
 * the new state to the ProfileExpertiseFragment, restyles the select icon, adjusts the count, and
 * then publishes the list wrapped in an ItemsHolder on a shared PublishSubject. Mode 1 opens a
 * search for the row's name text. Both modes check the network first; when it is down, an error is
 * shown only if r.callback is a NetworkActivity, and otherwise the tap does nothing. Both modes
 * depend on ExpertiseViewHolder having stored a Context in r.callback beforehand.
 */
package app.profile.listeners

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import app.attending.PeopleTabAdapter
import app.common.CommonUtils
import app.data2.ContentUriLoaderFactory
import endorse.model.Endorsement
import app.feed.model2.ItemsHolder
import app.net.AppPreferences
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import io.reactivex.subjects.PublishSubject

/**
 * The two secondary constructors take the same arguments in swapped order, and that order alone
 * chooses the action: adapter first gives 0, holder first gives 1.
 */
class ExpertiseClickListener private constructor(private val r: PeopleTabAdapter, private val h: ExpertiseViewHolder, private val action: Int) : View.OnClickListener {

    constructor(r: PeopleTabAdapter, h: ExpertiseViewHolder) : this(r, h, 0)
    constructor(h: ExpertiseViewHolder, r: PeopleTabAdapter) : this(r, h, 1)

    override fun onClick(v: View?) {
        when (action) {
            0 -> if (AppUtils.isNetworkAvailable()) {
                Log.e("isendorsed ", "" + (r.items as ArrayList<Endorsement?>?)!![h.bindingAdapterPosition]!!.isEndorsed)
                val items = r.items as ArrayList<Endorsement?>
                // Every read goes through h.bindingAdapterPosition, so the tapped row is matched
                // to the adapter's current list, which is cast to a list of Endorsement.
                val isEndorsed = items[h.bindingAdapterPosition]!!.isEndorsed!!
                val source = r.source
                val countView = h.countView
                val select = h.selectView
                if (isEndorsed) {
                    items[h.bindingAdapterPosition]!!.isEndorsed = false
                    // remove endorsement
                    (source as ProfileExpertiseFragment).updateEndorsement(items[h.bindingAdapterPosition]!!.expertise!!.id!!, items[h.bindingAdapterPosition]!!.isEndorsed!!)
                    select?.tag = "likedempty"
                    select?.setImageResource(R.drawable.content_like)
                    select?.setColorFilter((r.callback as Context).getColor(R.color.black_90), PorterDuff.Mode.SRC_IN)
                    val count = items[h.bindingAdapterPosition]!!.count
                    // Example: a count of 3 drops to 2 and the label is updated, but a count of 1
                    // removes the row instead of showing 0.
                    if (count == null || count != 1) {
                        items[h.bindingAdapterPosition]!!.count = items[h.bindingAdapterPosition]!!.count!! - 1
                        countView?.text = items[h.bindingAdapterPosition]!!.count?.toString()
                    } else {
                        // Removing the last endorsement drops the whole expertise row, so the
                        // position from h.bindingAdapterPosition must still be valid at this point.
                        items.removeAt(h.bindingAdapterPosition)
                        // Removing an item shifts every later position, so the whole adapter is
                        // refreshed rather than one row.
                        r.notifyDataSetChanged()
                    }
                    println("endorsed removed")
                } else {
                    items[h.bindingAdapterPosition]!!.isEndorsed = true

                    (source as ProfileExpertiseFragment).updateEndorsement(items[h.bindingAdapterPosition]!!.expertise!!.id!!, items[h.bindingAdapterPosition]!!.isEndorsed!!)
                    select?.setImageResource(R.drawable.content_liked)
                    // The brand colour tint marks an endorsed item, while the black tint above
                    // marks an item that is not endorsed.
                    select?.setColorFilter(AppPreferences.getBrandColor(), PorterDuff.Mode.SRC_IN)
                    select?.tag = "likedAdded"
                    // Example: a count of 4 becomes 5 and the new value is written to the label.
                    items[h.bindingAdapterPosition]!!.count = items[h.bindingAdapterPosition]!!.count!! + 1
                    countView?.text = items[h.bindingAdapterPosition]!!.count?.toString()
                    println("endorsed added")
                }
                var ihe= ItemsHolder()
                ihe.items = items
                // Double-checked creation under the class lock lets concurrent callers create only
                // one shared instance.
                if (ContentUriLoaderFactory.instance == null) {
                    synchronized(ContentUriLoaderFactory::class.java) {
                        if (ContentUriLoaderFactory.instance == null) {
                            ContentUriLoaderFactory.instance = ContentUriLoaderFactory()
                        }
                    }
                }
                (ContentUriLoaderFactory.instance!!.uri as PublishSubject<Any>).onNext(ihe)
            } else if (r.callback is NetworkActivity) {
                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", r.callback as NetworkActivity)
            }
            else -> if (AppUtils.isNetworkAvailable()) {
                AppPreferences.getInstance()
                // The search query is whatever text the row's name view currently shows.
                AppUtils.openSearch(r.callback as Context, h.nameView!!.text.toString())
            } else if (r.callback is NetworkActivity) {
                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", r.callback as NetworkActivity)
            }
        }
    }
}
