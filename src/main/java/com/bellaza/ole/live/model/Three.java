package com.bellaza.ole.live.model;

import com.bellaza.ole.live.type.TypeFactory;

/**
 * Visitable list item with a public name; type() lets the given factory decide its view type.
 */
public class Three implements Visitable {
    public String name;

    public Three(String name) {
        this.name = name;
    }

    @Override
    public int type(TypeFactory typeFactory) {
        return typeFactory.type(this);
    }
}
