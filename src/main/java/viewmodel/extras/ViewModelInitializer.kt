/*
 * Pairs a class object with an untyped one-argument function, both read-only.
 */
package viewmodel.extras

class ViewModelInitializer(
    val clazz: Class<*>,
    val initializer: Function1<*, *>
)
