/*
 * Wraps one mutable, non-null email, without Gson annotations or Parcelable support.
 */
package com.oblalin.aurora.commons.model.garlanix

data class GarlanixToken(
    var email : String
)
