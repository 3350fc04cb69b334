/*
 * Fills the dialog from its model: the message is set once, and each button calls the model's
 * matching method.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elririx.view.component.webwidget.ShouldOverrideUrlUtil;

public class DialogAskOpenThirdAppBindingImpl extends DialogAskOpenThirdAppBinding {

    public DialogAskOpenThirdAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setAskOpenThirdAppViewModel(ShouldOverrideUrlUtil.AskOpenThirdAppViewModel askOpenThirdAppViewModel) {
        mAskOpenThirdAppViewModel = askOpenThirdAppViewModel;
        // Nothing observes the model, so a changed message appears only after another call to this
        // setter. A null model throws here.
        tvMessage.setText(askOpenThirdAppViewModel.getMessage());
        btnCancel.setOnClickListener(askOpenThirdAppViewModel::cancel);
        btnOpen.setOnClickListener(askOpenThirdAppViewModel::openThirdApp);
    }
}
