package com.oblalin.aurora.sfcore.utils

import android.util.Base64

/** The string, or "" for null. */
fun String?.asNonNullString(): String = this ?: ""

/** The string's UTF-8 bytes in Base64 (no line breaks), so it can travel as one argument. */
fun String.toBase64(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/** The text a [toBase64] string was made from. */
fun String.fromBase64(): String = String(Base64.decode(this, Base64.NO_WRAP), Charsets.UTF_8)
