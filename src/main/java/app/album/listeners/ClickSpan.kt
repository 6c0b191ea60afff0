/*
 * Serves as one clickable text span for two uses chosen by the kind integer: expanding or
 * collapsing an album caption, or passing a shared-post event to a click handler. Both
 * constructors fill the same four untyped fields, and onClick and updateDrawState cast them back
 * according to kind. The arguments must match the kind, or a cast can fail.
 */
package app.album.listeners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.mention.NavigationEvent
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface
import app.mention.NavigationEvent as SharedPostEvent
// kinds 0 and 2 toggle an album caption, kinds 1 and 3 open a shared post
class ClickSpan : ClickableSpan {
    /**
     * Caption toggle: kind 0 needs the sfcore LanleTecActivity, kind 2 the zeus one, together
     * with the caption TextView and its item position.
     */
    constructor(zeusAlbumActivity: BasePermissionActivity, textView: TextView, position: Int, kind: Int) {
        this.kind = kind
        this.zeusAlbumActivity = zeusAlbumActivity
        this.textView = textView
        this.position = position
    }
    /**
     * Shared-post variant. The first argument is stored in textView and later cast to
     * NavigationEvent. The second is stored in zeusAlbumActivity and cast to a
     * SharedSpanClickInterface. The color goes into position.
     */
    constructor(zeusAlbumActivity: Any, sharedSpanClick: Any, color: Int, kind: Int) {
        this.kind = kind
        this.zeusAlbumActivity = sharedSpanClick
        this.textView = zeusAlbumActivity
        this.position = color
    }
    /**
     * Holds the caption item position for kinds 0 and 2, but an ARGB text colour for every other
     * kind.
     */
    private val position: Int
    private val zeusAlbumActivity: Any
    private val textView: Any
    private val kind: Int

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                // The caption toggle is handed to a helper called through the activity class,
                // passing the span's TextView and position; the span itself changes none of its
                // fields.
                LanleTecActivity.toggleDescription(
                    zeusAlbumActivity as LanleTecActivity,
                    textView as TextView,
                    position
                )
            }
            // Kind 1 and every kind other than 0, 1 and 2 forward the same NavigationEvent type,
            // because SharedPostEvent is only an import alias. They differ only in which module's
            // click interface receives the event.
            1 -> {
                (zeusAlbumActivity as SharedSpanClickInterface).onSharedPostClick(textView as NavigationEvent)
            }
            2 -> {
                com.oblalin.aurora.zeus.album.view.LanleTecActivity.toggleViewMore(
                    zeusAlbumActivity as com.oblalin.aurora.zeus.album.view.LanleTecActivity,
                    textView as TextView,
                    position
                )
            }
            else -> {
                (zeusAlbumActivity as com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface)
                    .onSharedPostClick(textView as SharedPostEvent)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                ds.linkColor = (zeusAlbumActivity as LanleTecActivity).baseContext
                    .getColor(R.color.default_transparent)
                // The cast in the statement above already smart-casts this private val, so it
                // needs no second cast here.
                ds.bgColor = (zeusAlbumActivity).baseContext
                    .getColor(R.color.default_transparent)
                ds.color =
                    (zeusAlbumActivity as LanleTecActivity).baseContext.getColor(R.color.stickwhite)
                ds.isUnderlineText = false
            }
            1->{
                // super sets the paint colour to linkColor and turns underline on. Both are
                // overridden next, so only the stored colour shows.
                super.updateDrawState(ds)
                ds.color = position
                ds.isUnderlineText = false
            }
            2 -> {
                ds.linkColor = (zeusAlbumActivity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).baseContext
                    .getColor(R.color.default_transparent)
                ds.bgColor = (zeusAlbumActivity).baseContext
                    .getColor(R.color.default_transparent)
                ds.color =
                    (zeusAlbumActivity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).baseContext.getColor(R.color.stickwhite)
                ds.isUnderlineText = false
            }
            else->{
                super.updateDrawState(ds)
                ds.color = position
                ds.isUnderlineText = false
            }
        }

    }
}
