// Stand-in for the Realtime Database's view: one query at a location and the data cached for it.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.k_2;

public final class i_2 {

    public final h_2 a;
    public Node cache = k_2.Y;

    public i_2(h_2 query) {
        a = query;
    }
}
