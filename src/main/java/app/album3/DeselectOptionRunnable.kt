/*
 * Runnable that clears the isSelected flag of one sfcore option item when run, whatever mode it
 * holds.
 */
package app.album3

import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem

class DeselectOptionRunnable(val item: OptionsItem, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> item.isSelected = false

            else -> {
                item.isSelected = false
            }
        }
    }
}
