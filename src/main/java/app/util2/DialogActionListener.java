/*
 * Runs a dialog button's action, chosen by a code fixed at construction; most codes only dismiss.
 * Code 0 dismisses and then posts through the callback, and code 2 does nothing. Codes 5 and 7
 * pass "discard" to the callback without dismissing here. Code 8 dismisses, contacts the server
 * when online, and closes the live socket. For codes 0, 5 and 7, callback.callback must be a
 * CallBackDialogUtil.
 */
package app.util2;

import android.content.DialogInterface;

import com.oblalin.aurora.commons.utils.CallBackDialogUtil;

import app.content.callbacks.ResponseCallback;
import app.content.callbacks.SyncServerOperations;
import app.socket.SocketManager;
import okhttp3.WebSocket;
import util.AppUtils;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int action;
    public final FeedDialogHelper callback;

    public DialogActionListener(FeedDialogHelper callback, int type) {
        this.action = type;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {

            case 0:
                dialog.dismiss();
                ((CallBackDialogUtil) callback.callback).postFromDialogCallback();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                break;

            case 3:
                dialog.dismiss();
                break;

            case 4:
                dialog.dismiss();
                break;

            case 5:
                ((CallBackDialogUtil) callback.callback).ok("discard");
                break;

            case 6:
                dialog.dismiss();
                break;

            case 7:
                ((CallBackDialogUtil) callback.callback).ok("discard");
                break;

            case 8: {
                dialog.dismiss();
                // Offline, only value 1 is posted and the server is not called; the socket below
                // is closed either way.
                if (AppUtils.isNetworkAvailable()) {
                    AppUtils.postLiveDataValue(4);
                    SyncServerOperations operations = SyncServerOperations.getInstance();
                    AppUtils.postLiveDataValue(3);
                    // The invalidation request runs asynchronously; its result goes to a
                    // ResponseCallback built with the operations object and 0.
                    operations.api.invalidateAccessToken().enqueue(new ResponseCallback(operations, 0));
                } else {
                    AppUtils.postLiveDataValue(1);
                }
                // Close the live socket connection
                SocketManager socketManager = kotlinx.coroutines.b0_2.J;
                // Close code 1000 is the WebSocket normal closure. Socket and listener are cleared
                // even when no socket was open, and any exception is only printed.
                try {
                    WebSocket webSocket = socketManager.getWebSocket();
                    if (webSocket != null) {
                        webSocket.close(1000, null);
                    }
                    socketManager.setWebSocket(null);
                    socketManager.setListener(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 9:
                dialog.dismiss();
                break;

            case 10:
                dialog.dismiss();
                break;

            case 11:
                dialog.dismiss();
                break;

            case 12:
                dialog.dismiss();
                break;

            // cancel, unlike dismiss, also fires the dialog's cancel listener if one is set.
            case 13:
                dialog.cancel();
                break;

            case 14:
                dialog.dismiss();
                break;

            case 15:
                dialog.dismiss();
                break;

            case 16:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
