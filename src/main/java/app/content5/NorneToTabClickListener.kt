/*
 * Handles clicks on the two tabs of an onboarding list section. Position 0 selects the first tab
 * and binds the norneTo list as section 14. Any other position selects the second tab and binds
 * the onBoarding list as section 16. Each tab's title is read from its own text view.
 */
package app.content5

import android.view.View
import app.home.model2.HomeOnboardingModel
import app.home.model2.HomeSection
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import app.collections.ListUtils

class NorneToTabClickListener(
    private val viewHolder:ContentListViewHolder,
    private val homeOnboardingModel: HomeOnboardingModel,
    private val position:Int
) :View.OnClickListener {
    override fun onClick(v: View?) {
        when(position){
            0 ->{
                // empty is set to true for the first tab and false for the second, whatever the
                // list holds.
                viewHolder.binding.empty = true
                val norneToContent:List<ContentEntity>? =
                    homeOnboardingModel.norneTo
                // 14: must-read content section
                viewHolder.bindItems(viewHolder.binding.txtTab1.text.toString(),
                    14,norneToContent)
                ListUtils.setTabSelected(viewHolder.binding.txtTab1,true)
                ListUtils.setTabSelected(viewHolder.binding.txtTab2,false)
            }
            else ->{
                viewHolder.binding.empty = false
                // 16: onboarding content section
                viewHolder.binding.site = HomeSection(
                    16,
                    title = viewHolder.binding.txtTab2.text.toString()
                )
                ListUtils.setTabSelected(viewHolder.binding.txtTab1,false)
                ListUtils.setTabSelected(viewHolder.binding.txtTab2,true)
                val onboardingContent:List<ContentEntity>? =
                    homeOnboardingModel.onBoarding
                viewHolder.bindItems(
                    viewHolder.binding.txtTab2.text.toString(),
                    16,onboardingContent
                )
            }
        }
    }
}
