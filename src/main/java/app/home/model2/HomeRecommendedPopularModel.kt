/*
 * Home section pairing recommended and popular content lists under a caller-supplied type code;
 * besides availability it works out grid span counts, whether the spans differ between the lists,
 * and whether tabs are needed.
 */
package app.home.model2

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import app.collections.ListUtils

class HomeRecommendedPopularModel(
    var recommended: List<ContentEntity>? = null,
    var popular: List<ContentEntity>? = null,
    val state: Int = 1,
    val type: Int,
    val nextPage: String? = null
) : HomeBaseModel {
    override val variantData: String
        get() = ""
    override val typeOfData: Int
        get() = type

    override fun isDataAvailable(): Boolean {
        return (ListUtils.isNotEmpty(recommended) || ListUtils.isNotEmpty(popular))
    }

    /**
     * The span is the chosen list's size capped at 3, so 5 items give 3 and 2 items give 2.
     */
    fun getSpanCount(forReco: Boolean): Int {
        if (forReco) {
            return if (ListUtils.count(recommended) > 3) {
                3
            } else {
                ListUtils.count(recommended)
            }
        } else {
            return if (ListUtils.count(popular) > 3) {
                3
            } else {
                ListUtils.count(popular)
            }
        }
    }

    /**
     * True only when one list has more than 3 items and the other fewer than 3, e.g. 5 and 2; a
     * count of exactly 3 on either side falls to the else branch, so 5 and 3 gives false.
     */
    fun needToChangeSpan(): Boolean {
        return when {
            // These checks catch a non-null empty list first, so 0 recommended with 5 popular
            // returns false instead of matching the later true case.
            recommended?.isEmpty() == true -> {
                false
            }
            popular?.isEmpty() == true -> {
                false
            }
            (ListUtils.count(recommended) > 3 && ListUtils.count(popular) > 3) -> {
                false
            }
            (ListUtils.count(recommended) < 3 && ListUtils.count(popular) < 3) -> {
                false
            }
            (ListUtils.count(recommended) > 3 && ListUtils.count(popular) < 3) -> {
                true
            }
            (ListUtils.count(recommended) < 3 && ListUtils.count(popular) > 3) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun needToShowTab() = (ListUtils.isNotEmpty(recommended) && ListUtils.isNotEmpty(popular))
}
