package com.bellaza.ole.home.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands each page-load progress step to its screen (getData with the
 * WebView and the progress 0..100).
 */
public class WCClient extends WebChromeClient {

    private WbeClientInterface clientInterface;

    public WCClient(WbeClientInterface clientInterface) {
        this.clientInterface = clientInterface;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (clientInterface != null) {
            clientInterface.getData(view, newProgress);
        }
    }

    /**
     * The screen showing the web page: it gets the load progress and its own key handling.
     */
    public interface WbeClientInterface {
        void getData(WebView webView, int curProgress);

        boolean onKeyDown(int keyCode, android.view.KeyEvent event);
    }
}
