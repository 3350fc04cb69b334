/*
 * Maps the app module's layout ids and view tags to binding classes for the data binding runtime.
 * getDataBinder creates an ActivityMainBindingImpl only when both the layout id and the root
 * view's tag match activity_main. getLayoutId does the reverse lookup from a tag, and
 * collectDependencies supplies the other module's mapper.
 */
package com.elririx.webbrowser;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.webbrowser.databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the data binding layouts of the app module; the view library's layouts go to its own
 * mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_ACTIVITY_MAIN = "layout/activity_main_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A null result tells the caller that this mapper does not know the layout.
        if (layoutId != R.layout.activity_main) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must match exactly. A root carrying some other tag is rejected below rather than
        // bound.
        if (TAG_ACTIVITY_MAIN.equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 means the tag is unknown to this module.
        return TAG_ACTIVITY_MAIN.equals(tag) ? R.layout.activity_main : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.elririx.view.DataBinderMapperImpl());
        return result;
    }
}
