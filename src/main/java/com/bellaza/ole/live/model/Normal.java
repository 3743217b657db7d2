/*
 * Empty serializable type with no fields or behaviour of its own.
 */
package com.bellaza.ole.live.model;

import java.io.Serializable;

public class Normal implements Serializable {
}
