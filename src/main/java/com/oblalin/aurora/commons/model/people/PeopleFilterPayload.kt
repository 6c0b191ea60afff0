/*
 * Builds a people search request whose fields Gson writes under the given JSON keys.
 */
package com.oblalin.aurora.commons.model.people

import com.google.gson.annotations.SerializedName

/**
 * Gson skips null fields by default, so any field left unset is absent from the sent JSON.
 */
class PeopleFilterPayload(
    @SerializedName("size")
    val size: Int?=null,

    @SerializedName("term")
    val term: String?=null,

    @SerializedName("nextPageToken")
    val nextPageToken: Int?=null,

    @SerializedName("columnName")
    val columnName: String?=null

    )
