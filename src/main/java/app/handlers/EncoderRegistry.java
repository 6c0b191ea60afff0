/*
 * Holds one object that is used in one of three ways: as a list of entries searched by data type
 * to pick a Glide resource encoder, as a search view model whose repository builds results from a
 * cached request, or, for the shared instance, as an RxJava subject. Callers must use only the
 * methods that match how the instance was built.
 */
package app.handlers;

import androidx.arch.core.util.Function;

import app.network6.RequestCache;
import app.search3.GoogleDriveSearchViewModel;

import com.bumptech.glide.load.ResourceEncoder;

import encoding.EncoderEntry;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public final class EncoderRegistry implements Function<RequestCache,Object> {

    // 싱글톤 인스턴스
    public static EncoderRegistry instance;

    /**
     * Despite its name, this holds the subject or the view model when the other constructors are
     * used.
     */
    public final Object encoders;

    // 모드가 1이면 리스트, 그 외에는 PublishSubject로 초기화하는 생성자
    public EncoderRegistry(int mode) {
        // Any mode other than 1, including the 0 passed by getInstance, yields a subject; only
        // mode 1 yields the empty list that findEncoder reads.
        if (mode != 1) {
            this.encoders = PublishSubject.create();
            return;
        }
        this.encoders = new ArrayList<>();
    }

    // 싱글톤 인스턴스를 반환하는 메서드
    public static EncoderRegistry getInstance() {
        // 인스턴스가 null일 때 동기화된 블록 안에서 다시 확인
        if (instance == null) {
            synchronized (EncoderRegistry.class) {
                if (instance == null) instance = new EncoderRegistry(0);
            }
        }
        return instance;
    }

    // 특정 데이터 타입에 대해 ResourceEncoder 조회
    public final synchronized ResourceEncoder<?> findEncoder(Class<?> dataClass) {
        // The first match in list order wins, and an entry for a supertype also matches its
        // subtypes: with entries for Object and then Bitmap, a Bitmap lookup returns the Object
        // encoder. When no entry fits, the method returns null.
        for (int i = 0; i < ((List<EncoderEntry>) encoders).size(); i++) {
            EncoderEntry entry = ((List<EncoderEntry>) encoders).get(i);
            if (entry.dataClass.isAssignableFrom(dataClass)) return entry.encoder;
        }
        return null;
    }

    @Override
    public Object apply(RequestCache requestCache) {
        return ((GoogleDriveSearchViewModel) encoders).repository.createResult(requestCache.source);
    }

    // 뷰모델을 소스로 받는 생성자
    public EncoderRegistry(GoogleDriveSearchViewModel viewModel) {
        this.encoders = viewModel;
    }
}
