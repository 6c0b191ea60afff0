// Stand-in for the Realtime Database's tree of pending transaction values.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.snapshot.Node;

public final class i_2 extends Tree<Node> {
}
