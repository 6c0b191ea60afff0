/*
 * Holds two nullable, mutable lists, one of links and one of apps, for a launch pad.
 */
package launchpad.model

data class LaunchPadResult(
    var listOfLinks: MutableList<ListOfLink>? = null,
    var listOfApps: MutableList<ListOfApp>? = null,
)
