/*
 * Connects the logged-in member to the customer-service chat and hands over to the chat screen.
 * onCreate routes at once when BaseApplication.isKFSDK says the chat SDK is already started;
 * otherwise it calls startService, whose success callback sets the flag and then routes. route
 * asks IMChatManager for the routing config and builds the chat intent from it. openChat and fail
 * both hide the dialog and end with finish.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.moor.imkf.GetGlobleConfigListen;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;

import java.util.List;

/**
 * Online customer service. The screen starts the chat service for the logged-in member (once per
 * process), asks how chats are routed (a schedule entrance, or a service desk) and opens the chat
 * page on it. If the service cannot be started or routed, the member is told and the screen closes.
 */
public class MessageActivity extends BaseActivity {

    /** The chat page of the customer-service module; it takes the routing extras set below. */
    private static final String CHAT_ACTIVITY = "com.bellaza.ole.imkfsdk.chat.ChatActivity";

    /**
     * Read from BaseApplication in onCreate and may be null; startService then falls back to the
     * stored mobile number and member id.
     */
    private UserCenterData.UserCenter userCenter;

    @Override
    protected int getLayoutId() {
        return R.layout.kf_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A member who is not logged in goes to login, and this screen closes before any chat
        // setup.
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(this);
            finish();
            return;
        }
        userCenter = BaseApplication.getInstance().getUserCenter();
        showProgressDialog("正在连接客服……", null);
        // isKFSDK is a static flag set by the init callbacks, so later visits in the same process
        // skip init.
        if (BaseApplication.isKFSDK) {
            route();
        } else {
            startService();
        }
    }

    private void startService() {
        // The listener is set before init so that the result of this init reaches it.
        IMChatManager.getInstance().setOnInitListener(new InitListener() {
            @Override
            public void oninitSuccess() {
                BaseApplication.isKFSDK = true;
                route();
            }

            @Override
            public void onInitFailed() {
                BaseApplication.isKFSDK = false;
                fail("客服初始化失败");
            }
        });
        String userName = userCenter != null && !TextUtils.isEmpty(userCenter.getNickname())
                ? userCenter.getNickname() : MemberUtils.fetchMobile();
        String userId = userCenter != null && !TextUtils.isEmpty(userCenter.getUserId())
                ? userCenter.getUserId() : MemberUtils.fetchMemberId();
        IMChatManager.getInstance().init(BaseApplication.getInstance(), "com.m7.imkf.KEFU_NEW_MSG", "YOUR_KEFU_ACCESS_ID", userName, userId);
    }

    /** Asks how chats are routed and opens the chat on the first entrance or service desk. */
    private void route() {
        // Routing goes on in whichever callback the SDK invokes: getSchedule with a config, or
        // getPeers.
        IMChatManager.getInstance().getWebchatScheduleConfig(InfoDao.getInstance().getConnectionId(), new GetGlobleConfigListen() {
            @Override
            public void getSchedule(ScheduleConfig scheduleConfig) {
                // Any missing id or an empty entrance list ends in the configuration-error toast
                // instead of opening the chat.
                if (scheduleConfig == null || TextUtils.isEmpty(scheduleConfig.getScheduleId())
                        || TextUtils.isEmpty(scheduleConfig.getProcessId()) || scheduleConfig.getEntranceNode() == null
                        || scheduleConfig.getEntranceNode().getEntrances() == null
                        || scheduleConfig.getEntranceNode().getEntrances().isEmpty()) {
                    fail("对不起，由于在线咨询配置错误，暂时无法进行咨询...");
                    return;
                }
                // Only the first entrance is used; its processTo becomes the node the chat starts
                // at.
                ScheduleConfig.EntranceNodeBean.EntrancesBean entrance = scheduleConfig.getEntranceNode().getEntrances().get(0);
                Intent intent = new Intent().setClassName(MessageActivity.this, CHAT_ACTIVITY);
                intent.putExtra("type", "schedule");
                intent.putExtra("scheduleId", scheduleConfig.getScheduleId());
                intent.putExtra("processId", scheduleConfig.getProcessId());
                intent.putExtra("currentNodeId", entrance.getProcessTo());
                intent.putExtra("processType", entrance.getProcessType());
                intent.putExtra("user_info", userCenter);
                openChat(intent);
            }

            @Override
            public void getPeers() {
                IMChatManager.getInstance().getPeers(new GetPeersListener() {
                    @Override
                    public void onSuccess(List<Peer> peers) {
                        Intent intent = new Intent().setClassName(MessageActivity.this, CHAT_ACTIVITY);
                        // With no peers the chat still opens, with an empty PeerId.
                        intent.putExtra("PeerId", peers == null || peers.isEmpty() ? "" : peers.get(0).getId());
                        intent.putExtra("type", "peedId");
                        openChat(intent);
                    }

                    @Override
                    public void onFailed() {
                        fail("客服暂时无法连接，请稍后再试");
                    }
                });
            }
        });
    }

    private void openChat(Intent intent) {
        dismissProgressDialog();
        startActivity(intent);
        // Finishing after starting the chat keeps this screen off the back stack, so Back from the
        // chat skips it.
        finish();
    }

    private void fail(String message) {
        // Shared by every failure path: hide the dialog, show the message, close.
        dismissProgressDialog();
        ToastUtil.showToast(message);
        finish();
    }
}
