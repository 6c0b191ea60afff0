/*
 * Declares a final subclass of NetworkErrorMapper with no members.
 */
package approval;

import app.share.NetworkErrorMapper;

public final class SiteDashboardBase extends NetworkErrorMapper {
}
