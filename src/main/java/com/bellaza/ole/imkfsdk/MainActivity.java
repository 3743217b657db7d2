/*
 * Entry screen for customer-service chat. On a button tap it starts the chat SDK, which is done
 * once per process and tracked in BaseApplication.isKFSDK. Start-up runs on a background thread,
 * and afterwards the screen asks for the schedule configuration. Depending on the answer, the user
 * goes straight into ChatActivity, into a Scheduledialog to pick an entrance, or through the peer
 * list into a PeerDialog or ChatActivity. The user record comes in the "user_info" extra and feeds
 * SDK start-up and the single-entrance chat. Permission handling uses request code 17 both when
 * asking and when passing the result back to PermissionUtils.
 */
package com.bellaza.ole.imkfsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.UserCenterData;
import com.bellaza.ole.imkfsdk.chat.ChatActivity;
import com.bellaza.ole.imkfsdk.chat.LoadingFragmentDialog;
import com.bellaza.ole.imkfsdk.chat.PeerDialog;
import com.bellaza.ole.imkfsdk.chat.Scheduledialog;
import com.bellaza.ole.imkfsdk.utils.PermissionUtils;
import com.bellaza.ole.imkfsdk.utils.ToastUtils;
import com.moor.imkf.GetGlobleConfigListen;
import com.moor.imkf.GetPeersListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.moor.imkf.db.dao.InfoDao;
import com.moor.imkf.model.entity.Peer;
import com.moor.imkf.model.entity.ScheduleConfig;

import java.io.Serializable;
import java.util.List;

//启动和初始化的操作

public class MainActivity extends Activity {

