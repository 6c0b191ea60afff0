/*
 * Builds an award post body that Gson writes under the keys instanceId, recipients,
 * companyValueIds, message and expertise.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.Expertise
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Message

/**
 * Every field is a var with a null default, so a caller can start from an empty instance and fill
 * it step by step.
 */
data class NominationAwardPostRequest(

    @field:SerializedName("instanceId")
    var instanceId: String? = null,
    @field:SerializedName("recipients")
    var recipients: List<WinnersItem>?=null,

    @field:SerializedName("companyValueIds")
    var companyValueIds: List<String>? = null,

    @field:SerializedName("message")
    var message: Message? = null,

    @field:SerializedName("expertise")
    var expertise: List<Expertise>?=null
)
