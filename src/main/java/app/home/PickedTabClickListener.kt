/*
 * Switches a ContentPickedViewHolder between tabs: type 0 shows the recommended list with source
 * 17, and any other type shows the popular list with source 15, after the matching button is
 * selected.
 */
package app.home

import android.view.View
import app.home.model.RecommendedPopularModel
import app.collections.ListUtils

class PickedTabClickListener(val holder: ContentPickedViewHolder, val item: RecommendedPopularModel, val type: Int): View.OnClickListener {

    override fun onClick(v: View) {

        if (type==0){
            // bindPicked sets count only when the chosen list is non-null, so for a null list the
            // null size set here stays.
            holder.binding.count  = item.recommended?.size
            holder.binding.setSelected(true)
            ListUtils.setTabSelected(holder.binding.buttonLeft,true)
            ListUtils.setTabSelected(holder.binding.buttonRight,false)
            holder.bindPicked(item, true, 17, holder.binding.buttonLeft.text.toString())
        }else{
            holder.binding.count  = item.popular?.size
            holder.binding.setSelected(false)
            ListUtils.setTabSelected(holder.binding.buttonLeft,false)
            ListUtils.setTabSelected(holder.binding.buttonRight,true)
            holder.bindPicked(item, false, 15, holder.binding.buttonRight.text.toString())
        }
    }

}
