/*
 * Empty serializable type; it declares no fields or methods, so its instances carry no state.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class MarketSubCategoriesInfo implements Serializable {
}
