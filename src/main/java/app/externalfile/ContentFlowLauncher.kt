/*
 * Calls TextViewHelper.runOnLifecycle with the fragment's view lifecycle and collects loadState
 * inside it through a kind-0 ContentStateCollector, which opens a returned URL.
 */
package app.externalfile

import app.text.TextViewHelper
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens.ExternalFileFragment

internal suspend fun launchContentFlow(fragment: ExternalFileFragment) {
    TextViewHelper.runOnLifecycle(fragment.viewLifecycleOwner.lifecycle) {
        fragment.viewModel.loadState.collect(ContentStateCollector(fragment, 0))
    }
}
