/*
 * Serializable type that declares no fields or methods.
 */
package com.bellaza.ole.cart.model;

import java.io.Serializable;

public class HotGoodsBean implements Serializable{

}
