/*
 * Reuses the pre-sale RefundItem under this package and adds nothing of its own.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class RefundItem extends com.bellaza.ole.preSale.model.RefundItem implements Serializable {
}
