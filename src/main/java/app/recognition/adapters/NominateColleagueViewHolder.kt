package app.recognition.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding2.CardListBinding
import awards.NominationsAdapter
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener

/**
 * The nominate-a-colleague card of the recognition hub; its inner [adapter] is made on the first
 * bind and reused after that.
 */
class NominateColleagueViewHolder(
    val binding: CardListBinding,
    val context: Context,
    val listener: IManageAwardListener
) : o1_2(binding.e) {
    var adapter: NominationsAdapter? = null
}
