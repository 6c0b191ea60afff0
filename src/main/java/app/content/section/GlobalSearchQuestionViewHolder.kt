package app.content.section

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ProfileImageBinding

/**
 * Holds its adapter and context alongside the binding, whose root is the view this holder manages.
 */
class GlobalSearchQuestionViewHolder(val adapter: GlobalSearchAdapter, val binding: ProfileImageBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)
