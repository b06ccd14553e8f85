/*
 * Checks the payment wrapper against an in-memory TapTap IAP. The test covers price lookup at
 * init, logging-only paths before init or for unlisted products, cancelled and paid purchases, and
 * how finishing a purchase removes it from the unfinished list. The store's paying flag decides
 * whether OnPay succeeds.
 */
package com.braverio.taptapsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsafen.unityplugin.PluginTestCase;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.payment.iap.api.bean.Purchase;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PaymentTest extends PluginTestCase {
    private Activity activity;

    /**
     * The method runs both before and after each test, so purchases a test leaves unfinished are
     * finished on both sides of it.
     */
    @Before
    @After
    public void noPaymentStateAndNoUnfinishedPurchases() {
        Payment.is_init = false;
        Payment.productDetails = null;
        Payment.tapTapIAP = null;
        // With paying off, a purchase is expected to end as USER_CANCELED; a test turns it on to
        // get a paid purchase.
        TapTapIAP.setPaying(false);
        // Querying and then finishing every unfinished purchase empties the list that
        // ChackUnFinished reports from.
        TapTapIAP store = TapTapIAP.newBuilder().build();
        store.queryUnfinishedPurchaseAsync((result, purchases) -> {
            for (Purchase purchase : purchases) {
                store.finishPurchaseAsync(purchase.getPurchaseToken(), purchase.getOrderId(), answer -> { });
            }
        });
        TapTapIAP.addProduct("gem_6", "CNY", "¥6.00");
        TapTapIAP.addProduct("gem_usd", "USD", "$0.99");
    }

    @Before
    public void start() {
        activity = launch(null).get();
    }

    @Test
    public void initReportsThePricesOfHeldProductsThenChecksUnfinished() throws Exception {
        // not_in_store has no store product, so prices holds only gem_6, as a currency;price
        // string.
        Payment.InitPayment(new String[]{"gem_6", "not_in_store"});

        JSONObject init = only("InitPaymentMessage");
        assertEquals(0, init.getInt("result"));
        assertEquals("{\"gem_6\":\"CNY;¥6.00\"}", init.getJSONObject("prices").toString());
        assertTrue(printed().contains("拉取未完成的订单成功"));
    }

    @Test
    public void beforeInitOrForAnUnlistedProductPaymentOnlyLogs() {
        // Before InitPayment, all three calls only log and send nothing.
        Payment.OnPay(activity, "device-1", "gem_6", 600);
        Payment.ChackUnFinished();
        Payment.OnPayFinish("token", "order");
        assertTrue(printed().contains("发起购买失败，商品列表为空"));
        assertTrue(printed().contains("支付没有进行初始化"));

        Payment.InitPayment(new String[]{"gem_6"});
        // Clearing drops the InitPaymentMessage, so the empty check below sees only what OnPay
        // sent.
        UnityPlayer.messages.clear();
        // gem_usd exists in the store but was not listed at init, so no purchase starts.
        Payment.OnPay(activity, "device-1", "gem_usd", 99);

        assertTrue(UnityPlayer.messages.isEmpty());
        assertTrue(printed().contains("发起购买失败，商品细节为空"));
    }

    @Test
    public void unpaidPurchaseReportsCodeMessageAndProduct() throws Exception {
        Payment.InitPayment(new String[]{"gem_6"});
        Payment.OnPay(activity, "device-1", "gem_6", 600);

        // With paying off, the expected message has result 1, code 1, the USER_CANCELED message
        // and the product id.
        assertEquals("{\"result\":1,\"pt\":\"taptap\",\"code\":1,\"msg\":\"USER_CANCELED\",\"productID\":\"gem_6\"}",
                only("PayMessage").toString());
    }

    @Test
    public void paidPurchaseIsReportedInItsCurrencyAndStaysUnfinishedUntilFinished() throws Exception {
        Payment.InitPayment(new String[]{"gem_6", "gem_usd"});
        TapTapIAP.setPaying(true);
        // The printed line below shows the amount 99 passed through and the currency taken from
        // the product, USD.
        Payment.OnPay(activity, "device-1", "gem_usd", 99);
        Payment.ChackUnFinished();

        JSONObject paid = only("PayMessage");
        assertEquals(0, paid.getInt("result"));
        assertEquals("gem_usd", paid.getString("productID"));
        assertTrue(printed().contains("productId=gem_usd amount=99 currency=USD"));
        // A paid but unfinished purchase is reported again by the check, with the same transaction
        // id and receipt.
        JSONObject unfinished = only("PayFinishedForCheck");
        assertEquals(paid.getString("transctionID"), unfinished.getString("transctionID"));
        assertEquals(paid.getString("receipt"), unfinished.getString("receipt"));

        // The receipt goes in the token position; the second call on the same purchase is expected
        // to log ITEM_NOT_OWNED, while the first logs OK.
        Payment.OnPayFinish(paid.getString("receipt"), paid.getString("transctionID"));
        Payment.OnPayFinish(paid.getString("receipt"), paid.getString("transctionID"));
        UnityPlayer.messages.clear();
        // After finishing, the check finds nothing and sends no message.
        Payment.ChackUnFinished();

        assertTrue(UnityPlayer.messages.isEmpty());
        assertTrue(printed().contains(",result:OK"));
        assertTrue(printed().contains(",result:ITEM_NOT_OWNED"));
    }
}
