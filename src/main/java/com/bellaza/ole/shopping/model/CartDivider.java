/*
 * Empty Serializable class that declares no fields, methods or state.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class CartDivider implements Serializable {
}
