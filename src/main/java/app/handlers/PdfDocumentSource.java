package app.handlers;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import androidx.arch.core.util.Function;

import app.network6.RequestCache;

import browse.TaggedContentViewModel;

import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;

/**
 * The source field must be a File for createDocument and a TaggedContentViewModel for apply, so
 * one instance serves only one role.
 */
public final class PdfDocumentSource implements DocumentSource, Function<RequestCache,Object> {

    // 싱글톤 인스턴스
    public static volatile PdfDocumentSource instance;

    public final Object source;
    /** The bus when this is the shared instance (its source is then this subject), else null. */
    public PublishSubject<Object> subject;

    // 기본 생성자
    public PdfDocumentSource() {
        this.source = PublishSubject.create();
        this.subject = (PublishSubject<Object>) this.source;
    }

    // 생성자 (초기화할 소스를 받는 생성자)
    public PdfDocumentSource(Object source) {
        this.source = source;
    }

    // 싱글톤 인스턴스를 반환하는 메서드
    public static PdfDocumentSource getInstance() {
        // 인스턴스가 null일 때 동기화된 블록 안에서 다시 확인
        if (instance == null) {
            synchronized (PdfDocumentSource.class) {
                if (instance == null) instance = new PdfDocumentSource();
            }
        }
        return instance;
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        // Opens the file read-only; a missing file raises FileNotFoundException before PDFium sees
        // it.
        return core.newDocument(ParcelFileDescriptor.open((File) source, ParcelFileDescriptor.MODE_READ_ONLY), password);
    }

    @Override
    public Object apply(RequestCache requestCache) {
        return ((TaggedContentViewModel) source).repository.createRequest(requestCache.tag, requestCache.entries);
    }
}
