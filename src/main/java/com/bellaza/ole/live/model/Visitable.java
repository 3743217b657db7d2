/*
 * Lets a model ask a TypeFactory for its own item type.
 */
package com.bellaza.ole.live.model;

import com.bellaza.ole.live.type.TypeFactory;

public interface Visitable {
  int type(TypeFactory typeFactory);
}
