/*
 * Has no members; it only gives documents a Serializable type.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class DocumentBean implements Serializable {
}
