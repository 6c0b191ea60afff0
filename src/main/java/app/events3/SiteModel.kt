/*
 * Holds a site's url, id, name, access and image fields, all nullable and null by default, so any
 * subset may be set.
 */
package app.events3

data class SiteModel (var url: String? = null ,
                      var siteId: String? = null,
                      var name: String? = null,
                      var access: String? = null,
                      var img: String? = null,
                      var imgContentDocumentId: String? = null,
                      var imgThumbnail: String? = null){}
