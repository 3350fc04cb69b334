/*
 * Keeps direct references to the debug screen's views: a tab bar, a scrolling first tab with an
 * item group, a second tab layout, and a settings field with a search button and text view. The
 * constructor looks each view up once, by id, from the given root.
 */
package com.elririx.view.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import com.elririx.view.R;

public abstract class ActivityDebugBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ScrollView tab1Sc;

    public final LinearLayout llItemGroup;

    public final LinearLayout tabOtherLl;

    public final EditText edSettings;

    public final Button btnSearch;

    public final TextView tvSettings;

    protected ActivityDebugBinding(Object bindingComponent, View root) {
        // The 0 is ViewDataBinding's count of observed local fields, because this layout binds no
        // variables.
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the root lacks, so a renamed layout id leaves its
        // field null.
        tabLayout = root.findViewById(R.id.tabLayout);
        tab1Sc = root.findViewById(R.id.tab1Sc);
        llItemGroup = root.findViewById(R.id.llItemGroup);
        tabOtherLl = root.findViewById(R.id.tabOtherLl);
        edSettings = root.findViewById(R.id.edSettings);
        btnSearch = root.findViewById(R.id.btnSearch);
        tvSettings = root.findViewById(R.id.tvSettings);
    }
}
