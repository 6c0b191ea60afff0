/*
 * Row holder wrapping a progress bar binding; the context argument is not kept.
 */
package awards

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class BindingViewHolder2(val binding: ProgressBarBinding2, context: Context) : RecyclerView.ViewHolder(binding.root)
