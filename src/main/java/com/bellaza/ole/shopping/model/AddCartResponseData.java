/*
 * A server reply type that declares no members of its own.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class AddCartResponseData extends BaseResponseData implements Serializable {
}
