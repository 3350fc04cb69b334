/*
 * Exposes a detail container's root layout, toolbar, title and close views, and holds two bound
 * variables: a page title and a WebDetailViewModel. Each getter returns whatever its abstract
 * setter last stored, so the subclass decides how each value reaches the views.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.ui.activity.model.WebDetailViewModel;
import com.elririx.view.R;

public abstract class ActivityWebDetailContainerBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final Toolbar toolbar;

    public final TextView tvTitle;

    public final TextView tvClose;

    /**
     * Holds the last title given to setPageTitle and is null until that setter runs.
     */
    protected String mPageTitle;

    /**
     * Holds the last model given to setWebDetailViewModel and is null until that setter runs.
     */
    protected WebDetailViewModel mWebDetailViewModel;

    protected ActivityWebDetailContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        rootLayout = root.findViewById(R.id.rootLayout);
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvClose = root.findViewById(R.id.tvClose);
    }

    public String getPageTitle() {
        return mPageTitle;
    }

    public abstract void setPageTitle(String pageTitle);

    public WebDetailViewModel getWebDetailViewModel() {
        return mWebDetailViewModel;
    }

    public abstract void setWebDetailViewModel(WebDetailViewModel webDetailViewModel);
}
