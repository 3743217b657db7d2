/*
 * Empty class with no fields and no methods of its own, so instances carry no data.
 */
package com.bellaza.ole.shopping.model;

public class GoodsData {
}
