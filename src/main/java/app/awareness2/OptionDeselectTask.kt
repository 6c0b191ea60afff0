/*
 * A Runnable that clears the selected flag of one OptionsItem; both branches of the kind check set
 * isSelected to false.
 */
package app.awareness2

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem

class OptionDeselectTask(val option: OptionsItem, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            ParticipationViewHolder.KIND_DEFAULT -> {
                option.isSelected = false
            }

            else -> {
                option.isSelected = false
            }
        }
    }
}
