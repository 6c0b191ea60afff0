package app.carousel2

import app.api.QueryParams
import app.share.BaseShareHandler
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselResponse
import com.oblalin.aurora.commons.model.SimpplrModel
import io.reactivex.Observable

class ModelRequester : BaseShareHandler() {

    fun fetchModel(requestModel: QueryParams): Observable<SimpplrModel> {
        // The request is enqueued only when the Observable is subscribed, once per subscriber.
        return Observable.create<SimpplrModel> { subscriber ->
            createCall(requestModel).enqueue(ResponseCallback(this, subscriber))
        }
    }

    companion object{
        /**
         * Shared nullable slots; the code here neither sets nor clears them.
         */
        @JvmField var primaryInstance : ModelRequester? = null
        var secondaryInstance : ModelRequester? = null
    }
}
