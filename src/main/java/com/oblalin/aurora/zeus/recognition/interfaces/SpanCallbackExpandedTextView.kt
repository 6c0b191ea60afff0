/*
 * Callback for a text view that reports clicks and receives state tags.
 */
package com.oblalin.aurora.zeus.recognition.interfaces

interface SpanCallbackExpandedTextView{
    fun textViewClicked()
    fun setTextViewState(stateTag:String)
}
