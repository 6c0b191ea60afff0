/*
 * Lists award entries in a RecyclerView and marks with a radio-style indicator the one chosen in
 * the view model. submitList replaces the rows. onBindViewHolder fills each row from items,
 * translating names and descriptions that carry a resource-style key, and applySelectionStyle
 * draws the marker. Holders reach the same items list through AwardHolder.adapter.
 */
package app.awards.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.album.listener2.ItemClickListener
import app.core.state.AppPreferences
import app.databinding2.AwardItemBinding
import app.recognition.AwardRecognitionViewModel
import app.text.TextViewHelper
import app.util.AppUtils
import app.util.UiHelper
import compat.DrawableUtils
import graphics.DrawableTintUtils
import strings.StringUtils
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

/**
 * Selection is read from viewModel.selectedPeople only at bind time, so a change there shows only
 * after the rows are rebound.
 */
class AwardsAdapter(val viewModel: AwardRecognitionViewModel,val context: Context, val callBack: IRecyclerViewClickListener<*>) :
    RecyclerView.Adapter<AwardHolder>(), LinksClickInterface {

    val items: ArrayList<TalteVan> = ArrayList()
    var selectedPosition: Int = -1

    override fun clickedLink(link: String?, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardHolder {
        val binding = AwardItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The cast assumes the parent is a RecyclerView; any other parent throws
        // ClassCastException.
        return AwardHolder(this, binding, parent as RecyclerView)
    }

    // Resolves a string resource by its name, falling back to the given default
    private fun getStringOrDefault(context: Context, key: String?, defaultValue: String?): String {
        return try {
            // getIdentifier returns 0 when no string has that name, and getString(0) throws
            // Resources.NotFoundException, a RuntimeException. The catch therefore turns a missing
            // key into defaultValue, or an empty string when that is null.
            val resourceId = context.resources.getIdentifier(key, "string", context.packageName)
            context.getString(resourceId)
        } catch (e: RuntimeException) {
            defaultValue ?: ""
        }
    }

    /** Shows [awards] in place of the current rows; a null list clears them. */
    fun submitList(awards: List<TalteVan>?) {
        items.clear()
        if (awards != null) items.addAll(awards)
        // Every row is rebound, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: AwardHolder, position: Int) {
                val binding=holder.binding
                binding.setTalteVan(holder.adapter.items[position])
                var firstName:String?
                if (StringUtils.isNotNullOrEmpty(items.get(position).awardName)){
                     // A name holding rti18n is treated as a resource key, with dots and colons
                     // turned into underscores: a.rti18n:b becomes a_rti18n_b. If no such string
                     // exists, that converted key itself is shown.
                     if (items.get(position).awardName?.contains("rti18n") == true){
                         val key = items.get(position).awardName?.replace(".","_")?.replace(":","_")
                         binding.subtitleText.text = getStringOrDefault(context = context,key = key, defaultValue = key)
                    }else{
                        binding.subtitleText.text = items.get(position).awardName
                     }
                }else{
                    // A null or empty name is set as it is, which leaves the subtitle empty.
                    binding.subtitleText.text = items.get(position).awardName
                }
                // firstName holds the description, translated the same way as the name; a null or
                // blank result hides the description view below.
                firstName = items.get(position).description
                if (StringUtils.isNotNullOrEmpty(items.get(position).description)){
                    if (items.get(position).description?.contains("rti18n") == true){
                        val key = items.get(position).description?.replace(".","_")?.replace(":","_")
                        firstName = getStringOrDefault(context = context,key = key, defaultValue = key)
                    }
                }
                // The row id is stored as the description view's tag, or an empty string when the
                // id is null.
                binding.txtDesc.tag = items.get(position).id ?: ""
                if (StringUtils.isNotNullOrBlank(firstName)) {
                    UiHelper.showView(binding.txtDesc)
                    if (firstName != null) {
                        TextViewHelper.setExpandableText(binding.txtDesc, 2, firstName)
                    }
                } else {
                    UiHelper.hideView(binding.txtDesc)
                }
                // A row counts as selected when its id equals the selected item's id. When nothing
                // is selected, a row whose id is also null is marked as well.
                applySelectionStyle(binding, items[position].id ==viewModel.selectedPeople.value?.id)
                binding.rootLayout.setOnClickListener(ItemClickListener(this, holder, position, 14))
    }

         fun applySelectionStyle(binder: AwardItemBinding, selected: Boolean){
             val rootLayout = binder.layCheckbox
             val selectionIndicator = binder.imgRadioFill
            if (!selected) {

                rootLayout.background = DrawableUtils.getDrawable(rootLayout.context, R.drawable.awareness_radio_button_unselected_bg)
                UiHelper.hideView(selectionIndicator)
            } else {
                val cornerRadius = AppUtils.densityScaleInt(2F)
                val boardThickness = AppUtils.densityScaleInt(1F)

                val shape = GradientDrawable()
                shape.gradientType = GradientDrawable.LINEAR_GRADIENT
                shape.shape = GradientDrawable.OVAL
                shape.setColor(Color.WHITE)

                if (g_2.t) {
                    shape.setColor(Color.TRANSPARENT)
                }

                shape.setStroke(boardThickness, rootLayout.context.getColor(R.color.systemgrey4))
                shape.cornerRadius = cornerRadius.toFloat()

                rootLayout.background = shape


                val filledDrawable = DrawableUtils.getDrawable(
                        rootLayout.context, R.drawable.awareness_radio_button_circle_filled)

                // When the filled drawable cannot be loaded, the indicator keeps whatever image it
                // had and is still shown.
                if (filledDrawable != null) {
                    DrawableTintUtils.setTint(filledDrawable,
                        AppPreferences.getBrandColorInt())
                }

                if (filledDrawable != null) {
                    selectionIndicator.setImageDrawable(filledDrawable)
                }

                UiHelper.showView(selectionIndicator)

            }
        }
}
