/*
 * Text checks forwarded to StringUtils, usable as top-level calls or as an extension on nullable
 * text.
 */
package utils

import strings.StringUtils

fun hasValue(value: CharSequence?): Boolean = StringUtils.hasValue(value)

fun isNotNullOrEmpty(value: CharSequence?): Boolean = StringUtils.isNotNullOrEmpty(value)

fun CharSequence?.isStringNotEmpty(): Boolean = StringUtils.isNotEmpty(this)
