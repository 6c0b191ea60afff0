package app.pages

import app.share.BaseShareHandler

/**
 * Repository of a site page's detail: the page request goes out through the injected REST api ([restApi]); PageDetailCallback turns the reply into emitter events.
 */
class PageRepository : BaseShareHandler()
