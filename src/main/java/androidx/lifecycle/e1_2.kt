package androidx.lifecycle

/** Default creation of a factory given creation extras: the extras are not needed, so it creates by class. */
object e1_2 {
    @JvmStatic
    fun <T : ViewModel> b(factory: ViewModelProvider.Factory, modelClass: Class<T>, extras: Any?): T =
        factory.create(modelClass)
}
