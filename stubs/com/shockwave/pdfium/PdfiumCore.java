// Stand-in for the PDFium binding used by the barteksc PDF viewer: opens documents with android.graphics.pdf.PdfRenderer.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    /** PdfRenderer cannot decrypt: a password-protected file fails with SecurityException whatever the password. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        return new PdfDocument(new PdfRenderer(fd));
    }

    public int getPageCount(PdfDocument document) {
        return document.renderer.getPageCount();
    }
}
