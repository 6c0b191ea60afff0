package moderation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.h0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moderation2.ContentRepository

/**
 * Toxicity check of text about to be posted; [toxicityLiveData] receives each stage (loading,
 * then the verdict or an error) so the screen can submit or show the moderation dialog.
 */
class ContentModerationViewModel(private val repository: ContentRepository) : ViewModel() {

    val toxicityLiveData: h0_2<Any?> = h0_2()

    fun checkToxicity(text: String) {
        viewModelScope.launch {
            repository.checkToxicity(text).collect { toxicityLiveData.m(it) }
        }
    }
}
