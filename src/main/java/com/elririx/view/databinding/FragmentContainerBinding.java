/*
 * Exposes a container layout's top margin view and the FrameLayout flWeb, each found once by id.
 * The field viewMarginTop maps to the snake-case id view_margin_top.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final View viewMarginTop;

    public final FrameLayout flWeb;

    protected FragmentContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        viewMarginTop = root.findViewById(R.id.view_margin_top);
        flWeb = root.findViewById(R.id.flWeb);
    }
}
