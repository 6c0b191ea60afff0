package app.data

import app.collections.ListUtils

/**
 * Firebase token fetch handler
 */
class FirebaseTokenFetch(
    private val tokenRef: kotlin.jvm.internal.Ref.ObjectRef<String?>
) {
    
    suspend fun run() {
        val result = com.google.firebase.iid.FirebaseInstanceId.getInstance().instanceId
        // Suspends until the instance id task completes, then stores its token in the shared
        // reference.
        tokenRef.element = ListUtils.await(result).getToken()
    }
}
