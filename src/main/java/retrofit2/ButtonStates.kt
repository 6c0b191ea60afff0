package retrofit2

import android.view.View

/** Enables the button and shows it in the brand colour. */
fun View.makeEnabled() = a_2.k(this)

/** Disables the button and dims it. */
fun View.makeDisabled() = a_2.j(this)
