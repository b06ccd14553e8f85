/*
 * Connects Unity's activity to NativeFacade at three points of its lifecycle: creation, each later
 * intent and each activity result. Each override calls the superclass first and only then hands
 * the event on.
 */
package com.ixsafen.unityplugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixsafen.unityplugin.messages.WakeupMessage;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity's activity with the bridge attached: it registers itself with NativeFacade, reports the
 * data URI of the intent that starts or reaches it as a WakeupMessage, and hands activity results
 * on to the SDK implementation.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the first sendWakeup, so the facade already holds this
        // activity when a launch URI is reported.
        NativeFacade.SetMainActivity(this);
        sendWakeup(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sendWakeup(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NativeFacade.onActivityResult(requestCode, resultCode, data);
    }

    private void sendWakeup(Intent intent) {
        Uri uri = intent.getData();
        // An intent without a data URI, such as a plain launcher start, sends nothing to the game.
        if (uri != null) {
            WakeupMessage message = new WakeupMessage();
            message.uri = uri.toString();
            NativeFacade.sendToGame(message);
        }
    }
}
