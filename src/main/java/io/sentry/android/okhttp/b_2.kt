/*
 * Serves two captured values by variant: variant 0 records a request body size on a Breadcrumb and
 * returns Unit, while any other compares a PeopleItem's peopleId with the argument's and returns
 * that Boolean.
 */
package io.sentry.android.okhttp

import com.oblalin.aurora.commons.model.people.PeopleItem

import io.sentry.Breadcrumb

class b_2(
    @JvmField val Y: Any?,
    @JvmField val X: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (X) {
        0 -> {
            val longValue = (p1 as Number).toLong()
            (Y as Breadcrumb).setData("request_body_size", longValue)
            Unit
        }
        else -> {
            // Matches the captured person against the given one by id.
            val item = p1 as PeopleItem?
            (Y as PeopleItem).peopleId == item?.peopleId
        }
    }
}
