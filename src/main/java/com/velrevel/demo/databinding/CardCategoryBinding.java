package com.velrevel.demo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the card root only and looks up no child views.
 */
public class CardCategoryBinding extends ViewDataBinding {

    public CardCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
