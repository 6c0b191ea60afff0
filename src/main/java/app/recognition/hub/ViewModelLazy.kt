/*
 * Lazily supplies one of two view models for NominateColleagueFragment, both built from its
 * viewModelFactory.
 */
package app.recognition.hub

import app.recognition.hub2.NominateColleagueViewModel
import com.oblalin.aurora.sfcore.recognition_hub.fragments.NominateColleagueFragment
import content.report.ReportViewModel
import viewmodel.ViewModelHelper

class ViewModelLazy(
    private val fragment: NominateColleagueFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        // Kind 0 resolves ReportViewModel through the fragment helper. Other kinds get
        // NominateColleagueViewModel through the activity helper.
        0 -> ViewModelHelper.getFragmentViewModel(fragment, fragment.viewModelFactory, ReportViewModel::class)
        else -> ViewModelHelper.getActivityViewModel(fragment, fragment.viewModelFactory, NominateColleagueViewModel::class)
    }
}
