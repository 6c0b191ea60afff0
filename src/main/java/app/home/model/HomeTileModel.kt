package app.home.model

import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.model.home.model.SiteAbout
import com.oblalin.aurora.commons.model.home.model.media.MediaData
import app.collections.ListUtils

/**
 * Generic home tile. Type code and variant come from the constructor.
 */
class HomeTileModel(
    var items: List<Any>? = null,
    var mediaData: MediaData? = null,
    var tileType: Int,
    val type: String,
    val variant: String,
    var title: String,
    val id: String,
    val nextPageToken: String? = null,
    var layoutType: String? = null,
    var siteAboutData: SiteAbout? = null,
    var typeOfPeopleData: Int = 0,
    var homeNewHireAndCelebration: NewHireCelebrationModel? = null,
    var constraintDays: Int = 0
) : HomeBaseModel {

    override fun isDataAvailable(): Boolean {
        // A "site_about" tile counts as available through siteAboutData alone, even when items is
        // empty.
        return if ((type == "site_about") && siteAboutData != null) {
            true
        } else {
            // All other tiles, and "site_about" tiles without siteAboutData, depend on items
            // having entries.
            ListUtils.hasItems(items)
        }
    }

    /** The tile's place in the home list, after the sections loaded before it. */
    var positionIndex: Int = 0

    /** The code a tile's data updates are posted under: its place in the home list. */
    val tileCode: Int get() = positionIndex

    override val typeOfData: Int get() {
        return tileType
    }

    override val variantData: String get() {
        return variant
    }
}
