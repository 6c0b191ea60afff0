package app.awards2

import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.sfcore.model.feed.FeedPost

/** The server's answer to creating a post: the created feed post in the common response envelope. */
typealias PostCreateResponse = BaseResponse<FeedPost>
