/*
 * Empty Serializable type, with no fields or methods to read or set.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class CollectionFolderListData implements Serializable {
}
