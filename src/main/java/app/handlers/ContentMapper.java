package app.handlers;

import androidx.arch.core.util.Function;

import app.network6.RequestCache;

import browse.TaggedListViewModel;

import io.reactivex.subjects.PublishSubject;

/**
 * Unlike the sibling classes, source here is mutable and mode 1 leaves it null.
 */
public final class ContentMapper implements Function<RequestCache,Object> {

    // 싱글톤 인스턴스
    public static volatile ContentMapper instance;

    public Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;

    // 모드가 1이면 null, 그 외에는 PublishSubject로 초기화하는 생성자
    public ContentMapper(int mode) {
        if (mode != 1) {
            this.source = PublishSubject.create();
            this.subject = (PublishSubject<Object>) this.source;
            return;
        }
        this.source = null;
    }

    // 싱글톤 인스턴스를 반환하는 메서드
    public static ContentMapper getInstance() {
        // 인스턴스가 null일 때 동기화된 블록 안에서 다시 확인
        if (instance == null) {
            synchronized (ContentMapper.class) {
                if (instance == null) instance = new ContentMapper(0);
            }
        }
        return instance;
    }

    public ContentMapper(TaggedListViewModel viewModel) {
        source = viewModel;
    }

    @Override
    public Object apply(RequestCache requestCache) {
        // A null source from mode 1 makes this throw NullPointerException.
        return ((TaggedListViewModel) source).repository.createRequest(requestCache.tag, requestCache.entries);
    }
}
