/*
 * Wires the pop-up to its model. Each of the five views calls the model's matching method on
 * click. Each size option's selected state follows one boolean flag of the model. Only the model's
 * flags decide which options look selected; the views themselves do not enforce a single choice.
 */
package com.elririx.view.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.elririx.view.ui.pop.TextSizePopWindow;

public class PopTextSizeChangedBindingImpl extends PopTextSizeChangedBinding {

    public PopTextSizeChangedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setTextSizeChangeModel(TextSizePopWindow.TextSizeChangeModel textSizeChangeModel) {
        mTextSizeChangeModel = textSizeChangeModel;
        unbind();
        // A null model throws here, because a bound method reference checks its receiver. The
        // field has already been set and unbind() has already run by then.
        tvClose.setOnClickListener(textSizeChangeModel::closePop);
        tvSmall.setOnClickListener(textSizeChangeModel::textSizeSmall);
        tvMiddle.setOnClickListener(textSizeChangeModel::textSizeMiddle);
        tvBig.setOnClickListener(textSizeChangeModel::textSizeBig);
        tvHuge.setOnClickListener(textSizeChangeModel::textSizeHuge);
        // Each callback reads its flag again and applies it. For example, true for the small flag
        // marks tvSmall selected.
        observe(textSizeChangeModel.getSelectSmallTextSize(), () -> tvSmall.setSelected(textSizeChangeModel.getSelectSmallTextSize().get()));
        observe(textSizeChangeModel.getSelectMiddleTextSize(), () -> tvMiddle.setSelected(textSizeChangeModel.getSelectMiddleTextSize().get()));
        observe(textSizeChangeModel.getSelectBigTextSize(), () -> tvBig.setSelected(textSizeChangeModel.getSelectBigTextSize().get()));
        observe(textSizeChangeModel.getSelectHugeTextSize(), () -> tvHuge.setSelected(textSizeChangeModel.getSelectHugeTextSize().get()));
    }
}
