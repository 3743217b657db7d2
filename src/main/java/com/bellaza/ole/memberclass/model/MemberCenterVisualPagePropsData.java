/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class MemberCenterVisualPagePropsData implements Serializable {
}
