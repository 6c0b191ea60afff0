/*
 * Waits for the Firebase instance id task and writes its token into the caller's shared reference,
 * replacing any earlier value.
 */
package app.util2

import app.coroutines.CoroutineLauncher
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import kotlin.jvm.internal.Ref

suspend fun fetchToken(tokenRef: Ref.ObjectRef<String>) {
    val task = FirebaseInstanceId.getInstance().instanceId
    val tokenResult = CoroutineLauncher.awaitTask(task)
    tokenRef.element = (tokenResult as InstanceIdResult).token
}
