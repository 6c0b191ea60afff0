package gmsclient;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.Set;

/**
 * A Play services client that keeps its failure listener where the binding report can reach it,
 * and names the scopes it asks the remote service for.
 */
public abstract class RemoteServiceClient<T extends IInterface> extends BaseGmsClient<T> {

    /** Told when binding the remote service fails; may be null. */
    public final BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener;

    protected RemoteServiceClient(Context context, Looper looper, int serviceId,
                                  BaseGmsClient.BaseConnectionCallbacks connectionCallbacks,
                                  BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener,
                                  String realClientName) {
        super(context, looper, serviceId, connectionCallbacks, connectionFailedListener, realClientName);
        this.connectionFailedListener = connectionFailedListener;
    }

    /** The scopes the remote service is requested with. */
    public Set<Scope> getRequestedScopes() {
        return getScopes();
    }
}
