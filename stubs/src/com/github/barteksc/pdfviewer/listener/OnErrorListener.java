// Stand-in for the Android PdfViewer library (com.github.barteksc.pdfviewer): a small working replacement written from this app's callers; no page is rendered.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told that a document could not be loaded.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
