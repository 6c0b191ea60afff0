package com.oblalin.aurora.commons.callback

interface ICallbackForExpandedTextView {
    /**
     * Link may be null; stateTag reports the text view's expand state.
     */
    fun clickedLink(link:String?)
    fun setTextViewState(stateTag : String)
}
