/*
 * Carries two nullable, mutable lists, links and apps, whose toString labels them as Result.
 */
package app.analytics3

import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp

data class LinkAppResult(var listOfLinks: List<ListOfLink>? = null, var listOfApps: List<ListOfApp>? = null) {
    override fun toString(): String = "Result(listOfLinks=$listOfLinks, listOfApps=$listOfApps)"
}
