package app.model

/**
 * What a feature load asks for: the kind of data (type), the record or page it is for (key) and any
 * further request parameters (extra). The loader factory passes the three to the repository's load.
 */
class LoadParams(
    @JvmField var type: String? = null,
    @JvmField var key: String? = null,
    @JvmField var extra: Map<String, Any?>? = null
)
