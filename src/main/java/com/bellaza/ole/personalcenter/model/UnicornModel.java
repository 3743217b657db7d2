package com.bellaza.ole.personalcenter.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bellaza.ole.personalcenter.activity.MessageActivity;

/**
 * Entry to the online customer service from the order, logistics and after-sale screens. The chat
 * itself is run by MessageActivity, which connects to the service (or tells the member it cannot).
 */
public class UnicornModel {

    public static void openChat(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        // Started from a non-activity context, the screen needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
