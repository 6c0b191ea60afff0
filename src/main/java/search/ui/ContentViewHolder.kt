/*
 * Holds the binding, the shared Picasso instance, the context and the click listener for a generic
 * content row; SearchAdapter fills the binding itself.
 */
package search.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardImageBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ContentViewHolder(
        val binding: CardImageBinding,
        val picasso: Picasso,
        val context: Context,
        val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root) {

}
