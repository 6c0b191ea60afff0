/*
 * Shows one activity row of the recognition hub and answers its taps. bind fills the layout from
 * an item. showRecipients is reached from ActivityItemClickListener and chooses by recipient
 * count: several open a bottom sheet, one goes to CrashReporter.openProfile, and none or null does
 * nothing. flexItemClicked acts only when the label box is not in list view, and then hands the
 * tapped entries to DateConverter.showPeopleList. The context is the root view's context.
 */
package app.recognition.adapters

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding2.ActivityItemBinding as ActivityItemBinding2
import dates.DateConverter
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog
import reporting.CrashReporter

class ActivityViewHolder (val binding: ActivityItemBinding2):o1_2(binding.e),
    FlexBoxLayout.FlexLabelClickCallback {
    val context = binding.e.context

    override fun flexItemClicked(isListView: Boolean, list: ArrayList<ICompanyValueAndExpertise>) {
        if (!isListView){
            var progressDialog = app.imageload.DialogHolder.progressDialog

            DateConverter.showPeopleList(
                context,
                list
            )
        }
    }

    fun showRecipients(item: ActivityItem){
        val recipients = item.recipients
        // The size checks use the local copy read above. Zero recipients or a null list fall
        // through both branches, so the tap has no effect.
        if(recipients!=null && recipients.size>1){

            val recipientList = ArrayList<String>()

            item.recipients?.forEach {
                // A null recipient or id becomes an empty string, so the list keeps one entry per
                // recipient: three recipients give three strings even when one id is missing.
                recipientList.add(it?.peopleId?:"")
            }

                val bottomSheetDialog = RecognitionPeopleListBottomSheetDialog()
             val bundle = Bundle()
             bundle.putParcelable("award_detail", item.award)
             bundle.putStringArrayList("data", recipientList)
             bottomSheetDialog.arguments = bundle
             // The cast throws unless the row sits in an AppCompatActivity.
             bottomSheetDialog.show((context as AppCompatActivity).supportFragmentManager, "RecognitionPeopleListBottomSheetDialog")


        }else if(recipients!=null && recipients.size==1){
            // Here as? gives null instead of throwing when the context is not an Activity.
            CrashReporter.openProfile(context as? Activity, item.recipients?.get(0)?.peopleId?:"")
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    /** Fills the row from [item]: the layout variables, and the message collapsed with a read-more link. */
    fun bind(item: ActivityItem, picasso: com.squareup.picasso.Picasso, callback: com.oblalin.aurora.commons.recognition_hub.IActivityListCallback, expandCollapser: app.util.ExpandableTextHelper) {
        binding.setActivityItem(item)
        binding.setImageTarget(picasso)
        binding.setCallback(callback)
        item.message?.let { expandCollapser.setExpandableText(context, binding.description, expandCollapser.maxLines, expandCollapser.readMoreText, false, it) }
        binding.executePendingBindings()
    }
}
