/*
 * An id and name pair that Gson maps by its property names, since it has no annotations.
 */
package com.oblalin.aurora.commons.model.recognition.save_recognition.aws

data class Expertise(val id: String? = null, val name: String? = null)
