package app.sitedashboard

import app.share.BaseShareHandler

/**
 * Repository of a site's dashboard: the dashboard, its carousel and its content list go out through the injected REST api ([restApi]); SiteDashboardCallback turns each reply into emitter events.
 */
class SiteDashboardRepository : BaseShareHandler()
