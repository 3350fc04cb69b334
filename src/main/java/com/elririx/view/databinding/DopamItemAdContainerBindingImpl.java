/*
 * The concrete binding passes the component and root upward and adds no behaviour of its own.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DopamItemAdContainerBindingImpl extends DopamItemAdContainerBinding {

    public DopamItemAdContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
