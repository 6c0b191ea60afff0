package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

/**
 * `EmptyContentDetail` model class
 */
public final class EmptyContentDetail {
}
