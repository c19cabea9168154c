package com.velrevel.demo.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevel.demo.R;

/**
 * Holds the category detail screen's views, found once by id. A field is null when the root has no
 * view with that id.
 */
public class ActivityCategoryDetailBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView mediaList;
    public final MaterialButton cameraButton;

    public ActivityCategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        mediaList = root.findViewById(R.id.mediaList);
        cameraButton = root.findViewById(R.id.cameraButton);
    }
}
