/*
 * Pushes the bound values into views. The title goes straight into tvTitle, and tvClose follows
 * the view model's flag.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elririx.view.ui.activity.model.WebDetailViewModel;

public class ActivityWebDetailContainerBindingImpl extends ActivityWebDetailContainerBinding {

    public ActivityWebDetailContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setPageTitle(String pageTitle) {
        mPageTitle = pageTitle;
        tvTitle.setText(pageTitle);
    }

    @Override
    public void setWebDetailViewModel(WebDetailViewModel webDetailViewModel) {
        mWebDetailViewModel = webDetailViewModel;
        // The callback reads the flag again on each call. True shows tvClose, and false sets GONE
        // so the view takes no space. A null model throws here.
        observe(webDetailViewModel.getShowRightDeleteImg(), () ->
                tvClose.setVisibility(webDetailViewModel.getShowRightDeleteImg().get() ? View.VISIBLE : View.GONE));
    }
}
