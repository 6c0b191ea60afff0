package versions

/** One library's name and version, as the components of the app report them. */
data class VersionComponent(val libraryName: String, val version: String)
