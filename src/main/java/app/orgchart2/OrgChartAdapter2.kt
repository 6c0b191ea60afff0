/*
 * Builds the outer rows of an org chart, where each row hosts its own horizontal list adapter, in
 * one of two modes fixed by the constructor: mode 0 uses the sfcore listener with OrgChartAdapter
 * and ChildListViewHolder, and mode 1 uses the zeus listener with ZeusOrgChartAdapter and
 * OrgChartSnapHolder. onCreateViewHolder picks a row layout by mode. onBindViewHolder creates the
 * row's inner adapter, restores its scroll position from the entry's level and records the adapter
 * in adaptersByList. updateSelection later finds those inner adapters by the sibling lists passed
 * to it, stores the new level on the outer item and issues the matching refreshes, so a row must
 * be bound before its list can be refreshed.
 */
package app.orgchart2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OnSnapPositionChangeListener
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.LoadChildParentClickInterface
import lists.ListUtils
import app.orgchart.OrgChartSnapHolder
import app.orgchart.OrgChartAdapter as ZeusOrgChartAdapter
import retrofit2.a_2
import app.user.UserNodeRef
import app.user.UserNodeRef as UserNodeEntry
import java.util.ArrayList
import java.util.HashMap

class OrgChartAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Context?
    val items: ArrayList<Any?>?
    val adaptersByList = HashMap<ArrayList<*>, RecyclerView.Adapter<*>>()
    /**
     * Typed Any so either constructor's listener fits; onBindViewHolder casts it back to the
     * interface that matches mode.
     */
    val clickListener: Any
    // 0 uses the sfcore listener and model types, 1 the zeus ones
    val mode:Int
    /**
     * Cast to OnSnapPositionChangeListener each time a row holder is created.
     */
    val snapListener: Any
    /**
     * Passed to every inner adapter; when true, bound rows scroll to their level with no side
     * padding offset.
     */
    val silent: Boolean

    constructor(
        context: FragmentActivity?,
        items: ArrayList<Any?>?,
        clickListener: LoadChildParentClickInterface,
        snapListener: OnSnapPositionChangeListener,
        silent: Boolean
    ){
        this.mode=0
        this.clickListener = clickListener
        this.snapListener = snapListener
        this.context = context
        this.items = items
        this.silent=silent
    }
    constructor(
        context: FragmentActivity?,
        items: ArrayList<Any?>?,
        clickListener: com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgUserAdapter.LoadChildParentClickInterface,
        snapListener: OnSnapPositionChangeListener,
        silent: Boolean

    ){
        this.mode=1

        this.clickListener = clickListener
        this.snapListener = snapListener
        this.context = context
        this.items = items
        this.silent=silent
    }



    /**
     * Every row uses one view type, and the layout is chosen by mode in onCreateViewHolder
     * instead.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {

        // A null items list counts as zero rows.
        val size = items?.size ?: 0
        return size
    }

    /**
     * Builds a new inner adapter on every bind rather than reusing the holder's old one, so each
     * rebind also replaces the adapter stored under that row's list key.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val isSilent=silent

        when(mode){
            0->{
                holder as ChildListViewHolder

                // When the entry or its userNode is null, the hasParent argument falls back to
                // true.
                val adapter = OrgChartAdapter((context), (items?.get(position) as UserNodeEntry?)?.userNode?.d() as ArrayList<Any?>, this.clickListener as LoadChildParentClickInterface,(items?.get(position) as UserNodeEntry?)?.userNode?.hasParent()?:true, holder.layoutManager,silent)
                holder.recyclerView.adapter = adapter
                // Keyed by the same list object handed to the adapter, so updateSelection, given
                // that list, gets this adapter back.
                adaptersByList[(items?.get(position) as UserNodeEntry?)?.userNode?.d() as ArrayList<Any?>] = holder.recyclerView.adapter!!

                // A level of -1 leaves the scroll position as the layout manager has it; any other
                // level is the item to bring to the start. For example, level 3 with silent false
                // puts item 3 holder.sidePadding from the list start, while silent true puts it at
                // offset 0.
                if((items?.get(position) as UserNodeEntry?)?.level!=-1){
                    (holder.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset((items?.get(position) as UserNodeEntry?)?.level ?:0, if(silent==false)holder.sidePadding else 0)
                }

                // Stores the same list on the holder's snapHelper as children.
                holder.snapHelper.children=(items?.get(position) as UserNodeEntry?)?.userNode?.d()
            }
            else->{
                holder as OrgChartSnapHolder
                // Mode 1 passes isSilent and userNode.b() where mode 0 passes the hasParent
                // result.
                val adapter = ZeusOrgChartAdapter((context), (items?.get(position) as UserNodeRef?)?.userNode?.d() as ArrayList<app.orgchart3.OrganizationChild>, this.clickListener as com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgUserAdapter.LoadChildParentClickInterface, holder.innerLayoutManager,isSilent,(items?.get(position) as UserNodeRef?)?.userNode?.b()
                )
                holder.userRecyclerView.adapter = adapter
                adaptersByList[(items?.get(position) as UserNodeRef?)?.userNode?.d() as ArrayList<Any?>] = holder.userRecyclerView.adapter!!

                if((items?.get(position) as UserNodeRef?)?.level!=-1){
                    (holder.userRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset((items?.get(position) as UserNodeRef?)?.level ?:0, if(silent==false)holder.sidePadding else 0)
                }
                holder.snapHelper.children=(items?.get(position) as UserNodeRef?)?.userNode?.d()
            }
        }


    }

    /**
     * The layout and holder class depend only on mode, since getItemViewType returns 0 for every
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val context = context

        when(mode){
            0->{
                val view = LayoutInflater.from(context).inflate(R.layout.sf_orgchart_normal_node_row, parent, false)
                return ChildListViewHolder(view, snapListener as OnSnapPositionChangeListener, context)
            }
            else->{
                val view = LayoutInflater.from(context).inflate(R.layout.orgchart_normal_node_row, parent, false)
                return OrgChartSnapHolder(view, snapListener as OnSnapPositionChangeListener, context)
            }
        }

    }



    /** [updateSelection] for the first variant's org chart, whose sibling lists are typed. */
    @Suppress("UNCHECKED_CAST")
    fun updateNodeSelection(
        currentIndex: Int, newIndex: Int, previousIndex: Int, level: Int,
        currentlistOfSiblingsAndUser: ArrayList<*>, previouslistOfSiblingsAndUser: ArrayList<*>,
        silent: Boolean, haveQuestion: Boolean
    ) = updateSelection(currentIndex, newIndex, previousIndex, level,
        currentlistOfSiblingsAndUser as ArrayList<Any?>, previouslistOfSiblingsAndUser as ArrayList<Any?>,
        silent, haveQuestion)

    /**
     * Applies a selection change at outer row newIndex: the level is written to that item first,
     * and then either a narrow refresh or a full one runs. Inner adapters come from
     * adaptersByList, so a list that is empty, rejected by ListUtils or never bound gives null,
     * and its refresh is skipped. When items is non-null, newIndex must be a valid index or get
     * throws.
     */
    fun updateSelection(
        currentIndex: Int,
        newIndex: Int,
        previousIndex: Int,
        level: Int,currentlistOfSiblingsAndUser:ArrayList<Any?>,
        previouslistOfSiblingsAndUser:ArrayList<Any?>,
        silent: Boolean, haveQuestion: Boolean

    ) {
        when(mode){
            0->{

                    val childLevels: OrgChartAdapter? = if ((ListUtils.isValid(currentlistOfSiblingsAndUser) && currentlistOfSiblingsAndUser.size>0) &&adaptersByList.containsKey(currentlistOfSiblingsAndUser)) {
                        adaptersByList[currentlistOfSiblingsAndUser] as OrgChartAdapter
                    } else {
                        null
                    }
                    val siblingLevels: RecyclerView.Adapter<*>? = if ((ListUtils.isValid(previouslistOfSiblingsAndUser) && previouslistOfSiblingsAndUser.size>0) &&adaptersByList.containsKey(previouslistOfSiblingsAndUser)) {
                        adaptersByList[previouslistOfSiblingsAndUser] as RecyclerView.Adapter<*>?
                    } else {
                        null
                    }
                (items?.get(newIndex) as UserNodeEntry?)?.level = level
                // Taken only when haveQuestion and silent are both true and the index changed,
                // e.g. currentIndex 2 and newIndex 3. Then only the child list is refreshed, the
                // outer row is not notified and nothing is written to a_2. Any other mix, such as
                // silent false, takes the full path below.
                if(haveQuestion&&silent&&currentIndex!=newIndex){
                    if (level >= 0) {
                        childLevels?.notifyDataSetChanged()
                    }
                }
                else{
                    // remember the latest selection
                    a_2.B0=newIndex
                    a_2.C0=level
                    a_2.D0=currentlistOfSiblingsAndUser

                    (items?.get(newIndex) as UserNodeEntry?)?.level = level

                    // A non-silent update rebinds row newIndex through onBindViewHolder, which
                    // builds a new inner adapter and scrolls it to the level just stored; silent
                    // updates keep the existing adapter.
                    if(!silent){
                        notifyItemChanged(newIndex)
                    }

                    // A negative level skips the child refresh.
                    if (level >= 0) {
                        childLevels?.notifyDataSetChanged()
                    }

                    // Only the previously selected sibling is redrawn; a negative previousIndex
                    // means there is none.
                    if (previousIndex >= 0) {
                        siblingLevels?.notifyItemChanged(previousIndex)
                    }
                }
            }
            else->{
                // Same flow as mode 0, with the map entry cast to ZeusOrgChartAdapter; an entry of
                // another adapter type would throw here.
                val childLevels: ZeusOrgChartAdapter? = if ((ListUtils.isValid(currentlistOfSiblingsAndUser) && currentlistOfSiblingsAndUser.size>0) &&adaptersByList.containsKey(currentlistOfSiblingsAndUser)) {
                    adaptersByList[currentlistOfSiblingsAndUser] as ZeusOrgChartAdapter
                } else {
                    null
                }
                val siblingLevels: RecyclerView.Adapter<*>? = if ((ListUtils.isValid(previouslistOfSiblingsAndUser) && previouslistOfSiblingsAndUser.size>0) &&adaptersByList.containsKey(previouslistOfSiblingsAndUser)) {
                    adaptersByList[previouslistOfSiblingsAndUser] as RecyclerView.Adapter<*>?
                } else {
                    null
                }
                (items?.get(newIndex) as UserNodeRef?)?.level=level
                if(haveQuestion&&silent&&currentIndex!=newIndex){
                    if (level >= 0) {
                        childLevels?.notifyDataSetChanged()
                    }
                }
                else{
                    // remember the latest selection
                    a_2.f0=newIndex
                    a_2.w0=level
                    a_2.x0=currentlistOfSiblingsAndUser

                    (items?.get(newIndex) as UserNodeRef?)?.level=level
                    if(!silent){
                        notifyItemChanged(newIndex)
                    }

                    if (level >= 0) {
                        childLevels?.notifyDataSetChanged()
                    }

                    if (previousIndex >= 0) {
                        siblingLevels?.notifyItemChanged(previousIndex)
                    }
                }
            }
        }
    }
}
