package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.util.UUID;

/**
 * Stand-in for TapTap sign-in (a sign-in service, not rebuilt here): each sign-in makes a local
 * account with fresh random ids and keeps it as the current account. A test may make the next
 * sign-in cancel or fail.
 */
public class TapTapLogin {
    private static TapTapAccount current;
    private static boolean cancelNext;
    private static String failNext;

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        // Both test switches are cleared by this one sign-in; if both were set, only the failure
        // is reported.
        if (cancelNext || failNext != null) {
            String failure = failNext;
            cancelNext = false;
            failNext = null;
            if (failure == null) {
                callback.onCancel();
            } else {
                callback.onFail(new TapTapException(failure));
            }
            return;
        }
        String openId = UUID.randomUUID().toString();
        current = new TapTapAccount("player-" + openId.substring(0, 8), openId,
                new AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString()));
        callback.onSuccess(current);
    }

    public static TapTapAccount getCurrentTapAccount() {
        return current;
    }

    public static void logout() {
        current = null;
    }

    /** Stand-in only: the next sign-in is cancelled by the user. */
    public static void cancelNext() {
        cancelNext = true;
    }

    /** Stand-in only: the next sign-in fails with this message. */
    public static void failNext(String message) {
        failNext = message;
    }
}
