package translation

/** Whether the user has used content translation in this session. */
object TranslationState {

    @Volatile
    private var used = false

    @JvmStatic fun getInstance(): TranslationState = this

    @JvmStatic fun setUsed(value: Boolean) {
        used = value
    }

    @JvmStatic fun isUsed(): Boolean = used
}
