/*
 * Maps the single activity_adx_reward layout resource to its generated binding class for the data
 * binding framework. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, and a zero result means the layout is not handled here, so null is
 * returned. The view's tag must then match the expected layout tag string before a binding is
 * built. Reverse lookups turn tag strings into layout ids and property ids into names, and
 * collectDependencies adds the base adapters mapper.
 */
package com.caldedor.basemodel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldedor.basemodel.databinding.ActivityAdxRewardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADXREWARD = 1;

  /**
   * SparseIntArray.get returns 0 for unknown keys, so local layout constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.basemodel.R.layout.activity_adx_reward, LAYOUT_ACTIVITYADXREWARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero lookup result means the layout belongs elsewhere; it falls through to return null
    // rather than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADXREWARD: {
          // The tag must name variant 0 of this layout exactly; any other non-null tag throws.
          if ("layout/activity_adx_reward_0".equals(tag)) {
            return new ActivityAdxRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adx_reward is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null or unknown tags both yield 0, the same "not handled" value used above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_adx_reward_0", com.caldedor.basemodel.R.layout.activity_adx_reward);
    }
  }
}
