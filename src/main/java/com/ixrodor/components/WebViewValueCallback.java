package com.ixrodor.components;

import android.webkit.ValueCallback;

/**
 * WebView value callback. Mode 0 takes the first branch; every other mode takes the default
 * branch.
 */
public final class WebViewValueCallback implements ValueCallback {
    public final int mode;

    public WebViewValueCallback(int i) {
        this.mode = i;
    }

    // The received value is only read; nothing is done with it
    @Override // android.webkit.ValueCallback
    public void onReceiveValue(Object value) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException when the value is not a String. A null value
                // passes the cast.
                String text = (String) value;
                return;
            default:
                String result = (String) value;
                return;
        }
    }
}
