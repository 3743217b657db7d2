/*
 * Serializable type for shop info; it declares no fields or methods.
 */
package com.bellaza.ole.register.model;

import java.io.Serializable;

public class ShopInfoResultBean implements Serializable {
}
