// Stand-in for the barteksc PDF viewer's listener of a page that fails to render.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
