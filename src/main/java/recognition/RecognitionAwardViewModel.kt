package recognition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.recognition.remote.RecognitionRepository
import com.oblalin.aurora.commons.model.recognition.TalteVan

/**
 * The award of a recognition post whose feed item came without it: the reply screen asks for it
 * by the post's recognition award id and draws it once [awardData] has it.
 */
class RecognitionAwardViewModel(val repository: RecognitionRepository) : ViewModel() {

    /** The award last fetched; stays unchanged when a fetch fails. */
    val awardData = MutableLiveData<TalteVan?>()

    /** Fetches the award [awardId] and publishes it on [awardData] when the reply has one. */
    suspend fun fetchAward(awardId: String?) {
        if (awardId == null) return
        try {
            val response = repository.restService.getAwardById(awardId)
            val award = response.body()
            if (response.isSuccessful && award != null) {
                awardData.postValue(award)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
