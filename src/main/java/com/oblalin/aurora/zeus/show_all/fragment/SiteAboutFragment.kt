/*
 * Shows a site's About details by handing the SiteAbout parcelable from its arguments to the
 * layout binding.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblalin.aurora.commons.model.home.model.SiteAbout
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.databinding3.SiteAboutBinding

class SiteAboutFragment : BaseFragment() {

    private lateinit var binding: SiteAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SiteAboutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Without arguments, the binding's siteAbout is never set; with arguments but no
        // site_about_data key, getParcelable yields null and null is bound.
        arguments?.let {
            val siteAbout = it.getParcelable<SiteAbout>("site_about_data")
            binding.siteAbout = siteAbout
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
