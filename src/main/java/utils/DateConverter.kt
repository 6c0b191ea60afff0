package utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.widget.Button
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import okio.Buffer
import java.io.EOFException

/**
 * A converter configuration (its kind and flags), plus the dialog, button-tint, list-width and
 * image-loader helpers the survey, recognition and album screens share.
 */
class DateConverter(val kind: Int, val flags: Int) {

    /**
     * Whether [buffer] looks like text: its first 16 code points (from at most 64 bytes) hold no
     * control characters other than whitespace. A truncated UTF-8 sequence counts as binary.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64L) buffer.size else 64L
            buffer.copyTo(prefix, 0L, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
            }
            true
        } catch (e: EOFException) {
            false
        }
    }

    companion object {

        @JvmStatic
        fun showMessageDialog(context: Context, message: String?, title: String?) =
            dialogs.DateConverter.showMessageDialog(context, message, title)

        /** A two-button dialog: [positive] runs [listener], [negative] just closes it. */
        @JvmStatic
        fun showAlertDialog(
            context: Context,
            listener: DialogInterface.OnClickListener,
            message: String?,
            negative: String?,
            positive: String?
        ) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negative) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(positive, listener)
                .show()
        }

        /** The main action button filled with [color]. */
        @JvmStatic
        fun applyButtonTint(button: Button, color: Int) {
            button.backgroundTintList = ColorStateList.valueOf(color)
        }

        /** The secondary (back) button outlined and labelled in [color]. */
        @JvmStatic
        fun applyBackButtonTint(button: TextView, color: Int) {
            button.setTextColor(color)
            if (button is MaterialButton) button.strokeColor = ColorStateList.valueOf(color)
        }

        @JvmStatic
        fun getPicasso(): Picasso = Picasso.get()

        /**
         * The width of one card of a horizontal list: the screen width less 32dp of margins, and
         * 85% of that when there are more cards, so the next one shows at the edge.
         */
        @JvmStatic
        fun computeWidth(count: Int, context: Context): Int {
            val metrics = context.resources.displayMetrics
            val available = metrics.widthPixels - (32 * metrics.density).toInt()
            return if (count <= 1) available else (available * 0.85f).toInt()
        }
    }
}
