// Stand-in for the Realtime Database's query as a view holds it: a location and its parameters.
package com.google.firebase.database.core.view;

public final class h_2 {

    public final com.google.firebase.database.core.h_2 a;
    public final QueryParams b;

    public h_2(com.google.firebase.database.core.h_2 path, QueryParams params) {
        a = path;
        b = params == null ? QueryParams.DEFAULT : params;
    }
}
