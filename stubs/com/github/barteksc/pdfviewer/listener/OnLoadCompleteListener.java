// Stand-in for the barteksc PDF viewer's listener of a document that finished loading.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
