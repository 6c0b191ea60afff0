/*
 * Switches a ContentSectionViewHolder between its two tabs: type 0 selects the left button and
 * rebinds with source 14 and item.norneTo, any other type selects the right button and rebinds
 * with source 16 and item.onBoarding.
 */
package app.home

import android.view.View
import app.home.model.HomeSectionModel
import app.home.model.NorneToOnboardingModel
import app.collections.ListUtils

class ContentTabClickListener(val holder: ContentSectionViewHolder, val item: NorneToOnboardingModel, val type: Int): View.OnClickListener {

    override fun onClick(v: View) {

        if (type==0){
            holder.binding.setSelected(true)
            // The section title is taken from the button's current label.
            holder.bindContent(holder.binding.buttonLeft.text.toString(),14,item.norneTo)
            ListUtils.setTabSelected(holder.binding.buttonLeft,true)
            ListUtils.setTabSelected(holder.binding.buttonRight,false)
        }else{
            holder.binding.setSelected(false)
            holder.binding.sortOrder = HomeSectionModel(16, title = holder.binding.buttonRight.text.toString())
            ListUtils.setTabSelected(holder.binding.buttonLeft,false)
            ListUtils.setTabSelected(holder.binding.buttonRight,true)
            holder.bindContent(holder.binding.buttonRight.text.toString(),16,item.onBoarding)
        }
    }

}
