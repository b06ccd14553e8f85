/*
 * Checks what the TapTap login, anti-addiction and OAID wrappers send to the game. Each check
 * reads the JSON messages that reached UnityPlayer or the text printed during the test. Both of
 * these records are cleared by PluginTestCase before each test.
 */
package com.braverio.taptapsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.ixsafen.unityplugin.PluginTestCase;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class LoginTest extends PluginTestCase {
    private Activity activity;

    @Before
    public void signedOutAndNotInitialised() {
        // Resetting the static init flag and the account makes each test start uninitialised and
        // signed out, whatever ran before.
        Login.is_init = false;
        TapTapLogin.logout();
        activity = launch(null).get();
    }

    @Test
    public void initReportsResultZeroAndDeclinedUpdateReachesTheGame() throws Exception {
        // Before OnInit, updateGame only logs and the game receives nothing.
        Login.updateGame(activity);
        assertTrue(UnityPlayer.messages.isEmpty());
        assertTrue(printed().contains("TAPTAP未初始化"));

        Login.OnInit(activity);
        Login.updateGame(activity);

        // After init, the game gets one InitMessage with result 0 and one InstallAppMessage with
        // result 1.
        assertEquals(0, only("InitMessage").getInt("result"));
        assertEquals(1, only("InstallAppMessage").getInt("result"));
    }

    @Test
    public void loginCheckAndLogoutReportTheAccount() throws Exception {
        // The sequence is login, check, logout and check, which gives three LoginMessages in that
        // order.
        Login.OnLogin(activity);
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        Login.OncheckLogin();
        Login.OnLogout();
        Login.OncheckLogin();

        JSONObject login = received("LoginMessage").get(0);
        assertEquals(0, login.getInt("result"));
        // As tested, uid carries the token's mac key and token carries its kid.
        assertEquals(account.getAccessToken().getMacKey(), login.getString("uid"));
        assertEquals(account.getAccessToken().getKid(), login.getString("token"));
        assertEquals(0, login.getInt("channelId"));
        assertEquals(account.getOpenId(), login.getString("sdk_openid"));
        // A check while signed in repeats the login message exactly.
        assertEquals(login.toString(), received("LoginMessage").get(1).toString());
        JSONObject signedOut = received("LoginMessage").get(2);
        // The check after logout reports result 1 with an empty uid and token.
        assertEquals(1, signedOut.getInt("result"));
        assertEquals("", signedOut.getString("uid"));
        assertEquals("", signedOut.getString("token"));
        assertTrue(printed().contains("TapTapEvent.setUserId " + account.getOpenId()));
        assertTrue(printed().contains("TapTapEvent.clearUser"));
        assertTrue(printed().contains("TapTapCompliance.exit"));
    }

    @Test
    public void cancelledOrFailedLoginReportsResultOneWithMessage() throws Exception {
        // Each flag affects only the next login, so the two calls produce a cancel message and
        // then a failure message.
        TapTapLogin.cancelNext();
        Login.OnLogin(activity);
        TapTapLogin.failNext("network down");
        Login.OnLogin(activity);

        // A cancel is expected to report result 1 with the fixed message text shown here, while a
        // failure passes its own message through.
        assertEquals("{\"result\":1,\"msg\":\"用户取消\"}", received("LoginMessage").get(0).toString());
        assertEquals("{\"result\":1,\"msg\":\"network down\"}", received("LoginMessage").get(1).toString());
        assertEquals(null, TapTapLogin.getCurrentTapAccount());
    }

    @Test
    public void antiAddictionAnswersThroughTheCallbackOnlyWithAnAccount() throws Exception {
        Login.OnInit(activity);
        Login.OnAntiAddiction(activity);
        // Without an account, the anti-addiction call only logs and sends no AntiAddiction
        // message.
        assertTrue(received("AntiAddiction").isEmpty());
        assertTrue(printed().contains("未找到账户信息"));

        Login.OnLogin(activity);
        Login.OnAntiAddiction(activity);

        // Once logged in, the answer arrives through the callback with result 0, code 500 and
        // ageRange -1.
        assertEquals("{\"result\":0,\"code\":500,\"ageRange\":-1}", only("AntiAddiction").toString());
    }

    @Test
    public void oaidReachesTheGame() throws Exception {
        OAIDHelper.Init(activity);
        OAIDHelper.getOaid(activity);

        JSONObject oaid = only("GetOaid");
        assertEquals(0, oaid.getInt("result"));
        // Only non-emptiness is checked, since the OAID differs from run to run.
        assertFalse(oaid.getString("oaid").isEmpty());
    }

    @Test
    public void failedOaidLookupReachesTheGame() throws Exception {
        DeviceID.failNext("OAID not supported");
        OAIDHelper.getOaid(activity);

        // The failure's message is copied into msg with result 1.
        assertEquals("{\"result\":1,\"msg\":\"OAID not supported\"}", only("GetOaid").toString());
    }
}
