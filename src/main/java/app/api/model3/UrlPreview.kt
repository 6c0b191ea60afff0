/*
 * Holds sixteen nullable, mutable text and integer properties, each defaulting to null, so an
 * instance can be built with any subset set.
 */
package app.api.model3

/**
 * equals, hashCode and copy come from all sixteen constructor properties, so changing one changes
 * the hash of an instance already held in a hash set.
 */
data class UrlPreview(
	var author_name: String? = null,
	var author_url: String? = null,
	var description: String? = null,
	var duration: Int? = null,
	var height: Int? = null,
	var html: String? = null,
	var provider_name: String? = null,
	var provider_url: String? = null,
	var thumbnail_height: Int? = null,
	var thumbnail_url: String? = null,
	var thumbnail_width: Int? = null,
	var title: String? = null,
	var type: String? = null,
	var url: String? = null,
	var version: String? = null,
	var width: Int? = null,
) {
	/**
	 * Prints every property in declaration order; a null value prints as "null".
	 */
	override fun toString() =
		"UrlPreview(author_name=$author_name, author_url=$author_url, description=$description, duration=$duration, " +
				"height=$height, html=$html, provider_name=$provider_name, provider_url=$provider_url, " +
				"thumbnail_height=$thumbnail_height, thumbnail_url=$thumbnail_url, thumbnail_width=$thumbnail_width, " +
				"title=$title, type=$type, url=$url, version=$version, width=$width)"
}
