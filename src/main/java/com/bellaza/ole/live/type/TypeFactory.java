/*
 * Declares a type overload per model class, giving each its int item type, and createViewHolder,
 * which turns such a type and an item view into a BaseViewHolder.
 */
package com.bellaza.ole.live.type;

import android.view.View;

import com.bellaza.ole.live.adapter.BaseViewHolder;
import com.bellaza.ole.live.model.Four;
import com.bellaza.ole.live.model.Normal;
import com.bellaza.ole.live.model.One;
import com.bellaza.ole.live.model.Three;
import com.bellaza.ole.live.model.Two;

public interface TypeFactory {
  int type(One model);
  int type(Two model);
  int type(Three model);
  int type(Four model);
  int type(Normal model);
  BaseViewHolder createViewHolder(int type, View view);
}
