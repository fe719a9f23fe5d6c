/*
 * A PopupWindow whose width and height both wrap the content, so the window takes the size of its
 * content view.
 */
package com.lt.plugin.audiorecorder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window sized to its content.
 */
class BasePopupWindow extends PopupWindow {

    BasePopupWindow(final Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
