package com.bellaza.ole.shopping.model;

import java.io.Serializable;

/**
 * Empty Serializable type with no fields or methods; its instances carry no data.
 */
public class Invoiceinfo implements Serializable {
}
