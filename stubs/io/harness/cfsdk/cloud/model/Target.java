// Stand-in for the Harness SDK's evaluation target.
package io.harness.cfsdk.cloud.model;

import java.util.HashMap;
import java.util.Map;

public class Target {

    public final Map<String, Object> attributes = new HashMap<>();
    private String identifier;

    public Target identifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public String getIdentifier() {
        return identifier;
    }
}
