/*
 * Serves three roles in one class with no fields: a Firebase component factory that yields
 * FirebaseMessaging, a Retrofit converter that buffers response bodies in memory, and a provider
 * of RxJava schedulers. create reads components from the container and then hands construction to
 * the registrar's own FirebaseMessaging component. If no such component exists, first throws
 * NoSuchElementException; if its factory returns null, the !! throws. The companion holds two
 * separate objects of this class, and they share no state.
 */
package app.messaging

import com.google.android.datatransport.TransportFactory
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.heartbeatinfo.HeartBeatInfo
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.components.Qualified
import com.google.firebase.platforminfo.UserAgentPublisher
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import destination.TransportDestination
import encoding.PayloadEncoding
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import app.core.session.SessionStore

class MessagingComponentFactory : ComponentFactory<Any>, Converter<ResponseBody, ResponseBody>, BaseSchedulerProvider {
    override fun create(container: ComponentContainer): Any {
       val sessionStore = container.get(SessionStore::class.java)
       val instanceId = container.get(FirebaseInstanceId::class.java)
       val publisher = container.get(UserAgentPublisher::class.java)
       val heartBeatInfo = container.get(HeartBeatInfo::class.java)
       val installationsApi = container.get(FirebaseInstallationsApi::class.java)
       var transportFactory: TransportFactory? = container.get(TransportFactory::class.java)
       // Fall back when no transport is given or JSON payloads cannot be sent
       if (transportFactory == null ||
           !TransportDestination.supportedEncodings.contains(PayloadEncoding("json"))) {
           transportFactory = Actor()
       }
       // The messaging constructor is not public: the library's own registrar factory builds it from the
       // same container components.
       return FirebaseMessagingRegistrar().components
           .first { Qualified.unqualified(FirebaseMessaging::class.java) in it.providedInterfaces }
           .factory.create(container)!!
    }
    companion object{
        val instance = MessagingComponentFactory();
        val schedulerInstance = MessagingComponentFactory()
    }

    /**
     * Reads the whole body into a Buffer and returns a new body with the same content type and
     * declared length, which may be -1 when the length is unknown. The original is closed in
     * finally whether or not the read succeeds, so the copy stays readable after the connection is
     * released.
     */
    override fun convert(value: ResponseBody): ResponseBody {
        try {
            val buffer = Buffer();
            value.source().readAll(buffer)
            return ResponseBody.create(value.contentType(), value.contentLength(), buffer)
        }finally {
            value.close()
        }

    }

    /**
     * computation runs on RxJava's CPU-bound pool, io runs on its pool for blocking work, and ui
     * runs on the Android main thread.
     */
    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }

    override fun ui(): Scheduler {
       return AndroidSchedulers.mainThread()
    }
}
