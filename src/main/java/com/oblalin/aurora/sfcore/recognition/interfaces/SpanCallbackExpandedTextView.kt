/*
 * Callback for an expandable text view that reports its state tag and its clicks.
 */
package com.oblalin.aurora.sfcore.recognition.interfaces

interface SpanCallbackExpandedTextView {
    fun setTextViewState(stateTag: String)
    fun textViewClicked()
}
