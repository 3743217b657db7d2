// Stand-in for the 7moor customer-service chat SDK (com.moor.imkf): a small working replacement written from this app's callers.
package com.moor.imkf;

/**
 * Told whether the chat service started.
 */
public interface InitListener {
    void oninitSuccess();

    void onInitFailed();
}
