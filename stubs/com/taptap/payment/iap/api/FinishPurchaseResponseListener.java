package com.taptap.payment.iap.api;

import com.taptap.payment.protocol.bean.TapPaymentResult;

/** Stand-in for TapTap IAP's listener of a purchase being finished. */
public interface FinishPurchaseResponseListener {
    void onFinishPurchaseResponse(TapPaymentResult result);
}
