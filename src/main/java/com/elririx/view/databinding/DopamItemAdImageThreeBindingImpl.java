/*
 * The concrete binding only forwards the component and root upward and adds no behaviour of its
 * own.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DopamItemAdImageThreeBindingImpl extends DopamItemAdImageThreeBinding {

    public DopamItemAdImageThreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
