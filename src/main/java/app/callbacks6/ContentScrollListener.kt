package app.callbacks6

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PaginationScrollListener

/**
 * The show-all screens' paging listener: [kind] tells PaginationScrollListener which screen
 * [fragment] is (0 content, 1 hires and celebrations, 2 page categories, 3 page listing, other
 * site categories) when it asks for the next page.
 */
class ContentScrollListener(
    val kind: Int,
    layoutManager: LinearLayoutManager,
    val fragment: Fragment
) : PaginationScrollListener(layoutManager)
