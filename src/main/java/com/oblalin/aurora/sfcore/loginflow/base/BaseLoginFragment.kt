/*
 * Gives login fragments a lazily built, fragment-scoped LoginViewModel and a view cache that is
 * cleared when the view is destroyed.
 */
package com.oblalin.aurora.sfcore.loginflow.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.errors2.LoginViewModel

open class BaseLoginFragment:Fragment() {
    companion object {
        const val DEFAULT_CODE = 0
    }
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(
            this,
        ).get(LoginViewModel::class.java)
    }
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Final so that no subclass can skip clearing viewCache, which would otherwise keep views from
     * the destroyed hierarchy.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
