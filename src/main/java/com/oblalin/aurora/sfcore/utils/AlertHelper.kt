/*
 * Declares a nested callback that receives an ok flag and optional data.
 */
package com.oblalin.aurora.sfcore.utils

interface AlertHelper {

    interface AlertCallback {
        fun action(isOk: Boolean, data: Any?)
    }
}
