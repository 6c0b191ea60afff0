package app.launchpad3

import androidx.lifecycle.MutableLiveData

import app.factory.ViewState

import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp

import error.ErrorViewModel

internal class LaunchpadViewModel(val launchpadRepository: ViewState) : ErrorViewModel(launchpadRepository) {

    /**
     * Holds no list until apps are first loaded, so readers must handle null.
     */
    val appsLiveData = MutableLiveData<ArrayList<ListOfApp>>()
}
