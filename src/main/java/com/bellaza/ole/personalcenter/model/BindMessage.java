/*
 * Empty Serializable type with no members, so instances hold no data.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class BindMessage implements Serializable {
}
