/*
 * Serializable type with no fields or methods of its own.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class TrackBeanResponseData implements Serializable {
}
