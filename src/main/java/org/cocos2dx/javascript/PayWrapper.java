/*
 * Runs in-app purchases through the Google Play billing client and reports to script code as
 * Skin.pay callbacks on the GL thread. checkOrder must come first: it builds the shared client
 * once, with a listener that sends completed purchases to handlePurchase, and then either connects
 * or lists owned purchases. purchase and consume need a ready connection; when there is none they
 * start connecting and stop, and a successful connection only lists owned purchases. The static
 * isBuy flag marks a purchase in progress and decides whether failures reach the script.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class PayWrapper {
    private static final String TAG = "GooglePay";

    private static b_2 billingClient;
    private static AppActivity app;
    /**
     * Set by purchase and cleared by consume or by a failed detail lookup; while it is false,
     * handleError reports nothing.
     */
    private static Boolean isBuy = false;

    public static void init(AppActivity context) {
        app = context;
        Log.d(TAG,"init payWrapper");
    }

    private static void runOnUiThread(Runnable r) {
        app.runOnUiThread(r);
    }

    private static void evalString(final String js) {
        Log.d(TAG,"evalString: " + js);
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    private static void handleError(int code) {
        // Failures with no purchase in progress stay silent, e.g. a failed connection started by
        // checkOrder before any purchase.
        if (isBuy) {
            evalString("Skin.pay.onFail(" + code + ")");
        }
    }

    private static void handlePurchase(List<j> purchases) {
        for (j purchase: purchases) {
            if (purchase.d() == 1) { // purchased, but not pending
                // Only purchases whose f() is false are reported; the six values from c, a, e, g,
                // h and b go to onPaySuccess as quoted strings in that order.
                if (!purchase.f()) {
                    evalString("Skin.pay.onPaySuccess('" + purchase.c() + "','" + purchase.a() + "','"
                        + purchase.e() + "','" + purchase.g() + "','" + purchase.h() + "','" + purchase.b() + "')");
                }
            }
        }
    }

    public static void checkOrder() {
        Log.d(TAG,"startCheckOrder");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (billingClient == null) {
                    try {
                        // The client is built once and reused by every later call; if building it
                        // throws, the error is only logged.
                        billingClient = b_2.a(app)
                                .a()
                                .a(new l() {
                                    @Override
                                    public void a(f billingResult, List<j> purchases) {
                                        Log.d(TAG,"onPurchasesUpdated code = " + billingResult.a());
                                        // Code 0 passes the list on; any other code is only
                                        // logged, and handleError is not called here.
                                        if (billingResult.a() == 0) {
                                            if (purchases == null) {
                                                Log.d(TAG,"onPurchasesUpdated purchases is null");
                                            } else {
                                                handlePurchase(purchases);
                                            }
                                        } else {
                                            Log.d(TAG,"onPurchasesUpdated msg = " + billingResult.b());
                                        }
                                    }
                                })
                                .b();
                    } catch (Exception e) {
                        Log.d(TAG,"init billingClient error = " + e.toString());
                    }
                }

                // A ready client lists owned purchases now; otherwise the connect callback lists
                // them once setup succeeds.
                if (!billingClient.a()) {
                    startConnection();
                } else {
                    queryPurchases();
                }
            }
        });
    }

    public static void consume(final String purchaseToken, final String developerPayload) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a ready connection, this consume is dropped once connecting starts and
                // must be called again.
                if (!startConnection()) return;
                h consumeParams =
                        h.c()
                                .a(purchaseToken)
                                .b(developerPayload)
                                .a();

                i listener = new i() {
                    @Override
                    public void a(f billingResult, String purchaseToken) {
                        Log.d(TAG,"onConsumeResponse code = " + billingResult.a());
                        if (billingResult.a() == 0) {
                            // Both branches clear isBuy; on failure handleError runs first, so the
                            // script hears of it only if a purchase was in progress.
                            evalString("Skin.pay.onConsumeSuccess('" + purchaseToken + "')");
                            isBuy = false;
                        } else {
                            handleError(billingResult.a());
                            isBuy = false;
                            Log.d(TAG,"onConsumeResponse msg = " + billingResult.b());
                        }
                    }
                };

                billingClient.a(consumeParams, listener);
            }
        });
    }

    private static void queryPurchases() {
        if (billingClient != null && billingClient.a()) {
            // This synchronous lookup lists owned "inapp" purchases; a non-zero code is logged and
            // otherwise ignored.
            j.a_2 result = billingClient.a("inapp");
            Log.d(TAG,"queryPurchases code = " + result.b());
            if (result.b() == 0) {
                List<j> purchases = result.c();
                if (purchases == null) {
                    Log.d(TAG,"queryPurchases purchases is empty");
                } else {
                    handlePurchase(purchases);
                }
            }
        }
    }

    /**
     * Returns true only when the client is already ready. Otherwise it starts an asynchronous
     * connection and returns false, e.g. a purchase made while still connecting is dropped and
     * must be repeated.
     */
    private static boolean startConnection() {
        // Null means checkOrder has not built the client yet, so nothing is started.
        if (billingClient == null) {
            Log.d(TAG,"should call checkOrder first");
            return false;
        }

        if (billingClient.a()) {
            Log.d(TAG,"connection is ready");
            return true;
        }

        Log.d(TAG,"startConnection");

        billingClient.a(new d() {
            @Override
            public void a(f billingResult) {
                Log.d(TAG,"onBillingSetupFinished code = " + billingResult.a());
                if (billingResult.a() == 0) {
                    queryPurchases();
                } else {
                    handleError(billingResult.a());
                    Log.d(TAG,"onBillingSetupFinished msg = " + billingResult.b());
                }
            }

            @Override
            public void a() {
                // A disconnection is only logged; nothing reconnects from here.
                Log.d(TAG,"onBillingServiceDisconnected");
            }
        });
        return false;
    }

    public static void purchase(final String skuId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isBuy is set before the connection check, so a purchase dropped for lack of a
                // connection leaves it true.
                isBuy = true;

                if (!startConnection()) return;

                List<String> skuList = new ArrayList<>();
                skuList.add(skuId);
                // The query covers exactly one SKU, of type "inapp".
                n.a_2 params =
                        n.c();
                params.a(skuList).a("inapp");

                Log.d(TAG,"purchase skuId=" + skuId);

                billingClient.a(params.a(), new o() {
                    @Override
                    public void a(f billingResult, List<m> skuDetailsList) {
                        if (billingResult.a() == 0) {
                            // An unknown SKU is only logged; isBuy stays true and the script gets
                            // no callback.
                            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                                Log.d(TAG,"skuDetailsList is empty for skuId = " + skuId);
                            } else {
                                m skuDetail = skuDetailsList.get(0);
                                if (skuDetail == null) {
                                    Log.d(TAG,"skuDetailList is null for skuId = " + skuId);
                                } else {
                                    e flowParams =
                                            e.k().a(skuDetail).a();
                                    // Only the launch code is logged; the purchase outcome arrives
                                    // later through the listener set in checkOrder.
                                    f result = billingClient.a(app, flowParams);
                                    Log.d(TAG,"launchBillingFlow code = " + result.a());
                                    Log.d(TAG,"skuDetails " + skuDetail.d() + " " + skuDetail.c());
                                }
                            }
                        } else {
                            handleError(billingResult.a());
                            isBuy = false;
                            Log.d(TAG,"getDetail fail code=" + billingResult.a() + "msg = " + billingResult.b());
                        }
                    }
                });
            }
        });
    }
}
