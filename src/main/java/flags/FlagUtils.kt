package flags

/** Reading optional feature flags. */
object FlagUtils {
    /** The flag's value, or [defaultValue] when the flag is not set. */
    @JvmStatic
    fun isFlagEnabled(flag: Boolean?, defaultValue: Boolean): Boolean = flag ?: defaultValue
}
