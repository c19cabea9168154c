package com.velrevel.demo.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevel.demo.R;

/**
 * Holds the broadcast list screen's views, each found once by id in the constructor. A field is
 * null when the root has no view with that id.
 */
public class ActivityBroadcastListBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView sessionList;
    public final EditText frameCountText;
    public final MaterialButton captureButton;

    /**
     * Each view found is cast to its field's type, so a layout view of another type throws
     * ClassCastException here.
     */
    public ActivityBroadcastListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        sessionList = root.findViewById(R.id.sessionList);
        frameCountText = root.findViewById(R.id.frameCountText);
        captureButton = root.findViewById(R.id.captureButton);
    }
}
