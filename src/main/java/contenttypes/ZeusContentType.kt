package contenttypes

/**
 * Kind of variant-2 content an open screen shows, as published to listeners of the open content.
 */
enum class ZeusContentType {
    PAGE
}
