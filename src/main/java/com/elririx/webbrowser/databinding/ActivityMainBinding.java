/*
 * Binding for the main screen's layout. The constructor looks up the tab strip, the text-size
 * button and the fragment container by id once, and MainViewModel uses these final fields.
 */
package com.elririx.webbrowser.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import com.elririx.webbrowser.R;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final TextView btnTextSize;

    public final FrameLayout flContainer;

    protected ActivityMainBinding(Object bindingComponent, View root) {
        // The 0 is the number of local fields the binding observes; this layout has none.
        super(bindingComponent, root, 0);
        tabLayout = root.findViewById(R.id.tabLayout);
        btnTextSize = root.findViewById(R.id.btnTextSize);
        flContainer = root.findViewById(R.id.flContainer);
    }
}
