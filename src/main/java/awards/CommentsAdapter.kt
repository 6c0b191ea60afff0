/*
 * Shows comment items in a RecyclerView. Every row is a CommentViewHolder whose binding receives
 * the comment, the image loader and the callback, and its message is drawn through the
 * expandable-text helper. New lists arrive through setData or updateComments, which diff against
 * the current items before swapping them in. Taps on a row's action text or icon reach the
 * callback through CommentActionClickListener.
 */
package awards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.awareness.ViewBindings
import base.AppContext
import app.core.BitmapCache
import app.databinding4.CommentItemBinding
import app.diff.MixedItemDiffCallback
import strings.StringUtils
import app.text.TextViewHelper
import app.util.AppUtils
import app.util.ExpandableTextHelper
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso.RequestTransformer
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.squareup.picasso.x
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity

    /**
     * Constructing it requires AppContext.appContext to be set; otherwise init throws
     * IllegalArgumentException.
     */
    class CommentsAdapter(
        callback: PeerTalteVanActivity,
        val expandCollapseTextView: ExpandableTextHelper
    ) : RecyclerView.Adapter<o1_2>(), BindableAdapter<Any?> {

        /**
         * The activity, seen only through IActivityListCallback; both the row bindings and
         * CommentActionClickListener call it.
         */
        val callback: IActivityListCallback = callback

        /**
         * May hold null entries, which count toward getItemCount but are not bound.
         */
        val commentsList = ArrayList<CommentItem?>()

        init {
            // Builds a Picasso instance on the shared HTTP client; the instance itself is not kept
            val context = AppContext.appContext
                ?: throw IllegalArgumentException("Context must not be null.")
            val applicationContext = context.applicationContext
            val downloader = x(AppUtils.buildCachedHttpClient())
            val cache = BitmapCache(applicationContext, 2)
            val service = f0_2()
            val transformer = RequestTransformer.IDENTITY
            val stats = k0_2(cache)
            val dispatcher = k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
            c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
        }

        override fun onBindViewHolder(holder: o1_2, position: Int) {
            val commentItem = commentsList[position]
            if (commentItem != null) {
                val viewHolder = holder as CommentViewHolder
                viewHolder.binding.picasso = ViewBindings.picasso

                viewHolder.binding.commentItem = commentItem
                viewHolder.binding.callback = callback

                // Only a non-null message is formatted and handed to renderText, together with the
                // localized see-more label.
                commentItem.message?.let { message ->
                    val text = TextViewHelper.formatMessage(message)
                    expandCollapseTextView.renderText(
                        viewHolder.binding.messageView.context,
                        viewHolder.binding.messageView,
                        3,
                        viewHolder.binding.messageView.context.getString(R.string.common_see_more),
                        true,
                        text
                    )
                }

                // Listeners are rebuilt on each bind so they carry this row's comment: the text
                // sends type 0 (like) and the icon sends type 1 (more options).
                viewHolder.binding.actionText.setOnClickListener(
                    CommentActionClickListener(this, commentItem, holder, 0)
                )
                viewHolder.binding.actionIcon.setOnClickListener(
                    CommentActionClickListener(this, commentItem, holder, 1)
                )
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): o1_2 {
            // attachToRoot is false because RecyclerView adds the row itself. Every holder made
            // here is a CommentViewHolder, and the casts in onBindViewHolder and
            // CommentActionClickListener depend on that.
            val binding = DataBindingUtil.inflate<CommentItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.award_comments_row,
                parent,
                false,
                null
            ) as CommentItemBinding
            return CommentViewHolder(binding)
        }

        fun updateComments(items: ArrayList<CommentItem?>) {
            // The diff must be computed before the list is cleared, because it compares the old
            // contents with the new ones. Updates are dispatched only after the list holds the new
            // items, so the notifications match getItemCount.
            val diff = StringUtils.calculateDiff(MixedItemDiffCallback(commentsList, items, 3))
            commentsList.clear()
            commentsList.addAll(items)
            diff.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int = commentsList.size

        /**
         * Data must be an ArrayList of comments; null or any other type throws on the cast.
         */
        override fun setData(data: Any?) {
            @Suppress("UNCHECKED_CAST")
            updateComments(data as ArrayList<CommentItem?>)
        }
    }
