/*
 * Maps a layout resource id and an inflated root view to the generated binding class for that
 * layout. The static table turns each of the six layout ids into a small positive index.
 * getDataBinder switches on that index and checks the root view's tag before it constructs the
 * binding. Layouts that are not in the table yield null.
 */
package com.velrevel.demo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.velrevel.demo.databinding.ActivityBroadcastListBinding;
import com.velrevel.demo.databinding.ActivityCategoryDetailBinding;
import com.velrevel.demo.databinding.ActivityImageProcessorBinding;
import com.velrevel.demo.databinding.ActivityMainBindingImpl;
import com.velrevel.demo.databinding.ActivitySessionDetailBinding;
import com.velrevel.demo.databinding.CardCategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * reserved to mean that a layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYBROADCASTLIST = 1;

  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 2;

  private static final int LAYOUT_ACTIVITYIMAGEPROCESSOR = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYSESSIONDETAIL = 5;

  private static final int LAYOUT_CARDCATEGORY = 6;

  /**
   * The initial capacity matches the six entries put in the static block. Keys are layout resource
   * ids and values are the indexes above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broadcast_list, LAYOUT_ACTIVITYBROADCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_processor, LAYOUT_ACTIVITYIMAGEPROCESSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_detail, LAYOUT_ACTIVITYSESSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_category, LAYOUT_CARDCATEGORY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the library's base-adapters mapper as the single dependency alongside this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId that is not in the table this is 0, so the check below fails and the method
    // returns null without reading the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A handled layout's root view must carry a tag, and a missing tag is treated as an error
      // rather than giving a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout. For example, a view tagged
      // "layout/card_category_0" under card_category yields a CardCategoryBinding, while any other
      // tag throws IllegalArgumentException with the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROADCASTLIST: {
          if("layout/activity_broadcast_list_0".equals(tag)) {
            return new ActivityBroadcastListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_broadcast_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
          if("layout/activity_category_detail_0".equals(tag)) {
            return new ActivityCategoryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPROCESSOR: {
          if("layout/activity_image_processor_0".equals(tag)) {
            return new ActivityImageProcessorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_processor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSESSIONDETAIL: {
          if("layout/activity_session_detail_0".equals(tag)) {
            return new ActivitySessionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_session_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCATEGORY: {
          if("layout/card_category_0".equals(tag)) {
            return new CardCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in the table, since every handled case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a handled layout whose first view has no tag
      // throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null, because this method builds no binding
    // from a view array.
    return null;
  }
}
