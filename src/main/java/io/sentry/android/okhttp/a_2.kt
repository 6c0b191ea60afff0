package io.sentry.android.okhttp

import io.sentry.Breadcrumb

class a_2(
    @JvmField val Y: Breadcrumb,
    // Picks the merged callback; every variant records the response body size.
    @JvmField val X: Int,
) : Function1<Any?, Unit> {
    /**
     * Records the response body size in bytes on the captured Y under the key
     * "response_body_size".
     */
    fun a(l: Long) {
        Y.setData("response_body_size", l)
    }

    /**
     * The argument must be a Number; a null or non-number throws here.
     */
    override fun invoke(p1: Any?) = a((p1 as Number).toLong())
}
