package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Message;

/**
 * Main-looper message callback of a lock owner: a message sent for the owner (its {@code obj}) is
 * taken as handled, as the owner acts on its lock rather than on messages; any other message goes
 * on to the handler's own handling.
 */
public class b_2 implements Handler.Callback {
    private final Object owner;

    public b_2(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return message.obj != null && message.obj == owner;
    }
}
