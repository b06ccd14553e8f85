/*
 * Reads the device's OAID through the OAID library and returns it to the game. getOaid queries
 * asynchronously, and its callback sends a GetOaid JSON message through NativeFacade.sendToGame.
 * On success the message carries result 0 and the oaid; on failure it carries result 1 and the
 * error text. Init separately registers the application with DeviceIdentifier.
 */
package com.braverio.taptapsdk;

import android.app.Activity;

import com.ixsafen.unityplugin.NativeFacade;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;

import org.json.JSONException;
import org.json.JSONObject;

public class OAIDHelper {

    public static void Init(Activity activity) {
        DeviceIdentifier.register(activity.getApplication());
    }
    public static void getOaid(Activity activity){
        // Uses the Application rather than the activity as context; the answer arrives through one
        // of the two callbacks below.
        DeviceID.getOAID(activity.getApplication(), new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                System.out.println("获取设备OAID成功："+oaid);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("protocol", "GetOaid");
                    JSONObject jsonData = new JSONObject()
                            .put("result", 0)
                            .put("oaid", oaid);
                    jsonObject.put("data", jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String jsonstr=jsonObject.toString();
                NativeFacade.sendToGame(jsonstr);
            }
            @Override
            public void onOAIDGetError(Exception error) {
                System.out.println("获取设备OAID失败："+error.getMessage());
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("protocol", "GetOaid");
                    JSONObject jsonData = new JSONObject()
                            .put("result", 1)
                            .put("msg", error.getMessage());
                    jsonObject.put("data", jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same envelope as the success branch, with msg in place of oaid, so the game
                // checks result before reading either field.
                NativeFacade.sendToGame(jsonObject.toString());
            }
        });
    }
}
