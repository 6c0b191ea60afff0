/*
 * Fills a home section from a NewHireCelebrationModel. bindNewHires picks a title and a source
 * code from the kinds of data present, works out each entry's width, and measures every name to
 * mark the entries that wrap onto two lines. It then hands at most eight entries to a
 * SiteListAdapter, which is created together with its layout manager on the first bind with a list
 * and reused afterwards.
 */
package app.home

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.CoroutineLauncher
import app.databinding2.SearchResultBinding
import app.home.model.HomeSectionModel
import app.home.model.NewHireCelebrationModel
import app.image2.ViewUtils
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.home.view_holders.HomeBaseViewHolderHomeNewHireCelebrationViewHolderBindClosure2x1
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import site.list.SiteListAdapter

class NewHireCelebrationViewHolder (
    val binding: SearchResultBinding,
    val callback: IRecyclerViewClickListener<*>,
    val context: Context,
    picasso: Picasso
) : RecyclerView.ViewHolder(binding.root){

    var newHireAdapter: SiteListAdapter? = null


    fun bindNewHires(item: NewHireCelebrationModel) {
        val isString = CoroutineLauncher.hasTitleText(item.title)
        // A title with text wins; otherwise new-hire data selects the new-hires string, even when
        // celebrations are also present.
        val titleText = if (isString) {
            item.title
        } else{

            if(item.isNewHireDataAvailable)
                context.getString(R.string.people_new_hires)
            else context.getString(R.string.people_celebrations)
        }
        binding.query  = titleText
        // Both kinds present or neither gives 6, only new hires gives 22, and only celebrations
        // gives 23.
        val source = if(item.isCelebrationDataAvailable && item.isNewHireDataAvailable)
            6
        else if(item.isNewHireDataAvailable)
            22
        else if(item.isCelebrationDataAvailable)
            23
        else 6

        // count is the full list size, taken before the cut to eight below.
        binding.count = item.celebrationData?.size
        binding.color = 8
        val sortOrder = HomeSectionModel(type = source, title = titleText)
        binding.resultModel  = sortOrder
        binding.listener  = callback

        val recyclerView = binding.resultList
        val celebrations = item.celebrationData
        val screenWidth = ViewUtils.getScreenWidth(context)
        // On a 1080px phone screen with exactly two entries, if dp_30 is 90px, each entry is (1080
        // - 90) / 2 = 495. With three or more entries, each is 540 - 54 = 486; with one or none,
        // 540. Tablets always use dp_164.
        val layoutWidth = if(!AppUtils.isTabletDevice()){
            if(celebrations!=null && celebrations.size == 2){
                val mHeaderWidth = context.resources.getDimension(R.dimen.dp_30).toInt()
                (screenWidth - mHeaderWidth) / 2
            }else {
                // Half the screen, reduced by 10% when more than two entries are shown
                val mHeaderWidth = screenWidth / 2
                val reduction = if ((celebrations?.size ?: 0) > 2) mHeaderWidth * 0.1 else 0.0
                mHeaderWidth - reduction.toInt()
            }
        }else{
            context.resources.getDimension(R.dimen.dp_164).toInt()
        }
        //To calculate text height when text will be only one line
        val mOneLineHeight = measureTextHeight(layoutWidth- context.resources.getDimension(R.dimen.dp_20).toInt(),context,context.getString(R.string.common_video))
        var isDataToBeChanged = false
        var heightDifference =0
        // Entries with a null name are measured as empty text. heightDifference keeps the extra
        // height of the last entry that wraps, and isDataToBeChanged becomes true if any entry
        // wraps.
        item.celebrationData?.forEach {celebrationData->
            //Measure height of text for width of view and check if its more than single line height.
            val mNameHeight = measureTextHeight(layoutWidth- context.resources.getDimension(R.dimen.dp_20).toInt(),context,celebrationData?.name?:"")
            if(mNameHeight > mOneLineHeight) {
                heightDifference = mNameHeight - mOneLineHeight
                celebrationData?.isTwoLinerContent = true
                isDataToBeChanged = true
            }
            else {
                celebrationData?.isTwoLinerContent = false
            }
        }

        var celebrationList = item.celebrationData
        if(celebrationList!=null){
            // layoutWidth reaches the layout manager only here, so later binds with another width
            // keep the first bind's layout manager.
            if(newHireAdapter == null) {
                newHireAdapter = SiteListAdapter(callback, source, titleText?:"")
                val layoutManager = binding.root.context.let {
                    HomeBaseViewHolderHomeNewHireCelebrationViewHolderBindClosure2x1(layoutWidth)
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = newHireAdapter
            }

            // At most eight entries are shown; the last one then carries the "show all" flag
            val toBeRemoved = 8
            // With ten entries, entries 0 to 7 are passed and entry 7 gets isShowAll; subList is a
            // view, so the flag is set on the model's own object.
            if(celebrationList.size > toBeRemoved){
                celebrationList = celebrationList.subList(0,toBeRemoved)
                celebrationList[celebrationList.size-1]?.isShowAll = true
            }
            newHireAdapter?.setCachedItemWidth(heightDifference,isDataToBeChanged,celebrationList)
        }
    }

    /**
     * Builds a throwaway CustomTextView_Semibold with the callout text size and at most two lines.
     * It measures the view with width as an upper bound and unlimited height, then returns the
     * measured height in pixels.
     */
    fun measureTextHeight(width: Int, context: Context, text: String?): Int {
        val mCustomTextView = CustomTextView_Semibold(context)
        mCustomTextView.text = text
        mCustomTextView.maxLines = 2
        mCustomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.callout))
        mCustomTextView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return mCustomTextView.measuredHeight
    }


}
