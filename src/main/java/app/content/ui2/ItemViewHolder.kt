/*
 * Holds a content item binding together with the click listener for its row and the Context passed
 * in when the holder is created.
 */
package app.content.ui2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding3.ContentItemBinding6
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class ItemViewHolder(val binding: ContentItemBinding6,
                     val callback: IRecyclerViewClickListener<*>,
                      val context:Context
) : o1_2(binding.root)
