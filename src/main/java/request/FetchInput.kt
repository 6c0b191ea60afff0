package request

import java.util.WeakHashMap

/**
 * What a list screen asks its repository for: the address, the parts sent with it, which kind of
 * fetch it is (compared with the people and profile request types) and, for the feed, its params.
 */
class FetchInput {
    var url: String? = null
    var multiPart: WeakHashMap<Any?, Any?>? = null
    var type: Enum<*>? = null
    var params: WeakHashMap<String, Any?>? = null
}
