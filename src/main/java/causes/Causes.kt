package causes

import com.oblalin.aurora.commons.base.BaseCommonFragment

/** The failure as the error key the error views show (timeout, no connection, service down, or a generic one). */
fun Throwable.toCause(): Throwable = BaseCommonFragment.toNetworkError(this)
