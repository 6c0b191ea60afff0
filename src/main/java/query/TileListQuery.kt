package query

import com.google.gson.JsonArray

/**
 * The tile types a dashboard asks for. A site dashboard also gets its about, members, followers,
 * managers and page-category tiles; the home dashboard gets plain people instead.
 */
fun buildTileListQuery(isSiteDashboard: Boolean): JsonArray {
    val types = if (isSiteDashboard) listOf(
        "video_media", "image_media", "default_site_categories", "custom_sites", "custom_links",
        "custom_people", "custom_content", "standard_site_about", "site_members_people",
        "site_followers_people", "site_managers_people", "standard_page_categories",
        "from_category_content", "celebrations_people", "new_hires_people"
    ) else listOf(
        "video_media", "image_media", "default_site_categories", "custom_sites", "custom_links",
        "custom_people", "custom_content", "from_category_content", "people", "celebrations_people",
        "new_hires_people"
    )
    return JsonArray().apply { types.forEach { add(it) } }
}
