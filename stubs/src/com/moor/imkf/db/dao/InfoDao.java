// Stand-in for the 7moor customer-service chat SDK (com.moor.imkf): a small working replacement written from this app's callers.
package com.moor.imkf.db.dao;

/**
 * The SDK's stored session data; no connection was ever made here, so it holds no connection id.
 */
public class InfoDao {
    private static final InfoDao INSTANCE = new InfoDao();

    private String connectionId;

    private InfoDao() {
    }

    public static InfoDao getInstance() {
        return INSTANCE;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
