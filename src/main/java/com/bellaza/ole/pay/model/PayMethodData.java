/*
 * Empty Serializable type: no fields and no methods, so an instance carries no data.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class PayMethodData implements Serializable {
}
