package shared

import app.util3.CoroutineLauncher
import com.google.firebase.database.snapshot.Node
import com.google.firebase.database.snapshot.j_2
import com.google.firebase.database.snapshot.k_2
import com.google.firebase.database.snapshot.r_2
import com.google.firebase.database.snapshot.z_2
import nodes.NodeParseException
import java.util.Locale

/** Small helpers shared by the analytics and snapshot-parsing code. */
object SharedUtils {

    /** The analytics event name for a constant key: the key in lower case (e.g. "event_email_link"). */
    @JvmStatic
    fun eventName(key: String): String = key.lowercase(Locale.ENGLISH)

    /**
     * Parses a ".priority" value: empty, a number (whole numbers become decimals) or a string;
     * anything else is rejected. [path] only names the node in the error.
     */
    @JvmStatic
    fun parsePriority(path: Any?, value: Any?): Node {
        var priority = CoroutineLauncher.nodeFromJson(value)
        if (priority is r_2) {
            priority = j_2((priority.getValue() as Long).toDouble(), k_2.Y)
        }
        if (!priority.isEmpty() && priority !is j_2 && priority !is z_2) {
            val where = if (path != null) " at $path" else ""
            throw NodeParseException("Invalid Firebase priority$where: must be empty, a number or a string")
        }
        return priority
    }
}
