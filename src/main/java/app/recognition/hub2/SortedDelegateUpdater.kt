package app.recognition.hub2

import android.os.Build
import androidx.core.os.j_2
import app.awareness.PredicateAdapter
import app.recognition.hub.ScreenActionLambda
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem

suspend fun RecognitionComposeViewModel.updateSortedDelegates(result: DelegateItem) {
    // The list is updated in place, so the same instance is written back below.
    val arrayList = delegateListState.value as ArrayList<DelegateItem>?
    if (Build.VERSION.SDK_INT >= 24 && arrayList != null) {
        j_2.w(arrayList, PredicateAdapter<DelegateItem?>(5) { ScreenActionLambda(result, 1).invoke(it) as Boolean })
    }
    this.attachState.value = result
    this.delegateListState.value = arrayList
    // The updated delegate is posted last, after the attached delegate and list are in place.
    this.delegateState.value = result
}

/** The launchable form of [updateSortedDelegates]: attaches [result] on [viewModel]. */
class SortedDelegateUpdater(
    private val viewModel: RecognitionComposeViewModel,
    private val result: DelegateItem
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.updateSortedDelegates(result)
    }
}
