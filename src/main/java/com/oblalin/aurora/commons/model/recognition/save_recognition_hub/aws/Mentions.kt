/*
 * Lists the user, site and topic strings a message mentions, under matching Gson keys; each list
 * starts empty rather than null.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws

import com.google.gson.annotations.SerializedName

data class Mentions(
    @SerializedName("users")
    var users: ArrayList<String> = arrayListOf(),
    @SerializedName("sites")
    var sites: ArrayList<String> =arrayListOf(),
    @SerializedName("topics")
    var topics: ArrayList<String> = arrayListOf()
)
