// Stand-in for the barteksc PDF viewer's listener of scrolling within the pages.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
