/*
 * A Serializable type that declares no fields or methods.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class Allcardbatchs implements Serializable {
}
