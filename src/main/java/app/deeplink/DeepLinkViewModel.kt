/*
 * Holds the repository and a state flow that starts as Resource.NoData.
 */
package app.deeplink

import androidx.lifecycle.ViewModel
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow

class DeepLinkViewModel (val repository: DeepLinkRepository): ViewModel() {

    val state = MutableStateFlow<Resource<*>>(Resource.NoData())
}
