/*
 * Runs image compression on the IntentService worker thread and reports progress through a
 * broadcast limited to this app. startActionCompress packs a CompressServiceParam into an intent
 * and starts the service. onHandleIntent checks the action and the param, broadcasts
 * FLAG_COMPRESSING, runs one LGImgCompressor compression, then broadcasts FLAG_COMPRESSED with a
 * one-element result list.
 */
package com.bellaza.ole.utils.lgimagecompressor;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 在后台压缩图片，进度和结果以广播 ACTION_BROADCAST 发给本应用：EXTRA_FLAG 为 0 表示开始压缩，
 * 为 1 表示完成，此时 EXTRA_RESULT 是 ArrayList&lt;LGImgCompressor.CompressResult&gt;
 */
public class LGImgCompressorIntentService extends IntentService {

    public static final String ACTION_BROADCAST = "gui.com.lgimagecompressor.message.broadcast";
    public static final String EXTRA_FLAG = "gui.com.lgimagecompressor.message.flag";
    public static final String EXTRA_RESULT = "gui.com.lgimagecompressor.message.result";
    public static final int FLAG_COMPRESSING = 0;
    public static final int FLAG_COMPRESSED = 1;

    private static final String ACTION_COMPRESS = "gui.com.lgimagecompressor.action.COMPRESS";
    private static final String EXTRA_PARAM = "gui.com.lgimagecompressor.extra.PARAM";

    public LGImgCompressorIntentService() {
        super("LGImgCompressorIntentService");
    }

    public static void startActionCompress(Context context, CompressServiceParam param) {
        Intent intent = new Intent(context, LGImgCompressorIntentService.class);
        intent.setAction(ACTION_COMPRESS);
        // The param is read back with getSerializableExtra and cast, so it has to go in as a
        // Serializable.
        intent.putExtra(EXTRA_PARAM, param);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action does nothing and sends no broadcast.
        if (intent == null || !ACTION_COMPRESS.equals(intent.getAction())) {
            return;
        }
        CompressServiceParam param = (CompressServiceParam) intent.getSerializableExtra(EXTRA_PARAM);
        if (param == null) {
            return;
        }
        // The start broadcast goes out before compression begins; compress runs on this same
        // thread, so the finish broadcast is sent only after it returns.
        sendFlag(FLAG_COMPRESSING, null);
        // A single result is wrapped in a list because receivers read EXTRA_RESULT as an
        // ArrayList.
        ArrayList<LGImgCompressor.CompressResult> results = new ArrayList<>();
        results.add(new LGImgCompressor(this).compress(param));
        sendFlag(FLAG_COMPRESSED, results);
    }

    private void sendFlag(int flag, ArrayList<LGImgCompressor.CompressResult> results) {
        Intent broadcast = new Intent(ACTION_BROADCAST);
        // setPackage restricts delivery to receivers in this app's own package.
        broadcast.setPackage(getPackageName());
        broadcast.putExtra(EXTRA_FLAG, flag);
        // The start broadcast passes null here, so it carries only EXTRA_FLAG.
        if (results != null) {
            broadcast.putExtra(EXTRA_RESULT, results);
        }
        sendBroadcast(broadcast);
    }
}
