package layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Layout parameters of a paged container's child: decor views are drawn over the pages, and every
 * other child holds the page at [position]. Children are ordered with the pages first, by position.
 */
open class ChildLayoutParams : ViewGroup.LayoutParams {

    /** True for a child that decorates the container rather than showing a page. */
    @JvmField
    var isDecor: Boolean = false

    /** Index of the page this child shows. */
    @JvmField
    var position: Int = 0

    constructor() : super(MATCH_PARENT, MATCH_PARENT)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(source: ViewGroup.LayoutParams) : super(source)
}
