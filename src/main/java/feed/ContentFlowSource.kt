package feed

/** Tells feeds that the content item [contentId] was read (or seen), so its row updates. */
class ContentFlowSource(var contentId: String? = null)
