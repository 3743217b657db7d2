/*
 * Empty serializable class that declares no fields or methods.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class CheckGiftCardData implements Serializable {
}
