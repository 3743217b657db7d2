/*
 * Empty serializable class with no fields or methods of its own.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class NewProductSearchHistoryAscData implements Serializable {
}
