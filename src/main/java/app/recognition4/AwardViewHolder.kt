package app.recognition4

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import app.core.session.AppUtils
import app.databinding4.CountGroupBindingBase as CelebrationBinding
import app.util.UiHelper
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import util.DrawableUtils

/**
 * ViewHolder for recognition award items
 */
class AwardViewHolder(
    private val binding: CelebrationBinding,
    context: Context,
    val manageAwardListener: IManageAwardListener
) : RecyclerView.ViewHolder(binding.root) {
    
    companion object {
        const val TYPE_AWARD = 0
    }
    
    /**
     * Draws one award row; only isLast and isSingleItem together decide whether the border group
     * is hidden, and isFirst feeds the binding's enabled flag (the row's visibility).
     */
    fun bind(isFirst: Boolean, isLast: Boolean, isSingleItem: Boolean) {
        // Bind data to views
        binding.enabled = isFirst
        binding.brandColor = AppUtils.getBrandColor()
        
        // Tint the illustration overlay with the brand color
        val brandColor = AppUtils.getBrandColor()
        // The overlay is tinted at bind time because rows are recycled, so each bind reapplies the
        // current brand color.
        DrawableUtils.setImageTint(binding.illustrationOverlay, brandColor)
        
        // ClickDispatcher gets this holder and the id 6, so title taps are routed by that id
        // rather than by a listener created per row.
        binding.titleText.setOnClickListener(ClickDispatcher(this, 6))
        
        // Handle visibility states
        if (isLast && isSingleItem) {
            // Hide the border group when both flags are set
            UiHelper.hideView(binding.borderGroup)
        } else {
            // Show the border group in all other cases
            UiHelper.showView(binding.borderGroup)
        }
    }
}
