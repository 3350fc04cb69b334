/*
 * Exposes the title and content text views of a debug item layout, each found once by id in the
 * constructor. No variables are bound.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

public abstract class WidgetDebugItemBinding extends ViewDataBinding {

    public final TextView tvTitle;

    public final TextView tvContent;

    protected WidgetDebugItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvContent = root.findViewById(R.id.tvContent);
    }
}
