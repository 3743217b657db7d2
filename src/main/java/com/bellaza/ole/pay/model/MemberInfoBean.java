/*
 * Empty serializable class with no fields or methods declared.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class MemberInfoBean implements Serializable {
}
