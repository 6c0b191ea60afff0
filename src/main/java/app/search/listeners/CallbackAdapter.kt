/*
 * Lets one object serve as a Predicate, an OnSuccessListener and two imported listener types, all
 * forwarding to one wrapped callback. In test and accept, the kind number fixed at construction
 * picks which imported static helper receives the value together with the callback. onSuccess
 * calls the callback directly, whatever the kind.
 */
package app.search.listeners

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Predicate
import sdk.pendo.io.actions.ActivationManager
import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.g9.m_2
import sdk.pendo.io.r5.j_2

class CallbackAdapter(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>
) : Predicate<Any>, OnSuccessListener<Any?>, sdk.pendo.io.r5.e_2<Any?>, j_2<Any> {
    override fun onSuccess(p0: Any?) {
        when (kind) {
            1 -> {
                callback(p0)
            }

            else -> {
                callback(p0)
            }
        }
    }

    override fun test(p0: Any): Boolean {
        return when (kind) {
            // Only kind 0 evaluates the callback here, and its result must be a Boolean or the
            // cast throws.
            0 -> callback(p0) as Boolean
            6 -> GuidesManager.c(p0, callback)
            5 -> GuidesManager.b(p0, callback)
            7 -> GuidesManager.i(p0, callback)
            8 -> GuidesManager.m(p0, callback)
            9 -> GuidesManager.k(p0, callback)
            11 -> sdk.pendo.io.e9.a_2.d(p0, callback)
            14 -> sdk.pendo.io.e9.a_2.a(p0, callback)
            15 -> m_2.a_2.c(p0, callback)
            17 -> sdk.pendo.io.j9.b_2.b(p0, callback)
            // Any kind not listed above, such as 1 or 3, reaches the final helper below.
            19 -> sdk.pendo.io.r8.b_2.a(p0, callback)
            else -> sdk.pendo.io.r8.b_2.d(p0, callback)
        }
    }

    /**
     * Kinds not listed here, including 0 and 1, go to the final helper.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            3 -> ActivationManager.b(p0, callback)
            4 -> ActivationManager.a(p0, callback)
            10 -> sdk.pendo.io.b_2.a(p0, callback)
            12 -> sdk.pendo.io.e9.a_2.c(p0, callback)
            13 -> sdk.pendo.io.e9.a_2.b(p0, callback)
            16 -> sdk.pendo.io.j8.d_2.c(p0, callback)
            18 -> sdk.pendo.io.j9.b_2.a(p0, callback)
            20 -> sdk.pendo.io.r8.b_2.g(p0, callback)
            else -> sdk.pendo.io.r8.b_2.f(p0, callback)
        }
    }
}
