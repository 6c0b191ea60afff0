// Stand-in for the barteksc PDF viewer's listener of the page shown changing.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
