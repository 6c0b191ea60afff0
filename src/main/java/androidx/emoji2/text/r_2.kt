package androidx.emoji2.text

import app.orgchart3.OrganizationChild
import app.orgchart3.OrganizationUserEntity

/**
 * One level of the org chart: the people shown on it ([d]), the children of its selected person
 * ([c]), the people id of the level above ([b], set by [g]) and whether a level above can still be
 * loaded (set by [f]). [variant] is the app variant that built it (1 or 2).
 */
class r_2(val variant: Int) {
    private val levelPeople = ArrayList<OrganizationChild>()
    private val children = ArrayList<OrganizationChild>()
    private var parentPeopleId: String? = null
    private var hasParent = false

    /** The level above: its person and that person's siblings; null when none came with the chart. */
    @JvmField
    var e: OrganizationUserEntity? = null

    /** The people shown on this level. */
    fun d(): ArrayList<OrganizationChild> = levelPeople

    /** The children of this level's selected person. */
    fun c(): ArrayList<OrganizationChild> = children

    /** The people id of the level above, or null when none is known. */
    fun b(): String? = parentPeopleId

    fun g(peopleId: String?) {
        parentPeopleId = peopleId
    }

    /** Records whether a level above this one can be loaded. */
    fun f(hasParent: Boolean) {
        this.hasParent = hasParent
    }

    /** Whether a level above this one can be loaded (as [f] recorded it). */
    fun hasParent(): Boolean = hasParent
}
