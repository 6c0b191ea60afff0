package recognition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The recognition settings of the organisation: whether expertise is on, and the company-value mode. */
class RecognitionConfigViewModel : ViewModel() {
    val expertiseEnabled = MutableLiveData<Boolean>()
    val companyValueMode = MutableLiveData<String>()

    /** Without a config the optional parts stay off: no expertise and no company-value mode. */
    fun onConfigError() {
        expertiseEnabled.value = false
        companyValueMode.value = ""
    }
}
