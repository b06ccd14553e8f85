package com.taptap.payment.iap.api;

import android.app.Activity;

import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.iap.api.bean.Purchase;
import com.taptap.payment.protocol.bean.TapPaymentResponseCode;
import com.taptap.payment.protocol.bean.TapPaymentResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for TapTap IAP billing (a billing service, not rebuilt here). The store's side is
 * static: a catalog filled by addProduct, as a store's console would, and the purchases not yet
 * finished. It answers every purchase unpaid (cancelled) unless a test's own call to setPaying
 * has turned paying on.
 */
public class TapTapIAP {
    /**
     * The catalog, the unfinished purchases and the paying switch are static, and nothing here
     * empties them, so they last as long as the JVM and carry over from one test to the next.
     */
    private static final Map<String, ProductDetails> catalog = new LinkedHashMap<>();
    private static final List<Purchase> unfinished = new ArrayList<>();
    private static boolean paying;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public TapTapIAP build() {
            return new TapTapIAP();
        }
    }

    /** Stand-in only: puts a product in the store's catalog. */
    public static void addProduct(String productId, String currencyCode, String formattedPrice) {
        catalog.put(productId, new ProductDetails(productId, currencyCode, formattedPrice));
    }

    /** Stand-in only, for tests: whether purchases are paid from now on. */
    public static void setPaying(boolean paid) {
        paying = paid;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails details = catalog.get(product.productId);
            if (details != null) {
                found.add(details);
            } else {
                unknown.add(product.productId);
            }
        }
        listener.onProductDetailsResponse(new TapPaymentResult(TapPaymentResponseCode.OK, ""), found, unknown);
    }

    public TapPaymentResult launchBillingFlow(Activity activity, BillingFlowParams params, PurchaseUpdatedListener listener) {
        if (paying) {
            Purchase purchase = new Purchase(params.productDetailsParams.productDetails.getProductId(),
                    UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString());
            unfinished.add(purchase);
            listener.onPurchaseUpdated(new TapPaymentResult(TapPaymentResponseCode.OK, "paid"), purchase);
        } else {
            listener.onPurchaseUpdated(new TapPaymentResult(TapPaymentResponseCode.USER_CANCELED, "not paid"), null);
        }
        return new TapPaymentResult(TapPaymentResponseCode.OK, "");
    }

    public void queryUnfinishedPurchaseAsync(PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new TapPaymentResult(TapPaymentResponseCode.OK, ""), new ArrayList<>(unfinished));
    }

    public void finishPurchaseAsync(String purchaseToken, String orderId, FinishPurchaseResponseListener listener) {
        for (Purchase purchase : unfinished) {
            if (purchase.getPurchaseToken().equals(purchaseToken) && purchase.getOrderId().equals(orderId)) {
                unfinished.remove(purchase);
                listener.onFinishPurchaseResponse(new TapPaymentResult(TapPaymentResponseCode.OK, ""));
                return;
            }
        }
        listener.onFinishPurchaseResponse(new TapPaymentResult(TapPaymentResponseCode.ITEM_NOT_OWNED, "no such unfinished purchase"));
    }
}
