// Stand-in for the 7moor customer-service chat SDK (com.moor.imkf): a small working replacement written from this app's callers.
package com.moor.imkf.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * How chats are routed by a schedule: its ids, its entrances and its leave-message nodes.
 */
public class ScheduleConfig implements Serializable {
    private String scheduleId;
    private String processId;
    private EntranceNodeBean entranceNode;
    private List<Object> leavemsgNodes;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getProcessId() {
        return processId;
    }

    public EntranceNodeBean getEntranceNode() {
        return entranceNode;
    }

    public List<Object> getLeavemsgNodes() {
        return leavemsgNodes;
    }

    public static class EntranceNodeBean implements Serializable {
        private List<EntrancesBean> entrances;

        public List<EntrancesBean> getEntrances() {
            return entrances;
        }

        public static class EntrancesBean implements Serializable {
            private String processTo;
            private String processType;

            public String getProcessTo() {
                return processTo;
            }

            public String getProcessType() {
                return processType;
            }
        }
    }
}
