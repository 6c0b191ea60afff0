/*
 * A RecyclerView holder that keeps a ProgressBarBinding and uses its root as the row view.
 */
package app.awards

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding

class PostBindingHolder(val binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root){
}
