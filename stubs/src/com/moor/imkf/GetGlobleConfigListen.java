// Stand-in for the 7moor customer-service chat SDK (com.moor.imkf): a small working replacement written from this app's callers.
package com.moor.imkf;

import com.moor.imkf.model.entity.ScheduleConfig;

/**
 * Told how chats are routed: by a schedule, or by picking a service desk (getPeers).
 */
public interface GetGlobleConfigListen {
    void getSchedule(ScheduleConfig scheduleConfig);

    void getPeers();
}
