package com.oblalin.aurora.commons.callback

interface SpanCallbackExpandedTextView {
    fun textViewClicked()
    /**
     * stateTag reports the current expand state of the text view.
     */
    fun setTextViewState(stateTag : String)
}
