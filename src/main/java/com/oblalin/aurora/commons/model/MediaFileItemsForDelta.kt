/*
 * Holds the details of one media file entry, with an optional UriFileDescriptor and thumbnail;
 * every constructor parameter has a default, so callers can pass any subset by name.
 */
package com.oblalin.aurora.commons.model

import com.oblalin.aurora.commons.model.feed.UriFileDescriptor

/**
 * Only name is a val; the other eight fields can be reassigned after construction, and data class
 * equality compares all nine.
 */
data class MediaFileItemsForDelta(var provider: String? = "file",
                                  var fileId: String? = "",
                                  var size: Int = 0,
                                  val name: String? = null,
                                  var type: String? = null,
                                  var version: Int = 0,
                                  var uriFileDescriptor: UriFileDescriptor? = null,
                                  var entryId: String? = null,
                                  var thumbnail: String? = null)
