package com.velrevel.demo.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import com.velrevel.demo.app.ui.widget.BoundingBoxView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevel.demo.R;

/**
 * Holds the image processor screen's views, found once by id. A field is null when the root lacks
 * that id.
 */
public class ActivityImageProcessorBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final BoundingBoxView resultImage;
    public final RecyclerView resultList;
    public final TextView statusText;
    public final TextView onDeviceBadge;

    public ActivityImageProcessorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        // This id must name a BoundingBoxView in the layout, or the cast on assignment throws
        // ClassCastException.
        resultImage = root.findViewById(R.id.resultImage);
        resultList = root.findViewById(R.id.resultList);
        statusText = root.findViewById(R.id.statusText);
        onDeviceBadge = root.findViewById(R.id.onDeviceBadge);
    }
}
