package sfsession

/** The first app variant's session roles. */
object SfSession {

    @JvmStatic fun getInstance(): SfSession = this

    @JvmStatic fun isAppManager(): Boolean = session.Session.isAppManager()

    @JvmStatic fun canManageSites(): Boolean = session.Session.canManageSites()
}
