// Stand-in for the Realtime Database's origin of an operation.
package com.google.firebase.database.core.operation;

public enum e_2 {
    User,
    Server
}
