/*
 * Connects a game to TapTap in-app purchases through static state shared by all calls. InitPayment
 * builds the IAP client, queries the given product IDs, keeps the returned details and sends
 * prices to the game as an "InitPaymentMessage"; only on success does it set is_init and call
 * ChackUnFinished. OnPay looks up a cached product, launches the billing flow and reports the
 * outcome as a "PayMessage", also logging a purchased event on success. ChackUnFinished reports
 * each unfinished purchase as "PayFinishedForCheck", and OnPayFinish finishes one by token and
 * order ID. So InitPayment must succeed before the other calls do anything.
 */
package com.braverio.taptapsdk;

import android.app.Activity;

import com.ixsafen.unityplugin.NativeFacade;
import com.taptap.payment.iap.api.BillingFlowParams;
import com.taptap.payment.iap.api.FinishPurchaseResponseListener;
import com.taptap.payment.iap.api.ProductDetailsResponseListener;
import com.taptap.payment.iap.api.PurchaseUpdatedListener;
import com.taptap.payment.iap.api.PurchasesResponseListener;
import com.taptap.payment.iap.api.QueryProductDetailsParams;
import com.taptap.payment.iap.api.TapTapIAP;
import com.taptap.payment.iap.api.bean.ProductDetails;
import com.taptap.payment.iap.api.bean.Purchase;
import com.taptap.payment.protocol.bean.TapPaymentResponseCode;
import com.taptap.payment.protocol.bean.TapPaymentResult;
import com.taptap.sdk.core.TapTapEvent;
import com.taptap.sdk.core.TapTapPurchasedEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment {
    /**
     * Assigned only by a successful product query; while it is null, OnPay logs and returns
     * without sending anything to the game.
     */
    static List<ProductDetails> productDetails;
    static TapTapIAP tapTapIAP;
    /**
     * Set true only after a successful product query; until then OnPayFinish and ChackUnFinished
     * only log.
     */
    static boolean is_init;
    /**
     * Each ID in product_list is queried as an "inapp" product. The query is asynchronous, so this
     * returns before any message reaches the game.
     */
    public static void InitPayment(String[] product_list)
    {
        tapTapIAP = TapTapIAP.newBuilder().build();
        // A null client sets is_init false and sends no message to the game, so the game gets no
        // InitPaymentMessage in that case.
        if(tapTapIAP != null)
        {
            List<QueryProductDetailsParams.Product> products = new ArrayList<>();
            for(int i =0;i<product_list.length;i++)
            {
                String id = product_list[i];
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("inapp").build());
            }
            QueryProductDetailsParams productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            tapTapIAP.queryProductDetailsAsync(productDetailsParams, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(TapPaymentResult result, List<ProductDetails> productDetailsList, List<String> ids) {
                    // Any code other than OK is reported as result 1, and productDetails stays as
                    // it was.
                    if(result.getResponseCode() == TapPaymentResponseCode.OK)
                    {
                        System.out.println("获取商品列表成功");
                        productDetails=productDetailsList;

                        JSONObject prices=new JSONObject();
                        // Each entry maps a product ID to "currency;formatted price", e.g.
                        // currency "CNY" with price "¥6.00" becomes "CNY;¥6.00". A repeated
                        // product ID keeps the later value.
                        for(int i =0;i<productDetails.size();i++) {
                            ProductDetails product = productDetails.get(i);

                            String productID = product.getProductId();
                            String currencyCode = product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                            String formattedPrice = product.getOneTimePurchaseOfferDetails().getFormatterPrice();
                            System.out.println("商品详情：id = " + productID + "currencycode:" + currencyCode + "price：" + formattedPrice);
                            try {
                                prices.put(productID,currencyCode+";"+formattedPrice);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Produces
                        // {"protocol":"InitPaymentMessage","data":{"result":0,"prices":{...}}}; a
                        // JSONException is only printed, and whatever was built is still sent.
                        JSONObject dataJson = new JSONObject();
                        try {
                            dataJson.put("protocol", "InitPaymentMessage");
                            dataJson.put("data", new JSONObject()
                                    .put("result",0)
                                    .put("prices",prices));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String str = dataJson.toString();
                        System.out.println("####"+str);
                        NativeFacade.sendToGame(str);
                        // is_init must be true before ChackUnFinished runs, because that method
                        // does nothing while the flag is false.
                        is_init = true;
                        //获取完商品列表开始检查未完成订单
                        ChackUnFinished();


                    }
                    else
                    {
                        System.out.println("获取商品列表失败,code:" + result.getResponseCode().toString());

                        JSONObject dataJson = new JSONObject();
                        try {
                            dataJson.put("protocol", "InitPaymentMessage");
                            // On failure "prices" is an empty string, not an object, so the game
                            // must check "result" before reading it.
                            dataJson.put("data", new JSONObject()
                                    .put("result",1)
                                    .put("prices",""));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        NativeFacade.sendToGame(dataJson.toString());
                    }
                }
            });
        }
        else
        {
            System.out.println("支付：当前支付IAP为空，可能没有权限使用");
            is_init = false;
        }
    }
    public static void OnPay(Activity activity, String deviceID, String product_id, int amount)
    {

        if(productDetails != null)
        {
            System.out.println("开始支付，商品id：" + product_id + "商品ID长度" + product_id.length());

            ProductDetails product = null;
            // Linear search that stops at the first cached product whose ID equals product_id.
            for(int i = 0 ; i< productDetails.size();i++)
            {

                if(productDetails.get(i).getProductId().equals(product_id))
                {
                    System.out.println("进来了");
                    product  = productDetails.get(i);
                    break;
                }
            }
            if(product != null)
            {
                System.out.println("发起购买");
                BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build();
                //调用支付流程
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParams(productDetailsParams).setObfuscatedAccountId(deviceID).build();
                // The returned result only says whether the flow started and is just logged below;
                // the purchase outcome arrives later in onPurchaseUpdated.
                TapPaymentResult pay_result = tapTapIAP.launchBillingFlow(activity, billingFlowParams, new PurchaseUpdatedListener() {
                    @Override
                    public void onPurchaseUpdated(TapPaymentResult result, Purchase purchase) {
                        // Success needs both an OK code and a non-null purchase; anything else
                        // goes to the failure branch.
                        if(result.getResponseCode() == TapPaymentResponseCode.OK && purchase != null)
                        {
                            System.out.println("购买成功:" + "id:" + purchase.getProductId() + "orderid:" +  purchase.getOrderId() + "OrderToken:" + purchase.getOrderToken());

                            ProductDetails product = null;
                            // Searches the cached list again to take a currency code for the
                            // purchased event.
                            for(int i = 0 ;i <productDetails.size();i++)
                            {
                                product = productDetails.get(i);
                                String id = product.getProductId();
                                if(id.equals(product_id))
                                {
                                    break;
                                }
                            }
                            if(product != null) {
                                JSONObject data = new JSONObject();
                                try {
                                    data.put("充值结果","成功");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The event uses the order ID from the purchase, while the product
                                // ID and amount are the values the caller passed to OnPay.
                                TapTapPurchasedEvent event = new TapTapPurchasedEvent(purchase.getOrderId(),product_id, amount, product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode(), "支付宝",data);
                                TapTapEvent.logPurchasedEvent(event);  // 上报 付费成功事件
                                System.out.println("上报充值记录成功" + "订单ID:" + purchase.getOrderId() + "产品名称:" + product_id + "充值金额:" + Integer.toString(amount) + "货币类型:" + product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                            }


                            // "receipt" holds the purchase token and "transctionID" holds the
                            // order ID, the two values OnPayFinish takes to finish the purchase.
                            JSONObject dataJson = new JSONObject();
                            try {
                                dataJson.put("protocol", "PayMessage");
                                dataJson.put("data", new JSONObject()
                                        .put("result",0)
                                        .put("pt","taptap")
                                        .put("productID",purchase.getProductId())
                                        .put("transctionID",purchase.getOrderId())
                                        .put("receipt",purchase.getPurchaseToken()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            NativeFacade.sendToGame(dataJson.toString());
                        }
                        else{
                            System.out.println("支付失败,result:" + result.getDebugMessage());
                            JSONObject dataJson = new JSONObject();
                            try {
                                dataJson.put("protocol", "PayMessage");
                                // The failure message sends the numeric code and its name, and
                                // uses the requested product_id because purchase may be null here.
                                dataJson.put("data", new JSONObject()
                                        .put("result",1)
                                        .put("pt","taptap")
                                        .put("code",result.getResponseCode().getValue())
                                        .put("msg",result.getResponseCode().toString())
                                        .put("productID",product_id));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            NativeFacade.sendToGame(dataJson.toString());
                        }

                    }
                });
                System.out.println("支付流程_pay_result:"+pay_result.getResponseCode().toString());
            }
            else
            {
                System.out.println("发起购买失败，商品细节为空");

            }
        }
        else
        {
            System.out.println("发起购买失败，商品列表为空");

        }
    }
    /**
     * Called by the game once it has delivered a reported purchase, so that the purchase is no
     * longer reported as unfinished. It is only usable after InitPayment has succeeded.
     */
    public static void OnPayFinish(String purchaseToken, String orderId)
    {
        if(is_init) {
            // The finish result is only logged; no message is sent to the game either way.
            tapTapIAP.finishPurchaseAsync(purchaseToken, orderId, new FinishPurchaseResponseListener() {
                @Override
                public void onFinishPurchaseResponse(TapPaymentResult result) {
                    System.out.println("核销订单:" + orderId + ",result:" + result.getResponseCode().toString());
                }
            });
        }
        else
        {
            System.out.println("支付没有进行初始化");
        }
    }

    /**
     * Sends one PayFinishedForCheck message for each unfinished purchase. A failed query or a null
     * list sends nothing. Calling it again reports the same purchases again until they are
     * finished.
     */
    public static void ChackUnFinished()
    {
        if(is_init) {
            tapTapIAP.queryUnfinishedPurchaseAsync(new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(TapPaymentResult result, List<Purchase> purchases) {
                    if (result.getResponseCode() == TapPaymentResponseCode.OK) {
                        System.out.println("拉取未完成的订单成功");
                        if (purchases != null) {
                            for (int i = 0; i < purchases.size(); i++) {
                                Purchase purchase = purchases.get(i);

                                System.out.println("待核销:" + "id:" + purchase.getProductId() + "orderid:" + purchase.getOrderId() + "OrderToken:" + purchase.getOrderToken());

                                JSONObject dataJson = new JSONObject();
                                try {
                                    // Same receipt and transctionID fields as a successful
                                    // PayMessage, but without "pt".
                                    dataJson.put("protocol", "PayFinishedForCheck");
                                    dataJson.put("data", new JSONObject()
                                            .put("result",0)
                                            .put("productID",purchase.getProductId())
                                            .put("transctionID",purchase.getOrderId())
                                            .put("receipt",purchase.getPurchaseToken()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                NativeFacade.sendToGame(dataJson.toString());
                            }
                        }

                    } else {
                        System.out.println("拉取未完成的订单失败");
                    }
                }
            });
        }
        else
        {
            System.out.println("支付没有进行初始化");
        }
    }

}
