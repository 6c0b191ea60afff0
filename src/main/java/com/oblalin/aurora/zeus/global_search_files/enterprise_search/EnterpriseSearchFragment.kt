/*
 * Shows an enterprise search screen that, in the code here, holds only a spinning progress bar
 * tinted in the brand color.
 */
package com.oblalin.aurora.zeus.global_search_files.enterprise_search

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.net.AppPreferences
import app.databinding4.ProgressBindingBase as FragmentEnterpriseSearchBinding

class EnterpriseSearchFragment :
    BaseFragment() {

    private lateinit var binding: FragmentEnterpriseSearchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enterprise_search, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One state list is reused for all three tints, so the bar shows the same brand color
        // whatever state it is in.
        val brandColor = ColorStateList.valueOf(AppPreferences.getBrandColor())
        binding.progressBar.progressTintList = brandColor
        binding.progressBar.backgroundTintList = brandColor
        binding.progressBar.indeterminateTintList = brandColor
        binding.progressBar.isIndeterminate = true
    }

}
