/*
 * Exposes the Toolbar toolbarVideo of a toolbar layout, found once by id in the constructor. No
 * variables are bound.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

public abstract class WidgetWebToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbarVideo;

    protected WidgetWebToolbarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbarVideo = root.findViewById(R.id.toolbarVideo);
    }
}
