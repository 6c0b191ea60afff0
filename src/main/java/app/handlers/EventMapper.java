package app.handlers;

import androidx.arch.core.util.Function;

import app.network6.RequestCache;
import app.search3.SectionSearchViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * The single source field holds whichever object the chosen constructor stored, and apply only
 * works when that object is a SectionSearchViewModel.
 */
public final class EventMapper implements Function<RequestCache,Object> {

    // 싱글톤 인스턴스
    public static EventMapper instance;

    public final Object source;

    // 모드가 1이면 리스트, 그 외에는 PublishSubject로 초기화하는 생성자
    public EventMapper(int mode) {
        if (mode != 1) {
            this.source = PublishSubject.create();
            return;
        }
        this.source = new ArrayList<>();
    }

    // 싱글톤 인스턴스를 반환하는 메서드
    public static EventMapper getInstance() {
        // 인스턴스가 null일 때 동기화된 블록 안에서 다시 확인
        if (instance == null) {
            synchronized (EventMapper.class) {
                if (instance == null) instance = new EventMapper(0);
            }
        }
        return instance;
    }

    @Override
    public Object apply(RequestCache requestCache) {
        // Throws ClassCastException when source is the list or subject from the int constructor,
        // as the getInstance singleton is.
        return ((SectionSearchViewModel) source).repository.createRequest(requestCache.tag, requestCache.entries);
    }

    // 뷰모델을 소스로 받는 생성자
    public EventMapper(SectionSearchViewModel viewModel) {
        this.source = viewModel;
    }
}
