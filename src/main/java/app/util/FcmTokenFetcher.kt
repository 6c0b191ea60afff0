/*
 * Suspends until the instance-id task finishes; a failed task makes await throw.
 */
package app.util

import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.tasks.await
import kotlin.jvm.internal.Ref

suspend fun fetchFcmToken(fcmToken: Ref.ObjectRef<String?>) {
    val token = FirebaseInstanceId.getInstance().instanceId
    // The token is written into the caller's ref, and on failure the ref keeps its old value.
    fcmToken.element = token.await().token
}
