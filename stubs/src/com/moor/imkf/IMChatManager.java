// Stand-in for the 7moor customer-service chat SDK (com.moor.imkf): a small working replacement written from this app's callers.
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The chat service entry point. The service cannot be reached from here: initialisation reports
 * onInitFailed, a peer request reports onFailed, and a routing request (which has no failure callback)
 * falls back to asking for service desks, which fails the same way. Every answer comes on the main thread.
 */
public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InitListener initListener;

    private IMChatManager() {
    }

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        final InitListener listener = initListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFailed();
            }
        });
    }

    public void getWebchatScheduleConfig(String connectionId, final GetGlobleConfigListen listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPeers();
            }
        });
    }

    public void getPeers(final GetPeersListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed();
            }
        });
    }
}
