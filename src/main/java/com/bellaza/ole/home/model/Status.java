/*
 * Empty serializable type that declares no fields, constructors or methods of its own.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class Status implements Serializable {
}
