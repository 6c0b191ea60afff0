package theme

/** The brand colour as a colour int. */
fun getBrandColorInt(): Int = ThemeUtils.getBrandColor()
