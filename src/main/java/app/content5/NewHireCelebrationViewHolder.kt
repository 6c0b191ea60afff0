/*
 * Binds a HomeNewHireCelebrationModel into a tile that shows a horizontal list of people. bind
 * first picks a title and a tile type from which data is present, then sizes each item from the
 * screen width. It measures every name against the height of one localized string and flags the
 * names that wrap. Finally it caps the list at eight entries and pushes it into a
 * PeopleListAdapter through a diff. The adapter and its layout manager are cached on the holder
 * and replaced only when the bind key changes, so repeated binds reuse them and only receive list
 * updates.
 */
package app.content5

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ItemListBinding
import app.diff2.ItemDiffCallback
import app.home.model2.HomeNewHireCelebrationModel
import app.home.model2.HomeSection
import app.image2.ViewUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.home.view_holders.HomeBaseViewHolderHomeNewHireCelebrationViewHolderBindClosure2x1
import ui.people.PeopleListAdapter
import strings.StringUtils

class NewHireCelebrationViewHolder(val binding: ItemListBinding, val callback: IRecyclerViewClickListener<*>, val context: Context, picasso: Picasso) : RecyclerView.ViewHolder(binding.root) {

    var adapter: PeopleListAdapter? = null

    /**
     * Key of the last adapter build; it is set only together with adapter, so the two always
     * change as a pair.
     */
    private var boundKey: List<Any?>? = null

    fun bind(item: HomeNewHireCelebrationModel) {
        // A non-blank model title wins; otherwise the new-hires string is used when that data
        // exists, else the celebrations string, even when neither data set is present.
        val title = if (StringUtils.hasText(item.title)) {
            item.title
        } else if (item.isNewHireDataAvailable) {
            context.getString(R.string.people_new_hires)
        } else {
            context.getString(R.string.people_celebrations)
        }
        binding.label = title
        // Tile type: 22 for new hires only, 23 for celebrations only, 6 otherwise
        val viewType = if (item.isCelebrationDataAvailable && item.isNewHireDataAvailable) {
            6
        } else if (item.isNewHireDataAvailable) {
            22
        } else if (item.isCelebrationDataAvailable) {
            23
        } else {
            6
        }
        val celebrationList = item.celebrationData
        // itemPosition carries the full celebration count, which is null when there is no list,
        // while itemCount is the same fixed cap of 8 applied to the list further down.
        binding.itemPosition = celebrationList?.size
        binding.itemCount = 8
        binding.itemModel = HomeSection(type = viewType, title = title, celebrationDays = item.celebrationDays ?: 0)
        binding.clickListener = callback
        val recyclerView: RecyclerView = binding.recyclerView
        val screenWidth = ViewUtils.getScreenWidth(context)
        // Tablets use a fixed dp_164. Exactly two entries split the screen minus dp_30. More than
        // two take half the screen minus 10% of that half, e.g. a 1080 screen gives 540 - 54 =
        // 486. Zero, one or no list gives a plain 540.
        var itemWidth = if (ViewUtils.isTablet()) {
            context.getResources().getDimension(R.dimen.dp_164).toInt()
        } else if (celebrationList != null && celebrationList.size == 2) {
            var margin: Int = context.getResources().getDimension(R.dimen.dp_30).toInt()
            (screenWidth - margin) / 2
        } else {
            screenWidth / 2 - if (celebrationList != null && celebrationList.size > 2) {
                (screenWidth / 2 * 0.1).toInt()
            } else {
                0
            }
        }
        val videoStr = context.getString(R.string.common_video)
        // The measured height of the common video string at the text width (item width less dp_20)
        // is the baseline that each name is compared against.
        val maxHeight = measureTextHeight(itemWidth - context.getResources().getDimension(R.dimen.dp_20).toInt(), context, videoStr)
        // Only the last name that exceeds the baseline sets selectedIndex, not the tallest one,
        // e.g. a baseline of 40 with names measuring 80 then 60 gives 20. isDemoEnabled becomes
        // true if any name exceeds it.
        var selectedIndex = 0
        var isDemoEnabled = false
        celebrationList?.let {
            it.forEach { celebrationModel ->
                val displayText = celebrationModel?.name ?: ""
                val heightValue = measureTextHeight(itemWidth - context.getResources().getDimension(R.dimen.dp_20).toInt(), context, displayText)

                if (heightValue > maxHeight) {
                    // The flag is written onto the model object itself, so the adapter sees it on
                    // the same instances it receives below.
                    celebrationModel?.isTwoLinerContent = true
                    selectedIndex = heightValue - maxHeight
                    isDemoEnabled = true
                } else {
                    celebrationModel?.isTwoLinerContent = false
                }
            }
        }

        // With no celebrationData this whole block is skipped: no adapter is built, and an
        // existing adapter keeps its previous items.
        celebrationList?.let {
            // The adapter and layout manager are rebuilt whenever the tile type, title, days or
            // width differ from the previous bind of this holder.
            val key = listOf(viewType, title, item.celebrationDays ?: 0, itemWidth)
            if (adapter == null || key != boundKey) {
                boundKey = key
                adapter = PeopleListAdapter(callback, viewType, title?: "", item.celebrationDays ?: 0)
                // The layout manager is built from itemWidth, which is why the width is part of
                // the rebuild key.
                recyclerView.layoutManager = HomeBaseViewHolderHomeNewHireCelebrationViewHolderBindClosure2x1(itemWidth)
                binding.root.context
                recyclerView.adapter = adapter
            }
            var celebrationListToShow = it
            // Lists longer than 8 become a subList view of the first 8, with the eighth entry
            // marked isShowAll. For example, 12 entries show indices 0 to 7 and mark index 7,
            // while 8 or fewer pass through unmarked.
            if (it.size > 8){
                celebrationListToShow = it.subList(0, 8)
                celebrationListToShow[celebrationListToShow.size - 1]?.isShowAll = true
            }
            adapter?.run {
                this.selectedIndex = selectedIndex
                demoEnabled = isDemoEnabled
                val list = items
                // The diff is computed before items is cleared, so it compares the old contents
                // against the new list. Clearing first would diff against an empty list. The cast
                // throws if items is not an ArrayList.
                val diffResult = StringUtils.calculateDiff(ItemDiffCallback(list as ArrayList<Any?>, celebrationListToShow, 6))
                list.clear()
                list.addAll(celebrationListToShow)
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Builds a throwaway semibold text view at the callout size, limited to two lines. It measures
     * the view with the width capped AT_MOST and the height unbounded, so the result is the pixel
     * height of at most two wrapped lines.
     */
    fun measureTextHeight(width: Int, context: Context, text: String?): Int {
        // Initialize a new TextView instance
        val textView = CustomTextView_Semibold(context)
        textView.setText(text)
        textView.setMaxLines(2)
        val h = context.getResources().getDimension(R.dimen.callout)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, h)
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(widthMeasureSpec, heightMeasureSpec)

        // Get the measured height of TextView
        val measuredHeight = textView.getMeasuredHeight()

        // return the measured height
        return measuredHeight
    }
}
