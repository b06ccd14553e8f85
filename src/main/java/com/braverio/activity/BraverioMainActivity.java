/*
 * Extends the Unity plugin's activity, exposing itself through a static field and calling
 * Payment.ChackUnFinished on each resume.
 */
package com.braverio.activity;

import android.os.Bundle;

import com.ixsafen.unityplugin.MainActivity;
import com.braverio.taptapsdk.Payment;

public class BraverioMainActivity extends MainActivity {
    public static BraverioMainActivity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so code reached during base creation already sees this
        // instance.
        currentActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        //检查是否有未完成的订单
        Payment.ChackUnFinished();
        super.onResume();
    }

}
