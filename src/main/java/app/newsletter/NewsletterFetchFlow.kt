package app.newsletter

import app.core.session.SessionUtils
import kotlinx.coroutines.flow.flow

class NewsletterFetchFlow(private val repository: NewsletterRepository, private val newsLetterId: String?) {
     /**
      * A cold flow: each collection sends the request with the session's current org and people
      * ids, then emits one handled response.
      */
     suspend operator fun invoke() =
        flow{
            emit(
                repository.handleNewsletterResponse(
                    repository.restService.getNewsLetter(
                        SessionUtils.getOrgId(),
                        newsLetterId,
                        SessionUtils.getPeopleId()
                    )
                )
            )
        }
}
