/*
 * Subclass of ConpusDataBean that adds no members, so it holds exactly the parent's data.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class CouponDetailInfo extends ConpusDataBean implements Serializable {
}
