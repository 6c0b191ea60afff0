// Stand-in for the Pendo SDK's extra matching conditions of a stored element (name to expected value).
package sdk.pendo.io.events;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConditionData {

    private final Map<String, String> conditions;

    public ConditionData(Map<String, String> conditions) {
        this.conditions = Collections.unmodifiableMap(new HashMap<>(conditions));
    }

    public Map<String, String> getConditions() {
        return conditions;
    }

    public boolean isEmpty() {
        return conditions.isEmpty();
    }
}
