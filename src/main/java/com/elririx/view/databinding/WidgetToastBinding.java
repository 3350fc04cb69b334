/*
 * Exposes a toast layout's message view and a bound message string. The getter returns whatever
 * text the abstract setter last stored.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

public abstract class WidgetToastBinding extends ViewDataBinding {

    public final TextView tvMsg;

    /**
     * This field is null until setMsg runs.
     */
    protected String mMsg;

    protected WidgetToastBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvMsg = root.findViewById(R.id.tvMsg);
    }

    public String getMsg() {
        return mMsg;
    }

    public abstract void setMsg(String msg);
}