    /**
     * Shown while the SDK starts. It is dismissed right away if the SDK is already up, or from the
     * init success or failure callback otherwise.
     */
    private LoadingFragmentDialog loadingDialog;
    /**
     * Taken from the "user_info" extra. Its nickname and user id go to SDK init, and the whole
     * record is forwarded to ChatActivity on the single-entrance schedule path.
     */
    private UserCenterData.UserCenter userCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kf_activity_main);
        loadingDialog = new LoadingFragmentDialog();
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                init();
            }
        });
        userCenter = (UserCenterData.UserCenter) getIntent().getSerializableExtra("user_info");

       //请求权限
        if (PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermissions(this, 17, new String[] {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},new PermissionUtils.OnPermissionListener() {
                @Override public void onPermissionGranted() {}
                @Override public void onPermissionDenied(String[] deniedPermissions) {
                    Toast.makeText(MainActivity.this, "权限不足，即将退出！", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            });
        }
    }

    private void init()
    {
        // If the SDK flag is already set, the dialog is dismissed at once and the schedule lookup
        // starts. Otherwise startKFService leaves the dialog up until its init callback dismisses
        // it.
        loadingDialog.show(getFragmentManager(), "");
        if(BaseApplication.isKFSDK)
        {
            loadingDialog.dismiss();
            getIsGoSchedule();
        }
        else{
            startKFService();
        }
    }

    //技能组判断
    private void getIsGoSchedule()
    {
        // The SDK answers through this listener, either with a schedule configuration
        // (getSchedule) or by calling getPeers.
        IMChatManager.getInstance().getWebchatScheduleConfig(InfoDao.getInstance().getConnectionId(), new GetGlobleConfigListen() {
            @Override
            public void getSchedule(ScheduleConfig scheduleConfig) {
                // A configuration is only usable with a non-empty scheduleId and processId and
                // non-null entrance and leave-message nodes; otherwise the config-error toast is
                // shown. With exactly 1 entrance, ChatActivity opens with that entrance's
                // processTo as currentNodeId. With 3 entrances, a Scheduledialog receives all 3 to
                // choose from. With 0, the same error toast appears.
                if(!scheduleConfig.getScheduleId().equals("")&&!scheduleConfig.getProcessId().equals("")&&scheduleConfig.getEntranceNode()!=null&&scheduleConfig.getLeavemsgNodes()!=null){
                    if(scheduleConfig.getEntranceNode().getEntrances().size()>0) {
                        if(scheduleConfig.getEntranceNode().getEntrances().size()==1){
                            ScheduleConfig.EntranceNodeBean.EntrancesBean entrances=(ScheduleConfig.EntranceNodeBean.EntrancesBean) scheduleConfig.getEntranceNode().getEntrances().get(0);
                            Intent intent = new Intent(MainActivity.this,ChatActivity.class);
                            intent.putExtra("type","schedule");
                            intent.putExtra("scheduleId",scheduleConfig.getScheduleId());
                            intent.putExtra("processId",scheduleConfig.getProcessId());
                            intent.putExtra("currentNodeId",entrances.getProcessTo());
                            intent.putExtra("processType",entrances.getProcessType());
                            intent.putExtra("user_info", userCenter);
                            startActivity(intent);
                        }else{
                            Scheduledialog scheduledialog = new Scheduledialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Schedules", (Serializable) scheduleConfig.getEntranceNode().getEntrances());
                            bundle.putString("scheduleId", scheduleConfig.getScheduleId());
                            bundle.putString("processId", scheduleConfig.getProcessId());
                            scheduledialog.setArguments(bundle);
                            scheduledialog.show(getFragmentManager(), "");
                        }
                    }else{
                        ToastUtils.showShort("对不起，由于在线咨询配置错误，暂时无法进行咨询...");
                    }
                }else{
                    ToastUtils.showShort("对不起，由于在线咨询配置错误，暂时无法进行咨询...");
                }
            }

            @Override
            public void getPeers() {
                IMChatManager.getInstance().getPeers(new GetPeersListener() {
                    @Override
                    public void onSuccess(List<Peer> peers) {
                        // Peer count decides the route. With 2 or more peers, a PeerDialog lists
                        // them with type "init". With exactly 1, chat opens with that peer's id.
                        // With 0, chat opens with an empty id.
                        if (peers.size() > 1) {
                            PeerDialog peerDialog = new PeerDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Peers", (Serializable) peers);
                            bundle.putString("type","init");
                            peerDialog.setArguments(bundle);
                            peerDialog.show(getFragmentManager(), "");
                        } else if (peers.size() == 1) {
                            startChatActivity(peers.get(0).getId());
                        } else {
                            startChatActivity("");
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * 启动客服sdk
     *
     */
    private void startKFService()
    {
        // The listener is registered before init is called, so the callbacks are in place when
        // init reports back. All of this runs on a new thread, not the UI thread.
        Thread thread = new Thread() {

            @Override
            public void run() {
                IMChatManager.getInstance().setOnInitListener(new InitListener() {

                    @Override
                    public void oninitSuccess() {
                        // Setting the flag makes later taps skip start-up and go straight to the
                        // schedule lookup.
                        BaseApplication.isKFSDK=true;
                        loadingDialog.dismiss();
                        getIsGoSchedule();
                        Log.d("MobileApplication", "sdk初始化成功");
                    }

                    @Override
                    public void onInitFailed() {
                        // Leaving the flag false means the next tap tries start-up again.
                        BaseApplication.isKFSDK=false;
                        loadingDialog.dismiss();
                        ToastUtils.showShort("客服初始化失败");
                        Log.d("MobileApplication",
                                "sdk初始化失败, 请填写正确的accessid");
                    }
                });
                // Passes the application instance, the new-message action string, the access id,
                // and the user's nickname and id from userCenter.
                IMChatManager.getInstance().init(BaseApplication.getInstance(), "com.m7.imkf.KEFU_NEW_MSG", "YOUR_KEFU_ACCESS_ID",userCenter.getNickname(),userCenter.getUserId());
            }
        };
        thread.start();
    }

    /**
     * Opens ChatActivity with type "peedId" and the given peer id, which may be empty. Unlike the
     * schedule path, no user_info is attached.
     */
    private void startChatActivity(String id)
    {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("PeerId",id);
        intent.putExtra("type","peedId");
        startActivity(intent);
    }

    /**
     * Hands the result to PermissionUtils, repeating the request code 17 and the same three
     * permissions that onCreate asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, 17, new String[] {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, grantResults);
    }
}
