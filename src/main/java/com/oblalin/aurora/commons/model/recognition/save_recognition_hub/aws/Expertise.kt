/*
 * Holds an expertise's id and name, both null by default.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws

data class Expertise(
    val id: String? = null,
    val name: String? = null
)
