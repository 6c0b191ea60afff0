// Stand-in for the barteksc PDF viewer's listener of a document that fails to open.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
