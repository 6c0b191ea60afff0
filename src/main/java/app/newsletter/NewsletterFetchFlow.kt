package app.newsletter

import kotlinx.coroutines.flow.flow

class NewsletterFetchFlow(private val repository: NewsletterRepository, private val newsLetterId: String?) {
     /**
      * A cold flow: each collection sends the request with the signed-in org and people ids (as the
      * sign-in stores them; the session's copies are filled only at the next start), then emits
      * one handled response.
      */
     suspend operator fun invoke() =
        flow{
            emit(
                repository.handleNewsletterResponse(
                    repository.restService.getNewsLetter(
                        app.net.AppPreferences.getOrgIdFromEmail(),
                        newsLetterId,
                        app.net.AppPreferences.getPeopleId()
                    )
                )
            )
        }
}
