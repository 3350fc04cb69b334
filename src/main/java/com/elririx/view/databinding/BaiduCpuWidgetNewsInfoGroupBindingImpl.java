/*
 * The concrete binding passes the component and root straight upward and adds no behaviour of its
 * own.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BaiduCpuWidgetNewsInfoGroupBindingImpl extends BaiduCpuWidgetNewsInfoGroupBinding {

    public BaiduCpuWidgetNewsInfoGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
