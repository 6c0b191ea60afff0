/*
 * Holds one list row for a RecyclerView: the item binding's root becomes the row view, and the
 * award listener, context and Picasso are kept so an adapter's bind step can reach them. Picasso
 * may be null.
 */
package awards

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.PeopleItemBinding as AwardListItemBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener

class AwardListViewHolder : RecyclerView.ViewHolder {
    val binding: AwardListItemBinding
    val awardListener: IManageAwardListener
    val context: Context
    val picasso: Picasso?

    constructor(binding: AwardListItemBinding,
                awardListener: IManageAwardListener,
                context: Context, picasso: Picasso?,
                parent: ViewGroup) : super(binding.root) {

        this.binding = binding
        this.context = context
        this.picasso = picasso
        this.awardListener = awardListener
    }
}
