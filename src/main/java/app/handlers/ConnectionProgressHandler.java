package app.handlers;

import androidx.arch.core.util.Function;

import app.network6.RequestCache;

import browse.SourceListViewModel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

import gmsclient.RemoteServiceClient;

import io.reactivex.subjects.PublishSubject;

/**
 * The source must be a RemoteServiceClient for progress reports or a SourceListViewModel for
 * apply.
 */
public final class ConnectionProgressHandler implements BaseGmsClient.ConnectionProgressReportCallbacks, Function<RequestCache,Object> {

    // 싱글톤 인스턴스
    public static volatile ConnectionProgressHandler instance;

    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;

    // 기본 생성자
    public ConnectionProgressHandler() {
        this.source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
    }

    // 생성자 (초기화할 소스를 받는 생성자)
    public ConnectionProgressHandler(Object source) {
        this.source = source;
    }

    // 싱글톤 인스턴스를 반환하는 메서드
    public static ConnectionProgressHandler getInstance() {
        // 인스턴스가 null일 때 동기화된 블록 안에서 다시 확인
        if (instance == null) {
            synchronized (ConnectionProgressHandler.class) {
                if (instance == null) instance = new ConnectionProgressHandler();
            }
        }
        return instance;
    }

    @Override
    public void onReportServiceBinding(ConnectionResult result) {

        // Error code 0 is ConnectionResult.SUCCESS, so only a successful binding requests the
        // remote service with the client's scopes.
        if (result.getErrorCode() == 0) {
            final RemoteServiceClient client = (RemoteServiceClient) source;
            client.getRemoteService(null, client.getRequestedScopes());
        }
        else {
            final RemoteServiceClient client = (RemoteServiceClient) source;
            // Failures are dropped silently when no failure listener is registered.
            if (client.connectionFailedListener != null) client.connectionFailedListener.onConnectionFailed(result);
        }
    }

    @Override
    public Object apply(RequestCache requestCache) {
        return ((SourceListViewModel) source).repository.createResult(requestCache.source);
    }
}
