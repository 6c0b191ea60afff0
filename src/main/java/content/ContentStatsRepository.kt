package content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.share.BaseShareHandler
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.WeakHashMap

/**
 * Repository of a content's stats, shared through instance: the request's map is sent as the
 * "data" JSON, and the reply (or the failure) is posted to the LiveData returned for that request.
 */
class ContentStatsRepository : BaseShareHandler() {

    override fun createRequest(str: String?, weakHashMap: WeakHashMap<String, Any>?): LiveData<*> {
        val result = MutableLiveData<Any?>()
        val data = JSONObject((weakHashMap ?: WeakHashMap<String, Any>()) as Map<*, *>).toString()
        restApi.getContentStats(data)
            .subscribeOn(Schedulers.io())
            .subscribe({ result.postValue(it) }, { result.postValue(it) })
        return result
    }

    companion object {
        @JvmField
        var instance: ContentStatsRepository? = null
    }
}
