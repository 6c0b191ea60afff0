package app.data

import kotlinx.coroutines.CoroutineScope
import app.collections.ListUtils

/**
 * Firebase token fetch handler
 */
class FirebaseTokenFetch(
    private val tokenRef: kotlin.jvm.internal.Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {
    /** The form callers pass as a coroutine body, with its unused continuation slot. */
    constructor(tokenRef: kotlin.jvm.internal.Ref.ObjectRef<String>, continuation: Any?) : this(tokenRef)

    override suspend fun invoke(scope: CoroutineScope) = run()

    
    suspend fun run() {
        val result = com.google.firebase.iid.FirebaseInstanceId.getInstance().instanceId
        // Suspends until the instance id task completes, then stores its token in the shared
        // reference.
        tokenRef.element = ListUtils.await(result).getToken()
    }
}
