/*
 * Empty serializable type with no fields or methods, so it carries no data.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class NewRegionsBean implements Serializable {
}
