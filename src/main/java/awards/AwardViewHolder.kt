/*
 * Row holder whose item binding's root is the row view; it carries the award listener, context and
 * nullable Picasso for binding.
 */
package awards

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding4.ActivityItemBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener

class AwardViewHolder(val binding: ActivityItemBinding, val awardListener: IManageAwardListener, val context: Context, val picasso: Picasso?) : RecyclerView.ViewHolder(binding.root)
