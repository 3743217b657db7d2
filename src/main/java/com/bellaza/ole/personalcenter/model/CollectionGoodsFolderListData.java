/*
 * Empty Serializable type with no members; an instance carries nothing but its type.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class CollectionGoodsFolderListData implements Serializable {
}
