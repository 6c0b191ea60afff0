// Stand-in for the colour of a red-black tree node.
package com.google.firebase.database.collection;

public enum i_2 {
    RED,
    BLACK
}
