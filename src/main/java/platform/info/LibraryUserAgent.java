/*
 * Builds a user-agent string of name/version pairs. The set passed at construction is formatted
 * once. getUserAgent appends whatever LibraryVersion entries the registry holds at the time of the
 * call.
 */
package platform.info;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

import app.home2.ViewUtils;

public final class LibraryUserAgent implements UserAgentPublisher {
    public final String userAgent;
    public final VisitorRegistry visitorRegistry;

    public LibraryUserAgent(Set set, VisitorRegistry visitorRegistry) {
        userAgent = formatLibraryVersions(set);
        this.visitorRegistry = visitorRegistry;
    }

    /**
     * Joins entries as name/version, separated by single spaces with none at the end. Example:
     * entries a 1.0 and b 2 give a/1.0 b/2 in the set's iteration order; an empty set gives an
     * empty string.
     */
    public static String formatLibraryVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        VisitorRegistry visitorRegistry = this.visitorRegistry;
        Set visitors = visitorRegistry.getVisitors();
        String userAgent2 = this.userAgent;
        // With no registered entries the precomputed string is returned as is; otherwise a space
        // and the formatted registry entries are appended to it.
        if (visitors.isEmpty()) {
            return userAgent2;
        }
        return ViewUtils.newBuilderWith(userAgent2, ' ').append(formatLibraryVersions(visitorRegistry.getVisitors())).toString();
    }
}
