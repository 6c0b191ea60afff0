/*
 * Wraps a nullable list of people ids.
 */
package com.oblalin.aurora.commons.model.people

data class PeopleIdList(
    var peopleIds: List<String>? = null
) {
    override fun toString(): String = "PeopleIdList(peopleIds=$peopleIds)"
}
