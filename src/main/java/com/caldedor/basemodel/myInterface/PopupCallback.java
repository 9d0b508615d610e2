/*
 * Popup result callback: subclasses must handle success, and failure is ignored unless onFail is
 * overridden.
 */
package com.caldedor.basemodel.myInterface;

public abstract class PopupCallback {
    public void onFail() {
    }

    public abstract void onSuccess();
}
