/*
 * The concrete debug binding passes the component and root to its parent, which resolves every
 * view.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDebugBindingImpl extends ActivityDebugBinding {

    public ActivityDebugBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
