/*
 * Empty Serializable type with no fields or methods, so an instance carries no data.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class ActiveHrtMemberResultData implements Serializable {
}
