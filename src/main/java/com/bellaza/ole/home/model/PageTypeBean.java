/*
 * Serializable pair of public String fields, pageType and value, both null by default.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class PageTypeBean  implements Serializable {

    public String pageType;
    public String value;
}
