/*
 * Uses layout resource ids as item types: each type overload returns a fixed layout id, and
 * createViewHolder compares the incoming type with those ids to pick the matching view holder
 * class.
 */
package com.bellaza.ole.live.type;

import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.live.adapter.BaseViewHolder;
import com.bellaza.ole.live.adapter.FourViewHolder;
import com.bellaza.ole.live.adapter.OneViewHolder;
import com.bellaza.ole.live.adapter.ThreeViewHolder;
import com.bellaza.ole.live.adapter.TwoViewHolder;
import com.bellaza.ole.live.model.Four;
import com.bellaza.ole.live.model.Normal;
import com.bellaza.ole.live.model.One;
import com.bellaza.ole.live.model.Three;
import com.bellaza.ole.live.model.Two;

public class TypeFactoryForList implements TypeFactory{

  //several type
  private final int TYPE_RESOURCE_ONE = R.layout.layout_item_one;
  private final int TYPE_RESOURCE_TWO = R.layout.layout_item_two;
  private final int TYPE_RESOURCE_THREE = R.layout.layout_item_three;
  private final int TYPE_RESOURCE_FOUR = R.layout.layout_item_four;
  private final int TYPE_RESOURCE_NORMAL = R.layout.layout_item_normal;

  /**
   * The model argument is not read; the overload chosen by the argument's static type alone
   * decides the result.
   */
  @Override public int type(One model) {
    return TYPE_RESOURCE_ONE;
  }

  @Override public int type(Two model) {
    return TYPE_RESOURCE_TWO;
  }

  @Override public int type(Three model) {
    return TYPE_RESOURCE_THREE;
  }

  @Override public int type(Four model) {
    return TYPE_RESOURCE_FOUR;
  }

  @Override public int type(Normal model) {
    return TYPE_RESOURCE_NORMAL;
  }

  /**
   * The four ids are distinct layout resources, so at most one branch can match; any other value,
   * the Normal layout id among them, falls through to null.
   */
  @Override public BaseViewHolder createViewHolder(int type, View view) {
    if (TYPE_RESOURCE_ONE == type) {
      return new OneViewHolder(view);
    } else if (TYPE_RESOURCE_TWO == type) {
      return new TwoViewHolder(view);
    } else if (TYPE_RESOURCE_THREE == type) {
      return new ThreeViewHolder(view);
    } else if (TYPE_RESOURCE_FOUR == type) {
      return new FourViewHolder(view);
    }
    return null;
  }
}
