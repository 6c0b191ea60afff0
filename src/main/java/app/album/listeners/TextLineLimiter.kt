/*
 * Shortens a TextView's text after layout, adds a suffix and then rebuilds the highlight spans
 * through a static helper on the hosting viewer activity. It also restyles that activity's binding
 * views to match. The listener must be registered on the TextView's ViewTreeObserver before
 * layout. It removes itself on the first callback, so each registration acts only once. When the
 * text has more lines than maxLines, it is cut and the footer chrome is collapsed. When it has
 * fewer lines, the suffix is appended after a space and the chrome is restored. Both modes follow
 * the same steps against different activity classes and bindings.
 */
package app.album.listeners

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.DrawableUtils
import app.album.listener2.ItemClickListener
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity

/**
 * Trims the description text to [maxLines] lines once it is laid out, appends [suffix]
 * and re-applies the highlighted text. Mode 0 drives the sfcore album viewer, any other
 * mode the zeus album viewer.
 */
class TextLineLimiter(
    val textView: TextView,
    val maxLines: Int,
    val activity: BasePermissionActivity,
    val suffix: String,
    val position: Int,
    val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Reads lineCount and layout, which are only reliable after the TextView has been measured and
     * laid out.
     */
    override fun onGlobalLayout() {
        when(mode) {
            0 -> {
            // Unregisters before any setText so that the relayout this triggers does not call back
            // in and trim the text a second time.
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // When maxLines is 0, nothing is trimmed and the chrome is left unchanged.
            if (maxLines == 0) {
                return
            }
            try {
                // When lineCount equals maxLines, nothing is done: the text, spans and chrome all
                // stay as they are.
                if (textView.lineCount != maxLines) {
                    // Only this branch trims. When lineCount is smaller than maxLines, or maxLines
                    // is negative, control goes to the else branch, which appends the suffix
                    // instead.
                    if (maxLines > 0 && textView.lineCount > maxLines) {
                        // This is the character offset just past the last allowed line, so the cut
                        // falls inside that line.
                        val lineEnd = textView.layout.getLineEnd(maxLines - 1)

                        // Reserve extra characters for the suffix depending on the font scale

                        var diff : Int = 5

                        // Examples: a scale of 1.75 gives (0.75*10)-5 = 2.5, so diff is 2; a scale
                        // of 1.3 gives -2, which is clamped to 0. A scale of 1.0 or below keeps
                        // diff at 5.
                        if((activity as LanleTecActivity).fontScale > 1 && (activity as LanleTecActivity).fontScale < 2) {
                            diff = ((((activity as LanleTecActivity).fontScale-1)*10)-5).toInt()
                            if(diff < 0) {
                                diff = 0
                            }
                        } else if((activity as LanleTecActivity).fontScale >= 2) {
                            diff = 0
                        }

                        // For example, lineEnd 120 with a suffix of 9 characters and diff 5 keeps
                        // characters 0 to 105, which leaves room for the suffix on the last line.
                        val endPos = lineEnd - (suffix.length + diff)
                        // If the suffix and diff are longer than the kept text, the result is the
                        // suffix alone.
                        val refinedPos = if (endPos > 0) endPos else 0
                        // The text from the start up to refinedPos is kept, so all lines up to
                        // line maxLines - 1 remain.
                        val seq = textView.text.subSequence(0, refinedPos)
                        // The suffix is joined here with no space, unlike in the else branch.
                        textView.text = "$seq$suffix"
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        // The plain string is read back, so any older spans are dropped and
                        // rebuilt by the helper. The movement method is needed for clickable spans
                        // to react to taps.
                        textView.setText(LanleTecActivity.applyHighlightSpans(activity as LanleTecActivity, textView.text.toString(), textView, suffix, position, suffix), TextView.BufferType.SPANNABLE)
                        // Resets any scroll left over from the longer text so the first line
                        // shows.
                        textView.scrollTo(0,0)
                        (activity as LanleTecActivity).binding.separator.visibility = View.GONE
                        (activity as LanleTecActivity).binding.rootLayout.background = DrawableUtils.get(activity as LanleTecActivity, R.drawable.image_viewer_gradient_upper)
                        (activity as LanleTecActivity).binding.footerBar.background = null

                        // Adding 80 dp padding at the bottom
                        (activity as LanleTecActivity).binding.rootLayout.setPadding(0, 0, 0,
                            AppUtils.densityScaleDp(80f))

                        ((activity as LanleTecActivity).binding.rightPanel.layoutParams as RelativeLayout.LayoutParams).also {
                            // Detaches the right panel from its ABOVE anchor and clears its click
                            // handler, which the else branch sets again.
                            it.removeRule(RelativeLayout.ABOVE)
                        }

                        (activity as LanleTecActivity).binding.rightPanel.setOnClickListener (null)

                    } else {
                        // The end of the last laid-out line covers all of the text that was laid
                        // out, so the whole text is kept before the suffix is added.
                        val lineEnd =
                            textView.layout.getLineEnd(textView.layout.lineCount - 1)
                        val seq = textView.text.subSequence(0, lineEnd)
                        textView.text = "$seq $suffix"
                        textView.movementMethod = LinkMovementMethod.getInstance()
                        textView.setText(LanleTecActivity.applyHighlightSpans(activity as LanleTecActivity, textView.text.toString(), textView, suffix, position, suffix), TextView.BufferType.SPANNABLE)
                        (activity as LanleTecActivity).binding.separator.visibility = View.VISIBLE
                        (activity as LanleTecActivity).binding.rootLayout.background = null
                        (activity as LanleTecActivity).binding.footerBar.setBackgroundColor((activity as LanleTecActivity).getColor(R.color.stickblack_85))

                        // Adding 0 dp padding at the bottom
                        (activity as LanleTecActivity).binding.rootLayout.setPadding(0, 0, 0,0)

                        ((activity as LanleTecActivity).binding.rightPanel.layoutParams as RelativeLayout.LayoutParams).also {
                            // Restores the anchor and click handler that the trimming branch
                            // removed, so the two branches switch the same views back and forth.
                            it.addRule(RelativeLayout.ABOVE, R.id.rlayoutDetailAction)
                        }

                        (activity as LanleTecActivity).binding.rightPanel.setOnClickListener(ItemClickListener(activity as LanleTecActivity, textView ,position, 3))

                    }
                }
            } catch (e: java.lang.Exception) {
                // A failed cast of activity, a null layout or a bad index lands here. The listener
                // is already removed, so no retry happens on the next layout.
                e.printStackTrace()
            }
        }
            else -> {
                // This follows the same steps as mode 0. It uses the zeus activity's highlightText
                // helper, its divider, headerLayout, userBackground and closeLayout bindings,
                // densityScaleInt, and click code 19.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (maxLines == 0) {
                    return
                }
                try {
                    if (textView.lineCount != maxLines) {
                        if (maxLines > 0 && textView.lineCount > maxLines) {
                            val lineEnd = textView.layout.getLineEnd(maxLines - 1)

                    // Reserve extra characters for the suffix depending on the font scale

                    var diff : Int = 5

                    // This uses the same font-scale formula as mode 0: diff is 5 at a scale of 1
                    // or below, (scale-1)*10-5 clamped at 0 between 1 and 2, and 0 at 2 or above.
                    if((activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).fontScale > 1 && (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).fontScale < 2) {
                        diff = ((((activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).fontScale-1)*10)-5).toInt()
                        if(diff < 0) {
                            diff = 0
                        }
                    } else if((activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).fontScale >= 2) {
                        diff = 0
                    }

                    // The suffix length plus diff is subtracted from the end of the last allowed
                    // line. If the result is negative, it is clamped to 0 below.
                    val endPos = lineEnd - (suffix.length + diff)
                    val refinedPos = if (endPos > 0) endPos else 0
                    // The text from the start up to refinedPos is kept, including earlier lines.
                    val seq = textView.text.subSequence(0, refinedPos)
                    // The suffix is joined here with no space. The highlight pass below rebuilds
                    // the spans from this plain string.
                    textView.text = "$seq$suffix"
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.setText(com.oblalin.aurora.zeus.album.view.LanleTecActivity.highlightText(activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity, textView.text.toString(), textView, suffix, position, suffix), TextView.BufferType.SPANNABLE)
                    textView.scrollTo(0,0)
                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.divider.visibility = View.GONE
                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.headerLayout.background = DrawableUtils.get(activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity, R.drawable.image_viewer_gradient_upper)
                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.userBackground.background = null

                    // Adding 80 dp padding at the bottom
                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.headerLayout.setPadding(0, 0, 0,
                        (AppUtils.densityScaleInt(80f)))

                    ((activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.closeLayout.layoutParams as RelativeLayout.LayoutParams).also {
                        it.removeRule(RelativeLayout.ABOVE)
                    }

                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.closeLayout.setOnClickListener (null)

                } else {
                    // This is reached when there are fewer lines than maxLines or maxLines is
                    // negative. The full laid-out text is kept.
                    val lineEnd =
                        textView.layout.getLineEnd(textView.layout.lineCount - 1)
                    val seq = textView.text.subSequence(0, lineEnd)
                    textView.text = "$seq $suffix"
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    textView.setText(com.oblalin.aurora.zeus.album.view.LanleTecActivity.highlightText(activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity, textView.text.toString(), textView, suffix, position, suffix), TextView.BufferType.SPANNABLE)
                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.divider.visibility = View.VISIBLE
                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.headerLayout.background = null
                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.userBackground.setBackgroundColor((activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).getColor(R.color.stickblack_85))

                    // Adding 0 dp padding at the bottom
                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.headerLayout.setPadding(0, 0, 0,0)

                    ((activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.closeLayout.layoutParams as RelativeLayout.LayoutParams).also {
                        // Anchors closeLayout above rlayoutDetailAction again, undoing the removal
                        // in the trimming branch.
                        it.addRule(RelativeLayout.ABOVE, R.id.rlayoutDetailAction)
                    }

                    (activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity).binding.closeLayout.setOnClickListener(ItemClickListener(activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity, textView ,position, 19))

                }
            }
        } catch (e: java.lang.Exception) {
            // Exceptions are printed and swallowed, so the text and chrome may be left partly
            // updated.
            e.printStackTrace()
        }
    }
    }
    }
}
