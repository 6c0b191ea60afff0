package app.di

/** The checks the hand-written providers run on what they provide. */
object ProvisionChecks {

    /** [instance] itself; a provider that produced null fails here rather than at the injection site. */
    @JvmStatic
    fun <T> checkProvided(instance: T?): T =
        instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
