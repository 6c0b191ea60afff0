/*
 * Calls TextViewHelper.runOnLifecycle with the fragment's view lifecycle and collects
 * downloadState through a kind-1 ContentStateCollector, which shows content by its content type.
 */
package app.externalfile

import app.text.TextViewHelper
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens.ExternalFileFragment

internal suspend fun launchEventFlow(fragment: ExternalFileFragment) {
    TextViewHelper.runOnLifecycle(fragment.viewLifecycleOwner.lifecycle) {
        fragment.viewModel.downloadState.collect(ContentStateCollector(fragment, 1))
    }
}
