/*
 * Keeps the progress-bar binding so the loader row's spinner can be shown or hidden.
 */
package app.seltevan

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class CompanyValueProgressHolder(val binding: ProgressBarBinding2) : RecyclerView.ViewHolder(binding.getRoot()) {
}
