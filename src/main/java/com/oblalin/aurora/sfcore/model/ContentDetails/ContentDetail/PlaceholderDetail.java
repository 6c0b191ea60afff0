/*
 * Empty final class with no fields, methods or state.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

public final class PlaceholderDetail {
}
