/*
 * Gathers the fields of a recognition to save: award, giver, post, recipients, company value ids
 * and expertise. Every field is mutable and nullable.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition.aws

import com.google.gson.annotations.SerializedName

/**
 * companyValueIds and expertise have no SerializedName, so Gson uses the property names as keys;
 * under default Gson settings, null fields are left out of the JSON.
 */
data class SaveRecognition (@SerializedName("awardId")
                            var awardId: String? = null,

                            @SerializedName("giver")
                            var giver: Giver? = null,

                            @SerializedName("postId")
                            var postId: String? = null,

                            @SerializedName("recipients")
                            var recipients: List<Recipient>? = null,

                            var companyValueIds: ArrayList<String>? = null,
                            var expertise: ArrayList<Expertise>? = null)
