/*
 * Wraps a layout root that has no view fields or variables and observes no local fields.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WidgetAdInfoGroupBinding extends ViewDataBinding {

    protected WidgetAdInfoGroupBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
