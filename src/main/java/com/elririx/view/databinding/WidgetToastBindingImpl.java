/*
 * Stores the message and shows it in tvMsg at once. A null message shows as empty text.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class WidgetToastBindingImpl extends WidgetToastBinding {

    public WidgetToastBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setMsg(String msg) {
        mMsg = msg;
        tvMsg.setText(msg);
    }
}
