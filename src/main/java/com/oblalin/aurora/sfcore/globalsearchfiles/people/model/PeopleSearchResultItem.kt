/*
 * Gson model of one entry in a people search page, wrapping the person's list item together with
 * an item type string, and parcelable.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PeopleSearchResultItem(@SerializedName("item")
                                  @Expose
                                  var item: PeopleSearchListItem? = null,

                                  @SerializedName("itemType")
                                  @Expose
                                  var itemType: String? = null,

                                  var isLoaderUI: Boolean = false) : Parcelable
