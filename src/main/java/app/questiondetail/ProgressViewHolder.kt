/*
 * Holds the progress bar layout used for null or loader rows.
 */
package app.questiondetail

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ProgressBarBinding2

class ProgressViewHolder(val binding: ProgressBarBinding2) :
    RecyclerView.ViewHolder(binding.root)
