/*
 * Toggles the current user's endorsement of one skill row in the expertise list, or opens a search
 * for that skill when the row itself is tapped. The public constructors differ only in argument
 * order, and that order picks the flag: (owner, holder) gives 0, the endorse toggle, and (holder,
 * owner) gives 1, the row tap. The toggle flips isEndorsed on the adapter's item, reports it to
 * the ProfileExpertiseFragment, restyles the icon, adjusts the count, then publishes the whole
 * list on the shared EventBus subject. Both paths need a network; otherwise they show the
 * connection error when the adapter's callback is a NetworkActivity.
 */
package app.profile.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import app.api.model5.SkillEndorsement
import app.attending.PeopleTabAdapter
import app.common.CommonUtils
import app.core.state.AppPreferences
import app.models.ItemList
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import events.EventBus
import io.reactivex.subjects.PublishSubject

class EndorsementClickListener private constructor(
    val owner: PeopleTabAdapter,
    val holder: ExpertiseViewHolder,
    val flag: Int
) : View.OnClickListener {

    constructor(holder: ExpertiseViewHolder, owner: PeopleTabAdapter) : this(owner, holder, 1)

    constructor(owner: PeopleTabAdapter, holder: ExpertiseViewHolder) : this(owner, holder, 0)

    override fun onClick(view: View?) {
        when (flag) {
            0 -> {
                if (AppUtils.isNetworkAvailable()) {
                    // The cast expects the adapter's items to be SkillEndorsement entries; the
                    // list is changed in place, so the adapter sees each edit.
                    val items = owner.items as ArrayList<SkillEndorsement?>
                    val position = holder.position
                    Log.e(
                        "isendorsed ",
                        "" + items[position]!!.isEndorsed
                    )
                    // The current state picks the branch: true means this click removes the
                    // endorsement, false means it adds one.
                    val endorsed: Boolean = items[position]!!.isEndorsed
                    val profileExpertiseFragment =
                        owner.source as ProfileExpertiseFragment
                    val countView = holder.countView
                    val selectView = holder.selectView
                    if (endorsed) {

                        items[position]!!.isEndorsed = false
                        profileExpertiseFragment.updateEndorsement(
                            items[position]!!.topic.id,
                            items[position]!!.isEndorsed
                        )
                        // The adapter's callback is the row context stored by ExpertiseViewHolder;
                        // it is needed to resolve the colour resource.
                        val callback = owner.callback as Context?



                        selectView?.tag = "likedempty"
                        selectView?.setImageResource(R.drawable.content_like)
                        selectView?.setColorFilter(
                            callback!!.getColor(R.color.black_90),
                            PorterDuff.Mode.SRC_IN
                        )
                        val count = items[position]!!.count
                        // A count of 1 means this user was the only endorser, so the row is
                        // deleted and the whole list redrawn; for example, a count of 3 becomes 2
                        // and only the count text changes.
                        if (count != null && count == 1) {
                            items.removeAt(position)
                            owner.notifyDataSetChanged()
                        } else {
                            items[position]!!.count = items[position]!!.count - 1
                            countView?.text =
                                items[position]!!.count?.toString()
                        }
                        println("endorsed removed")
                    } else {

                        items[position]!!.isEndorsed = true
                        profileExpertiseFragment.updateEndorsement(
                            items[position]!!.topic.id, items[position]!!.isEndorsed
                        )
                        selectView?.setImageResource(R.drawable.content_liked)
                        selectView?.setColorFilter(
                            AppPreferences.getBrandColorInt(),
                            PorterDuff.Mode.SRC_IN
                        )
                        selectView?.tag = "likedAdded"
                        // Adding always increments, for example 0 becomes 1, and only this row's
                        // views change, so no adapter refresh is needed.
                        items[position]!!.count = items[position]!!.count + 1
                        countView?.text =
                            items[position]!!.count?.toString()
                        println("endorsed added")
                    }
                    // The list is published after the local change, so subscribers receive the
                    // state this click produced.
                    val itemList = ItemList()
                    itemList.items = items
                    // The lock on the class with a second null check stops two first calls from
                    // each creating a bus.
                    if (EventBus.getInstance() == null) {
                        synchronized(EventBus::class.java) { if (EventBus.getInstance() == null) EventBus.setInstance(
                            EventBus()
                        ) }
                    }
                    (EventBus.getInstance()!!.subject as PublishSubject<Any>).onNext(itemList)
                } else {
                    val callback2 = owner.callback as Context?
                    if (callback2 is NetworkActivity) {
                        CommonUtils.showNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            callback2 as NetworkActivity
                        )
                    }
                }
            }
            else -> {
                if (AppUtils.isNetworkAvailable()) {
                    AppPreferences.getInstance()
                    // The search uses the skill name currently shown in the row.
                    AppUtils.openSearchDetail(owner.callback as Context,
                        holder.nameView!!.text.toString()
                    )
                } else {
                    val callback3 = owner.callback as Context?
                    if (callback3 is NetworkActivity) {
                        CommonUtils.showNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            callback3 as NetworkActivity
                        )
                    }
                }
            }
        }
    }
}
