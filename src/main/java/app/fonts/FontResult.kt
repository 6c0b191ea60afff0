package app.fonts

import android.graphics.Typeface

/** The outcome of a downloadable-font request: [resultCode] 0 with the loaded [typeface], or a failure code. */
class FontResult(@JvmField val typeface: Typeface?, @JvmField val resultCode: Int)
