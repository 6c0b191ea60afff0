package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

/**
 * The "was this useful" block of a content item's detail reply; the screens do not read its
 * contents.
 */
public final class RatingInfo {
}
