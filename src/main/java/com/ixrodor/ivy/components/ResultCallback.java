/*
 * Implements Android's ValueCallback with an integer kind fixed at construction; onReceiveValue
 * casts whatever value it receives to String.
 */
package com.ixrodor.ivy.components;

import android.webkit.ValueCallback;

public final class ResultCallback implements ValueCallback {

    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object t) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                break;
        }

        String result = (String) t;
    }
}
