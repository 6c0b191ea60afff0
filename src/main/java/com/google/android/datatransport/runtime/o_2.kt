package com.google.android.datatransport.runtime

/**
 * Process-wide marker object the app keeps as singletons, one per kind (the int passed when it is
 * created); the kind tells which owner holds it.
 */
class o_2(@JvmField val kind: Int)
