package calnerix.holder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import app.content.section.GlobalItemListener
import app.databinding2.ProfileImageBinding

/**
 * Holds the optional item listener and context alongside the binding, whose root is the view this
 * holder manages.
 */
class CalneRixViewHolder(val listener: GlobalItemListener?, val binding: ProfileImageBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)
