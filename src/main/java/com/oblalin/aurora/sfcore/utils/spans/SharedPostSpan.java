package com.oblalin.aurora.sfcore.utils.spans;

import app.mention.NavigationEvent;

/**
 * Links inside a shared post (a person, site, content or feed item named in it).
 */
public final class SharedPostSpan {

    private SharedPostSpan() {
    }

    /** Opens what a tapped link in a shared post points at. */
    public interface SharedSpanClickInterface {
        void onSharedPostClick(NavigationEvent event);
    }
}
