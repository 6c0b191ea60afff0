/*
 * Holds recommended and popular content lists for one home section and derives view choices from
 * their sizes: whether it has data, whether tabs or a span change are needed, and a span capped at
 * 3.
 */
package app.home.model

import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class RecommendedPopularModel(
    var recommended: List<ContentEntity>? = null,
    var popular: List<ContentEntity>? = null,
    val state: Int = 1,
    val type: Int,
    val nextPage: String? = null
) : HomeBaseModel {

    override fun isDataAvailable(): Boolean {
        return ListUtils.hasItems(recommended) || ListUtils.hasItems(popular)
    }

    /*
    * Function call if both the tab are having data
    * */
    fun needToShowTab(): Boolean {
        return ListUtils.hasItems(recommended) && ListUtils.hasItems(popular)
    }

    fun needToChangeSpan(): Boolean {
        // A present but empty list ends at false; a null list skips this guard and goes on to the
        // counts, so recommended 5 with popular 2 gives true.
        if (recommended?.isEmpty() == true || popular?.isEmpty() == true) return false
        else
            when {
                (ListUtils.count(recommended) > 3 && ListUtils.count(popular) > 3) -> return false
                (ListUtils.count(recommended) < 3 && ListUtils.count(popular) < 3) -> return false
                (ListUtils.count(recommended) > 3 && ListUtils.count(popular) < 3) -> return true
                (ListUtils.count(recommended) < 3 && ListUtils.count(popular) > 3) -> return true
            }
        // Reached when a count is exactly 3, e.g. recommended 3 and popular 5, as no branch covers
        // it.
        return false
    }

    fun getSpanCount(isRecommenedTabVisible: Boolean): Int =
        if (isRecommenedTabVisible) {
            // Span is the chosen tab's item count capped at 3: 2 items give 2, 7 give 3.
            if (ListUtils.count(recommended) > 3) 3 else ListUtils.count(recommended)
        } else {
            if (ListUtils.count(popular) > 3) 3 else ListUtils.count(popular)
        }

    override val typeOfData: Int get() {
        return type
    }

    override val variantData: String get() {
        return ""
    }
}
