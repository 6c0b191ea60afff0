package com.oblalin.aurora.commons.callback

import android.os.Bundle

interface IFragmentToActivityCallback {
    /**
     * Host activity callbacks; the bundles may be null.
     */
    fun openWriteQuesFragment(bundle: Bundle?)
    fun openTeltaVanFragment()
    fun setActivityTitle(title:String)
    fun sendActivityResult(bundle: Bundle?)
}
