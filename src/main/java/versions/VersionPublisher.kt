package versions

import com.google.firebase.platforminfo.UserAgentPublisher

/**
 * The user agent made of the library versions: "name/version" pairs separated by spaces, those of
 * the components first, then those registered at run time.
 */
class VersionPublisher(
    components: Set<VersionComponent>,
    private val registry: VersionRegistry?
) : UserAgentPublisher {

    private val componentAgent = toUserAgent(components)

    override fun getUserAgent(): String {
        val registered = registry?.registeredVersions.orEmpty()
        if (registered.isEmpty()) return componentAgent
        return componentAgent + " " + toUserAgent(registered)
    }

    private fun toUserAgent(versions: Set<VersionComponent>): String =
        versions.joinToString(" ") { it.libraryName + "/" + it.version }
}
