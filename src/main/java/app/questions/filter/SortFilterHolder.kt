/*
 * Holds the binding of a FileItemBinding2 row, with its root as the item view, and an optional
 * MultiViewAdapter callback.
 */
package app.questions.filter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.view.MultiViewAdapter
import app.databinding2.FileItemBinding2

class SortFilterHolder(val callback: MultiViewAdapter?, val binding: FileItemBinding2) : RecyclerView.ViewHolder(binding.root)
