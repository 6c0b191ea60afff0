/*
 * Inflates the enterprise search layout and turns its progress bar into a spinning, brand-colored
 * indicator. The view is created in onCreateView and tinted in onViewCreated, after the binding
 * exists.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.enterprise_search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.state.SharedPreferencesManager
import app.databinding2.ProgressBaseBinding
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment

class EnterpriseSearchFragment : BaseFragment() {
    lateinit var binding: ProgressBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(
            inflater, container, savedInstanceState
        )
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.sf_fragment_enterprise_search, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One brand color fills the progress, background and indeterminate tints, so every part of
        // the bar shows the same color.
        val colorStateList =
            ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        binding.progressBar.progressTintList = colorStateList
        binding.progressBar.backgroundTintList = colorStateList
        binding.progressBar.indeterminateTintList = colorStateList
        binding.progressBar.isIndeterminate = true
    }

}
