package androidx.appcompat.app

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner adapter of strings. Except for kind 1, the last item is a prompt: it is left out of the
 * count, so selecting position `count` shows the prompt until the user picks a real option.
 */
class k_2(context: Context, items: List<String>, kind: Int) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    private val lastIsPrompt = kind != 1

    constructor(context: Context, items: List<String>) : this(context, items, 0)

    constructor(items: List<String>, context: Context, kind: Int) : this(context, items, kind)

    override fun getCount(): Int {
        val count = super.getCount()
        return if (lastIsPrompt && count > 0) count - 1 else count
    }
}
