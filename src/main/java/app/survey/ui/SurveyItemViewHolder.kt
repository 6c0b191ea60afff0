/*
 * Keeps the binding so the adapter can reach its views; the binding's root becomes the item view.
 */
package app.survey.ui

import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding2.ImageTextBinding3

class SurveyItemViewHolder(val binding: ImageTextBinding3) : o1_2(binding.root)
