package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player (no engine runs here): it knows the current activity and
 * records what the plug-in sends to the game, printing each message.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    /** Every message that reached the game, oldest first; tests read and clear it. */
    public static final List<String> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
        // Only the message text is recorded; the object and method names are printed but not kept.
        messages.add(message);
    }
}
