package calnerix.holder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import app.content.section.GlobalSearchAdapter
import app.databinding2.ProfileImageBinding

/**
 * Holds its adapter and context alongside the binding, whose root is the view this holder manages.
 */
class CalneRixViewHolder(val adapter: GlobalSearchAdapter, val binding: ProfileImageBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)
