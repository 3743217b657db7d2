// Stand-in for the 7moor customer-service chat SDK (com.moor.imkf): a small working replacement written from this app's callers.
package com.moor.imkf.model.entity;

import java.io.Serializable;

/**
 * A service desk a chat can go to.
 */
public class Peer implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
