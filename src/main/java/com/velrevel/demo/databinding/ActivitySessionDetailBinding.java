package com.velrevel.demo.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevel.demo.R;

/**
 * Holds the session detail screen's views, found once by id. A field is null when the root has no
 * view with that id.
 */
public class ActivitySessionDetailBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView folderList;
    public final TabLayout tabs;

    public ActivitySessionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        folderList = root.findViewById(R.id.folderList);
        tabs = root.findViewById(R.id.tabs);
    }
}
