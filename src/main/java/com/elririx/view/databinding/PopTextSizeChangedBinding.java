/*
 * Exposes a pop-up's close view and four size option views, each found once by id, and holds the
 * TextSizeChangeModel bound to them. The getter returns whatever the abstract setter last stored.
 * Wiring up clicks and the selected state is left to the subclass.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elririx.view.ui.pop.TextSizePopWindow;
import com.elririx.view.R;

public abstract class PopTextSizeChangedBinding extends ViewDataBinding {

    public final TextView tvClose;

    public final TextView tvSmall;

    public final TextView tvMiddle;

    public final TextView tvBig;

    public final TextView tvHuge;

    /**
     * This field is null until setTextSizeChangeModel stores a model.
     */
    protected TextSizePopWindow.TextSizeChangeModel mTextSizeChangeModel;

    protected PopTextSizeChangedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvClose = root.findViewById(R.id.tvClose);
        tvSmall = root.findViewById(R.id.tvSmall);
        tvMiddle = root.findViewById(R.id.tvMiddle);
        tvBig = root.findViewById(R.id.tvBig);
        tvHuge = root.findViewById(R.id.tvHuge);
    }

    public TextSizePopWindow.TextSizeChangeModel getTextSizeChangeModel() {
        return mTextSizeChangeModel;
    }

    /**
     * Implementations attach click handling and selected-state tracking for the given model.
     */
    public abstract void setTextSizeChangeModel(TextSizePopWindow.TextSizeChangeModel textSizeChangeModel);
}
