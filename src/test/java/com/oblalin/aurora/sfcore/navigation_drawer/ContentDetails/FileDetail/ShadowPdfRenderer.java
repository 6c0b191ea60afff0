package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's PDF renderer, which the test JVM cannot open (its file descriptors lack Android's owner ids):
 * it opens a PDF, refuses a password-protected one as the device's does, and draws no page.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), "ISO-8859-1");
        if (!text.startsWith("%PDF")) throw new IOException("not a PDF");
        if (text.contains("/Encrypt")) throw new SecurityException("password required");
    }

    @Implementation
    protected int getPageCount() {
        return 0;
    }

    @Implementation
    protected void close() {
    }
}
