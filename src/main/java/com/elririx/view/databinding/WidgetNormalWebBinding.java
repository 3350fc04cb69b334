/*
 * Exposes a web widget's source label, the FrameLayout webContainer and a progress bar, each found
 * once by id. The fields are final, so they keep the views found at construction and never point
 * anywhere else.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elririx.view.R;

public abstract class WidgetNormalWebBinding extends ViewDataBinding {

    public final TextView tvWebSource;

    public final FrameLayout webContainer;

    public final ProgressBar progressBar;

    protected WidgetNormalWebBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvWebSource = root.findViewById(R.id.tvWebSource);
        webContainer = root.findViewById(R.id.webContainer);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
