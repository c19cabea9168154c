package com.velrevel.demo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Adds nothing to ActivityMainBinding; every view lookup happens in the parent constructor.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
