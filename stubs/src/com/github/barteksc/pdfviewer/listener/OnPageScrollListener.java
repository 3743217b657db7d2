// Stand-in for the Android PdfViewer library (com.github.barteksc.pdfviewer): a small working replacement written from this app's callers; no page is rendered.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told which page is shown and how far it is scrolled.
 */
public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
