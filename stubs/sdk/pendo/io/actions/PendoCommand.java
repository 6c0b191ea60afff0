// Stand-in for the Pendo SDK's guide command: an action name with its parameters.
package sdk.pendo.io.actions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PendoCommand {

    public final String action;
    public final String sourceId;
    public final Map<String, Object> parameters;

    public PendoCommand(String action, String sourceId, Map<String, Object> parameters) {
        this.action = action;
        this.sourceId = sourceId;
        this.parameters = parameters == null ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(parameters));
    }

    @Override
    public String toString() {
        return action + "@" + sourceId + parameters;
    }
}
