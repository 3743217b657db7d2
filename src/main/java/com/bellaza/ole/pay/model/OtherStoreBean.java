/*
 * Empty Serializable type with no fields or methods; an instance carries no data.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class OtherStoreBean implements Serializable {
}
