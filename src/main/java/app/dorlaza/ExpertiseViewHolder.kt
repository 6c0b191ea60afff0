/*
 * Keeps the row binding so the adapter can reach its image and title views.
 */
package app.dorlaza

import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding4.ImageTitleBaseBinding

class ExpertiseViewHolder(val binding: ImageTitleBaseBinding) : o1_2(binding.root)
