/*
 * Exposes a dialog's message text and its cancel and open buttons, each found once by id, and
 * holds the AskOpenThirdAppViewModel that feeds them. The getter returns whatever the abstract
 * setter last stored.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elririx.view.component.webwidget.ShouldOverrideUrlUtil;
import com.elririx.view.R;

public abstract class DialogAskOpenThirdAppBinding extends ViewDataBinding {

    public final TextView tvMessage;

    public final Button btnCancel;

    public final Button btnOpen;

    /**
     * This field is null until setAskOpenThirdAppViewModel stores a model.
     */
    protected ShouldOverrideUrlUtil.AskOpenThirdAppViewModel mAskOpenThirdAppViewModel;

    protected DialogAskOpenThirdAppBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvMessage = root.findViewById(R.id.tvMessage);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnOpen = root.findViewById(R.id.btnOpen);
    }

    public ShouldOverrideUrlUtil.AskOpenThirdAppViewModel getAskOpenThirdAppViewModel() {
        return mAskOpenThirdAppViewModel;
    }

    /**
     * Implementations fill in the message and wire both buttons from the given model.
     */
    public abstract void setAskOpenThirdAppViewModel(ShouldOverrideUrlUtil.AskOpenThirdAppViewModel askOpenThirdAppViewModel);
}
