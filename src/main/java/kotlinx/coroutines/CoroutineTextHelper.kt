package kotlinx.coroutines

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.common.BottomSheetListItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.simpplr.cb.arcfield.R
import retrofit2.Response

/**
 * Base of the coroutine repositories (a REST reply as a Resource, failures as error keys) and the
 * text and toast helpers of their screens.
 */
open class CoroutineTextHelper {

    /** A 2xx reply with a body whose status is not "error" is a success; anything else an error. */
    fun <T> handleResponse(response: Response<T>): Resource<T?> = b0_2.P(response)

    /** The error key shown for a failure. */
    fun mapError(throwable: Throwable?): Throwable = b0_2.E(throwable)

    companion object {

        private const val TOAST_MILLIS = 3000L

        @JvmStatic
        fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

        /** Sets the text, hiding the view when there is none. */
        @JvmStatic
        fun setTextOrGone(view: TextView, text: CharSequence?) {
            TextViewBindingAdapter.setText(view, text)
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun setOnTextChanged(view: TextView, after: TextViewBindingAdapter.AfterTextChanged?, textAttrChanged: InverseBindingListener?) =
            b0_2.U(view, after, textAttrChanged)

        /** The award cycle that starts at startDate, e.g. the month for a monthly award. */
        @JvmStatic
        fun formatRecurrence(startDate: String, frequency: String): String = b0_2.C(startDate, frequency)

        /**
         * Shows the award toast: the tick on success, the message (or the award's name), for a few
         * seconds; with showClose it stays until tapped.
         */
        @JvmStatic
        fun showToast(
            showTick: Boolean, context: Context, root: View, tickImage: ImageView, messageView: TextView,
            message: String, showClose: Boolean, item: DelegateItem?,
        ) {
            tickImage.visibility = if (showTick) View.VISIBLE else View.GONE
            messageView.text = if (message.isEmpty()) item?.award?.awardName ?: context.getString(R.string.something_went_wrong) else message
            root.visibility = View.VISIBLE
            if (showClose) {
                root.setOnClickListener { root.visibility = View.GONE }
            } else {
                root.postDelayed({ root.visibility = View.GONE }, TOAST_MILLIS)
            }
        }

        /** The actions on a nomination, as a bottom sheet whose choice goes to listener. */
        @JvmStatic
        fun showDelegateMenu(delegateItem: DelegateItem?, listener: IRecyclerViewClickListener<BottomSheetListItem>, context: Context) {
            val items = listOf(
                BottomSheetListItem(context.getString(R.string.recognition_nomination_view_status), "recognition_nomination_view_status", delegateItem = delegateItem),
                BottomSheetListItem(context.getString(R.string.recognition_nomination_edit_personalization), "recognition_nomination_edit_personalization", isLastItem = true, delegateItem = delegateItem),
            )
            val dialog = BottomSheetDialog(context)
            val list = LinearLayout(context)
            list.orientation = LinearLayout.VERTICAL
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            for (item in items) {
                val row = TextView(context)
                row.text = item.title
                row.setPadding(padding, padding, padding, padding)
                row.setOnClickListener {
                    dialog.dismiss()
                    listener.onItemClick(item)
                }
                list.addView(row)
            }
            dialog.setContentView(list)
            dialog.show()
        }
    }
}
