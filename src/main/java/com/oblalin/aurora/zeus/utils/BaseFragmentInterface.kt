/*
 * Declares refeshScreen, which BaseFragment implements with an empty body.
 */
package com.oblalin.aurora.zeus.utils

interface BaseFragmentInterface {
    fun refeshScreen()
}
