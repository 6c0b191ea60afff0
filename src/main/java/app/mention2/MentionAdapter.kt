/*
 * Shows people as mention rows. setData and updateMentions diff the new list against the held one,
 * copy it in and dispatch the changes, so RecyclerView updates only the affected rows. Each row's
 * binding receives the item, the shared click callback and the ViewBindings image loader.
 */
package app.mention2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.awareness.ViewBindings
import base.AppContext
import app.databinding2.MentionItemBinding
import app.diff.MixedItemDiffCallback
import app.people9.PeopleListItem
import app.util.AppUtils

import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.views.MentionClickListener

internal class MentionAdapter(private val callback: MentionClickListener<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {
    private val mentionList: ArrayList<PeopleListItem> = arrayListOf()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mentionList[position] ?: return

        (holder as MentionViewHolder).binding.mentionClickListener = holder.callback
        holder.binding.mentionData = item
        holder.binding.imageRequest = ViewBindings.picasso
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<MentionItemBinding>(inflater, R.layout.sf_mention_adapter_row, parent, false)
        return MentionViewHolder(binding, callback)
    }

    fun updateMentions(data: ArrayList<PeopleListItem>) {
        // The diff is calculated while mentionList still holds the old rows. Clearing first would
        // diff against an empty list.
        val diffCallback = MixedItemDiffCallback(mentionList, data, 12)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        mentionList.clear()
        // The items are copied into the owned list, so later changes to the caller's list are not
        // shown until the next update.
        mentionList.addAll(data)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = mentionList.size

    /**
     * Built on first use, and throws if no application context is set by then.
     */
    private val imageRequest: Picasso by lazy { Picasso.Builder(AppContext.context
            ?: throw IllegalArgumentException("Context must not be null."))
            .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
            .build() }

    override fun setData(data: Any?) {
        // Callers must pass a non-null ArrayList of PeopleListItem; anything else throws on this
        // cast.
        updateMentions(data as ArrayList<PeopleListItem>)

    }
}
