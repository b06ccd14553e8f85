package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for ByteDance's game events: each is reported through AppLog.onEventV3. */
public class GameReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
        report("register", "method", method, "is_success", isSuccess);
    }

    public static void onEventPurchase(String paymentScenario, String paymentService, String paymentAccount, int totalAmount,
                                       String currencyType, String paymentType, boolean isSuccess, int paymentScale) {
        report("purchase", "payment_scenario", paymentScenario, "payment_service", paymentService,
                "payment_account", paymentAccount, "total_amount", totalAmount, "currency_type", currencyType,
                "payment_type", paymentType, "is_success", isSuccess, "payment_scale", paymentScale);
    }

    private static void report(String event, Object... keysAndValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, params);
    }
}
