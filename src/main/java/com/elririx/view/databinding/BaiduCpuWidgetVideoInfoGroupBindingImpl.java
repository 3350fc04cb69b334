/*
 * The concrete binding only forwards the component and root to its parent and adds no behaviour of
 * its own.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BaiduCpuWidgetVideoInfoGroupBindingImpl extends BaiduCpuWidgetVideoInfoGroupBinding {

    public BaiduCpuWidgetVideoInfoGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
