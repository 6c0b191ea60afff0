/*
 * Hands the value of source.a() to builder.j, then passes result to PerfBuilders.process.
 */
package app.home2

import com.google.android.gms.internal.firebase_perf.d0_2
import com.google.android.gms.internal.firebase_perf.q0_2
import perf.PerfBuilders

fun bindTaskResult(source: q0_2, builder: d0_2, result: d0_2) {
    builder.j(source.a())
    PerfBuilders.process(result)
}
