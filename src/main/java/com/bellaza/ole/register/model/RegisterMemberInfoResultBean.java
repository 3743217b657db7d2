/*
 * Serializable type for the register-member result; it declares no fields.
 */
package com.bellaza.ole.register.model;

import java.io.Serializable;

public class RegisterMemberInfoResultBean implements Serializable {
}
