package versions

/** Library versions registered while the app runs, next to those the components declare. */
class VersionRegistry {

    private val versions = HashSet<VersionComponent>()

    fun registerVersion(libraryName: String, version: String) {
        synchronized(versions) {
            versions.add(VersionComponent(libraryName, version))
        }
    }

    val registeredVersions: Set<VersionComponent>
        get() = synchronized(versions) { HashSet(versions) }

    companion object {
        /** The shared registry, made once by its first user. */
        @JvmField
        @Volatile
        var instance: VersionRegistry? = null
    }
}
