// Stand-in for the barteksc PDF viewer's PDFView: renders the pages with android.graphics.pdf.PdfRenderer into a vertical scroll.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

public class PDFView extends FrameLayout {

    private final ScrollView scroller;
    private final LinearLayout pages;
    private PdfDocument document;
    private Configurator config;
    private int currentPage = -1;
    private float zoom = 1f;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrolled(y));
        GestureDetector doubleTap = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (config == null || !config.enableDoubletap) {
                    return false;
                }
                // Double tap only toggles between 1x and 2x scale, with no animation, and there is
                // no pinch zoom at all. The library's PDFView supports pinch zoom, and its double
                // tap steps through mid and max zoom levels before resetting.
                zoom = zoom == 1f ? 2f : 1f;
                pages.setPivotX(e.getX());
                pages.setPivotY(e.getY() + scroller.getScrollY());
                pages.setScaleX(zoom);
                pages.setScaleY(zoom);
                return true;
            }
        });
        scroller.setOnTouchListener((v, e) -> doubleTap.onTouchEvent(e));
    }

    public Configurator fromFile(File file) {
        return new Configurator((context, core, password) ->
                core.newDocument(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), password));
    }

    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    public int getPageCount() {
        return document == null ? 0 : document.getPageCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void recycle() {
        if (config != null && config.scrollHandle != null) {
            config.scrollHandle.destroyLayout(this);
        }
        pages.removeAllViews();
        if (document != null) {
            document.close();
            document = null;
        }
        currentPage = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * This stub opens the document and renders every page as a full-width bitmap synchronously on
     * the calling thread, so loadComplete runs before load() returns. The library instead decodes
     * the document in a background task and renders page parts on demand as they come into view.
     */
    private void load(Configurator configurator) {
        recycle();
        config = configurator;
        try {
            document = configurator.source.createDocument(getContext(), new PdfiumCore(getContext()), configurator.password);
        } catch (Exception | OutOfMemoryError e) {
            if (configurator.errorListener != null) {
                configurator.errorListener.onError(e);
            }
            return;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int gap = Math.round(configurator.spacing * getResources().getDisplayMetrics().density);
        int count = document.getPageCount();
        for (int i = 0; i < count; i++) {
            ImageView page = new ImageView(getContext());
            page.setAdjustViewBounds(true);
            try {
                page.setImageBitmap(document.renderPage(i, width));
            } catch (RuntimeException | OutOfMemoryError e) {
                if (configurator.pageErrorListener != null) {
                    configurator.pageErrorListener.onPageError(i, e);
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = i == 0 ? 0 : gap;
            pages.addView(page, params);
        }
        if (configurator.scrollHandle != null) {
            configurator.scrollHandle.setupLayout(this);
        }
        if (configurator.loadCompleteListener != null) {
            configurator.loadCompleteListener.loadComplete(count);
        }
        int first = Math.max(0, Math.min(configurator.defaultPage, count - 1));
        if (count > 0) {
            scroller.post(() -> scroller.scrollTo(0, pages.getChildAt(first).getTop()));
            showPage(first, 0f);
        }
    }

    private void onScrolled(int y) {
        int count = pages.getChildCount();
        if (count == 0) {
            return;
        }
        int page = 0;
        while (page < count - 1 && pages.getChildAt(page + 1).getTop() <= y) {
            page++;
        }
        int range = pages.getHeight() - scroller.getHeight();
        float offset = range > 0 ? Math.min(1f, (float) y / range) : 0f;
        if (config != null && config.pageScrollListener != null) {
            config.pageScrollListener.onPageScrolled(page, offset);
        }
        showPage(page, offset);
    }

    private void showPage(int page, float offset) {
        if (config != null && config.scrollHandle != null) {
            config.scrollHandle.setScroll(offset, page);
        }
        if (page != currentPage) {
            currentPage = page;
            if (config != null && config.pageChangeListener != null) {
                config.pageChangeListener.onPageChanged(page, getPageCount());
            }
        }
    }

    /** Load settings for one document; load() opens and shows it. */
    public class Configurator {

        private final DocumentSource source;
        public int defaultPage;
        public String password;
        public boolean enableDoubletap = true;
        /** PdfRenderer's display mode always draws annotations; kept for the callers that set it. */
        public boolean annotationRendering;
        public int spacing;
        public OnPageChangeListener pageChangeListener;
        public OnPageScrollListener pageScrollListener;
        public OnLoadCompleteListener loadCompleteListener;
        public OnErrorListener errorListener;
        public OnPageErrorListener pageErrorListener;
        public DefaultScrollHandle scrollHandle;

        Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator password(String value) {
            password = value;
            return this;
        }

        public Configurator enableDoubletap(boolean enabled) {
            enableDoubletap = enabled;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enabled) {
            annotationRendering = enabled;
            return this;
        }

        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            pageScrollListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            pageErrorListener = listener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            scrollHandle = handle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
