/*
 * Exposes the FrameLayout flVideo of a full-screen layout, found once by id in the constructor. No
 * variables are bound.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

public abstract class WidgetVideoFullScreenBinding extends ViewDataBinding {

    public final FrameLayout flVideo;

    protected WidgetVideoFullScreenBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        flVideo = root.findViewById(R.id.flVideo);
    }
}
