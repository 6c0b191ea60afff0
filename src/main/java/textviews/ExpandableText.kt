package textviews

import android.widget.TextView
import textutils.setExpandableText

/** [text] in at most [maxLines] lines, expandable in place through its "See more" link. */
fun applyExpandableText(textView: TextView, maxLines: Int, text: String) = textView.setExpandableText(maxLines, text)
