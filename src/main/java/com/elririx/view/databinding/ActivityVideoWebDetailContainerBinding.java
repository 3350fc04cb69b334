/*
 * Exposes the FrameLayout rootLayout of a detail container, found once by id in the constructor.
 * No variables are bound and no local fields are observed.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

public abstract class ActivityVideoWebDetailContainerBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    protected ActivityVideoWebDetailContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rootLayout = root.findViewById(R.id.rootLayout);
    }
}
