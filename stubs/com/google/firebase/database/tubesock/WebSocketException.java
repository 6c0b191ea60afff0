// Stand-in for the Firebase Realtime Database web socket's failure (com.google.firebase.database.tubesock).
package com.google.firebase.database.tubesock;

public class WebSocketException extends RuntimeException {

    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable cause) {
        super(message, cause);
    }
}
