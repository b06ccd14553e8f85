/*
 * Replays a calls file against the launched activity and prints what happens. Each line is a
 * comment, a blank, an intent URI, a file to create, or a class, a static method name and a JSON
 * array of arguments. After every line, including one that threw, posted main-thread work runs and
 * each activity the app started is printed. Errors are printed and the run goes on.
 */
package com.ixsafen.unityplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;

/**
 * Runs the plug-in as its two hosts do: Android launches the manifest's launcher activity, and the
 * game calls static methods by name, one line of the calls file at a time. Surefire's defaults do
 * not pick this class up; run it with mvn test -Dtest=GameHost -Dcalls=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    private final Gson gson = new Gson();
    private Application app;
    private ActivityController<? extends Activity> controller;

    @Test
    public void run() throws Exception {
        // Android log output goes to the console together with the printed results.
        ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        controller = PluginTestCase.launch(null);
        // Flushes what the launch itself posted or started before the first line runs.
        afterLine();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                // A failure ends only this line; reflection wraps the called method's exception,
                // so the cause is printed instead of the wrapper.
                runLine(line);
            } catch (Throwable e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                System.out.println(cause.getClass().getName() + ": " + cause.getMessage());
            }
            afterLine();
        }
    }

    private void runLine(String line) throws Exception {
        // The limit of 3 keeps the JSON array whole even when it contains spaces.
        String[] parts = line.split("\\s+", 3);
        Activity activity = controller.get();
        if (parts[0].equals("intent")) {
            // Offset 7 skips the word intent and the space after it; the rest becomes the data URI
            // of a new VIEW intent.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(line.substring(7).trim())));
            return;
        }
        if (parts[0].equals("file")) {
            // Offset 5 skips file and its space; the name is taken relative to the external files
            // directory and may contain subfolders, which mkdirs creates.
            File file = new File(activity.getExternalFilesDir(null), line.substring(5).trim());
            file.getParentFile().mkdirs();
            file.createNewFile();
            return;
        }
        // Without a third part, the method must take no arguments other than Activity or Context.
        JsonArray items = parts.length > 2 ? JsonParser.parseString(parts[2]).getAsJsonArray() : new JsonArray();
        // getMethods lists public methods, including inherited ones, and the first static method
        // with a matching name and argument count wins.
        for (Method method : Class.forName(parts[0]).getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            int given = 0;
            for (Class<?> type : types) {
                // Activity and Context parameters take the launched activity and use no item. For
                // example, OnPay(Activity, String, String, int) takes three items, such as
                // ["device-1","gem_6",600].
                given += type == Activity.class || type == Context.class ? 0 : 1;
            }
            if (!method.getName().equals(parts[1]) || !Modifier.isStatic(method.getModifiers()) || given != items.size()) {
                continue;
            }
            Object[] values = new Object[types.length];
            for (int i = 0, item = 0; i < types.length; i++) {
                // item advances only for parameters that take a JSON value, so the items fill
                // those parameters in order.
                values[i] = types[i] == Activity.class || types[i] == Context.class ? activity : convert(items.get(item++), types[i]);
            }
            Object result = method.invoke(null, values);
            if (method.getReturnType() != void.class) {
                System.out.println("returned " + result);
            }
            return;
        }
        throw new NoSuchMethodException(parts[0] + "." + parts[1] + " with " + items.size() + " items");
    }

    private Object convert(JsonElement item, Class<?> type) {
        // Every type except Bundle is parsed by Gson.
        if (type != Bundle.class) {
            return gson.fromJson(item, type);
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, JsonElement> entry : item.getAsJsonObject().entrySet()) {
            // Every value is stored as a string, so {"room":7} becomes room="7".
            bundle.putString(entry.getKey(), entry.getValue().getAsString());
        }
        return bundle;
    }

    /** Runs what was posted to the main thread, then prints each activity the app asked to start. */
    private void afterLine() {
        // Runs everything queued on the main looper, so callbacks posted by the line are handled
        // before reporting.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Drains every recorded start, not only the latest.
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            StringBuilder extras = new StringBuilder();
            Bundle bundle = started.getExtras();
            // An intent without extras gives an empty list instead of failing.
            for (String key : bundle == null ? Collections.<String>emptySet() : bundle.keySet()) {
                extras.append(' ').append(key).append('=').append(bundle.get(key));
            }
            // An explicit intent has no package set, so its component is printed instead.
            System.out.println("started activity action=" + started.getAction() + " package="
                    + (started.getPackage() != null ? started.getPackage() : started.getComponent())
                    + " data=" + started.getData() + " extras:" + extras);
        }
    }
}
