package app.handlers;

import androidx.arch.core.util.Function;

import app.network6.RequestCache;

import balloon.BalloonMenuClickListener;

import browse.SourceContentViewModel;

import com.google.android.gms.common.internal.BaseGmsClient;

import io.reactivex.subjects.PublishSubject;

/**
 * The source must be a BalloonMenuClickListener for sign-out callbacks or a SourceContentViewModel
 * for apply.
 */
public final class SignOutNotifier implements BaseGmsClient.SignOutCallbacks, Function<RequestCache,Object> {

    // 싱글톤 인스턴스
    public static volatile SignOutNotifier instance;

    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;

    // 기본 생성자
    public SignOutNotifier() {
        this.source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
    }

    // 생성자 (초기화할 source 값을 받는 생성자)
    public SignOutNotifier(Object source) {
        this.source = source;
    }

    // 싱글톤 인스턴스를 반환하는 메서드
    public static SignOutNotifier getInstance() {
        // 인스턴스가 null일 때 동기화된 블록 안에서 다시 확인
        if (instance == null) {
            synchronized (SignOutNotifier.class) {
                if (instance == null) instance = new SignOutNotifier();
            }
        }
        return instance;
    }

    @Override
    public void onSignOutComplete() {
        final BalloonMenuClickListener balloonMenuClickListener = (BalloonMenuClickListener)source;
        // Posting to the handler moves the follow-up work off the sign-out callback thread onto
        // the handler's looper.
        balloonMenuClickListener.manager.handler.post(new androidx.activity.c_2(this, 21));
    }

    @Override
    public Object apply(RequestCache requestCache) {
        return ((SourceContentViewModel) source).repository.loadBySource(requestCache.source);
    }
}
