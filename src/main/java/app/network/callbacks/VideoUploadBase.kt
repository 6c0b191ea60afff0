/*
 * Chooses the source for an upload by whether the stored access token stays valid for at least
 * another hour.
 */
package app.network.callbacks

import app.base.ApiTask
import app.recognition.hub.DispatchingCallback
import com.google.firebase.concurrent.l
import com.google.firebase.crashlytics.internal.common.g_2
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

abstract class VideoUploadBase : ApiTask() {

    fun createUploadObservable() : Observable<Any> {
        var accessTokenValid = false;
        if(g_2.w?.result?.accessToken?.ks != null){
            var expiery =g_2.w?.result?.accessToken?.expiry?:0L
            // Expiry is in seconds, and a missing expiry counts as 0. A token expiring in 30
            // minutes fails the one-hour margin and takes the DispatchingCallback source.
            var tokenExpiryTime = TimeUnit.SECONDS.toMillis(1) * expiery;
            var oneHourFromCurrentTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
            accessTokenValid = tokenExpiryTime > oneHourFromCurrentTime;
        }

        if(accessTokenValid){
            return  Observable.create(l(23))
        }else{
            return  Observable.create<Any>(DispatchingCallback(this, 9))
        }
    }
}
