// Stand-in for the 7moor customer-service chat SDK (com.moor.imkf): a small working replacement written from this app's callers.
package com.moor.imkf;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

/**
 * Told the service desks a chat can go to, or that they could not be fetched.
 */
public interface GetPeersListener {
    void onSuccess(List<Peer> peers);

    void onFailed();
}
