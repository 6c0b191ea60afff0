/*
 * Binds one SiteAbout record, passed in the arguments under "site_about_data", straight into the
 * inflated layout. There is no view model or request, so the screen shows only what the caller
 * supplied.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.SiteAboutBinding
import com.oblalin.aurora.commons.model.home.model.SiteAbout
import com.oblalin.aurora.sfcore.utils.BaseFragment

class SiteAboutFragment : BaseFragment() {

    private var binding: SiteAboutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = SiteAboutBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner

        // Without arguments siteAbout is never set, and a missing key binds null.
        arguments?.let {
            val data = it.getParcelable<SiteAbout>("site_about_data")
            binding!!.siteAbout = data
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
