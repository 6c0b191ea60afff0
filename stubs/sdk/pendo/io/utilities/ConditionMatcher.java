// Stand-in for the Pendo SDK's condition check.
package sdk.pendo.io.utilities;

import sdk.pendo.io.events.ConditionData;

public final class ConditionMatcher {

    private ConditionMatcher() {
    }

    public static boolean hasConditions(ConditionData data) {
        return data != null && !data.isEmpty();
    }
}
