// Stand-in for A/B testing's component registrar: builds the A/B testing component from a component container.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {

    private AbtRegistrar() {
    }

    /** The A/B testing component for a container: its app context and its (optional) analytics connector. */
    public static AbtComponent _lambda$getComponents$0(ComponentContainer container) {
        return new AbtComponent(container.get(Context.class), container.getProvider(AnalyticsConnector.class));
    }
}
