/*
 * Declares no fields or methods; it only marks itself Serializable.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class GetCouponListResponse implements Serializable {
}
