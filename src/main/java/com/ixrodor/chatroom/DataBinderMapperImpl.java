package com.ixrodor.chatroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put into layoutTypes. get therefore returns 0, and b returns null for every
   * view without reading the tag.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(0);
  @Override
  public final ViewDataBinding b(DataBindingComponent component, View view) {
    int localizedLayoutId = layoutTypes.get(com.ixrodor.nepal.R.layout.item_version);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * This module depends only on the base adapters mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static {
      SparseArray<String> sKeys = new SparseArray<String>(1);
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    static {
      HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
  }
}
