/*
 * Generic home tile whose type code and variant come straight from the tileType and variant
 * values; it also carries optional media, site about data, a paging token and a nested new hire
 * and celebration model.
 */
package app.home.model2

import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.model.home.model.SiteAbout
import com.oblalin.aurora.commons.model.home.model.media.MediaData
import app.collections.ListUtils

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
    var homeNewHireAndCelebration: HomeNewHireCelebrationModel? = null,
    var constraintDays: Int = 0
) : HomeBaseModel {
    override fun isDataAvailable(): Boolean {
        // A site_about tile counts as available from siteAboutData alone, even when items is empty
        // or null.
        if (type == "site_about" && siteAboutData != null) {
            return true
        }

        return ListUtils.isNotEmpty(items)
    }

    override val typeOfData: Int
        get() = tileType
    override val variantData: String
        get() = variant
}
