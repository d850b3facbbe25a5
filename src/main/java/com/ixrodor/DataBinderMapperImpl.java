/*
 * Resolves data-binding classes for two layouts, item_version and more_item_disabled, and chains
 * to three further mappers through collectDependencies. getLayoutId turns a view tag string into a
 * layout id through InnerLayoutIdLookup. getDataBinder turns a layout id into a case number
 * through layoutTypes, checks the view's tag and builds the matching binding. convertBrIdToString
 * reads InnerBrLookup, which holds only id 0.
 */
package com.ixrodor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrodor.databinding.ItemVersionBindingImpl;
import com.ixrodor.databinding.MoreItemDisabledBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids and values are the case numbers used in the switch in getDataBinder.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(2);
  static {
    layoutTypes.put(com.ixrodor.nepal.R.layout.item_version, 1);
    layoutTypes.put(com.ixrodor.nepal.R.layout.more_item_disabled, 2);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutTypes.get(layoutId);
    // An id that is not in layoutTypes gives 0, skips every tag check and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string, so a view tagged with any other value, even
          // another layout's tag string, throws IllegalArgumentException rather than returning
          // null.
          if ("layout/item_version_0".equals(tag)) {
            return new ItemVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_version is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/more_item_disabled_0".equals(tag)) {
            return new MoreItemDisabledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_item_disabled is invalid. Received: " + tag);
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
    // Neither layout is a merge layout, so no multi-view binding exists.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag absent from sKeys gives null, which is turned into 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 is absent from sKeys, so SparseArray.get returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrodor.chatroom.DataBinderMapperImpl());
    result.add(new com.ixrodor.ivy.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      // These keys are the same strings getDataBinder accepts, so getLayoutId on a tag and then
      // getDataBinder on the resulting id select the same binding.
      sKeys.put("layout/item_version_0", com.ixrodor.nepal.R.layout.item_version);
      sKeys.put("layout/more_item_disabled_0", com.ixrodor.nepal.R.layout.more_item_disabled);
    }
  }
}
