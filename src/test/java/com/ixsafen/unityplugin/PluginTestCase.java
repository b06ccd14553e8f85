/*
 * Gives each test a launched activity and two records of output: the JSON messages in
 * UnityPlayer.messages and the text written to System.out. Because JUnit runs these superclass
 * @Before methods before a subclass's own, output from launches in subclass setup is captured too.
 */
package com.ixsafen.unityplugin;

import android.content.Intent;
import android.net.Uri;

import com.braverio.activity.BraverioMainActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the plug-in as Android and the game join it: the launcher activity from the manifest, and
 * what reached the game (UnityPlayer's messages) and what the stand-ins printed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestCase {
    /**
     * Collects everything printed from listen until stopListening.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void listen() {
        // The message list is static, so it is cleared or messages from earlier tests would be
        // counted again.
        UnityPlayer.messages.clear();
        console = System.out;
        // Autoflush makes printed text visible in the buffer as soon as each line is written.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void stopListening() {
        // Restores the console so later output is not captured by a finished test.
        System.setOut(console);
    }

    /** Launches the manifest's launcher activity, with this data URI when it is not null. */
    protected static ActivityController<BraverioMainActivity> launch(String uri) {
        // The intent comes from the manifest's launcher entry, so the test starts the same
        // activity Android would.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.braverio.dinner");
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        // setup moves the activity through create, start and resume, so work done on resume has
        // run when this returns.
        return Robolectric.buildActivity(BraverioMainActivity.class, intent).setup();
    }

    protected String printed() {
        return printed.toString();
    }

    /** The data of each message with this protocol that reached the game, oldest first. */
    protected static List<JSONObject> received(String protocol) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        // Every message must be JSON with a protocol field, or parsing throws.
        for (String message : UnityPlayer.messages) {
            JSONObject json = new JSONObject(message);
            if (json.getString("protocol").equals(protocol)) {
                found.add(json.getJSONObject("data"));
            }
        }
        return found;
    }

    /** The data of the one message with this protocol. */
    protected static JSONObject only(String protocol) throws JSONException {
        List<JSONObject> found = received(protocol);
        // Both zero messages and more than one fail, and the error lists every message received.
        if (found.size() != 1) {
            throw new AssertionError(protocol + " received " + found.size() + " times: " + UnityPlayer.messages);
        }
        return found.get(0);
    }
}
