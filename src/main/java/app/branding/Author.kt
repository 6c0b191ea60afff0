package app.branding

/**
 * The font section of the branding values. No screen reads its settings, so it carries none; it
 * is kept so the section parses as an object when the server sends it.
 */
class Author
