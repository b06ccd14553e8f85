/*
 * Drives the share, event-reporting and customer-service wrappers with a launched activity and
 * checks only the text their library calls print to the captured System.out. A shared folder under
 * the app's external files directory holds the pictures that the share calls name.
 */
package com.braverio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braverio.bytedance.ByteDanceSDK;
import com.braverio.qkkf.MainKF;
import com.ixsafen.unityplugin.PluginTestCase;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

public class ServicesTest extends PluginTestCase {
    private Activity activity;
    private File share;

    @Before
    public void start() {
        activity = launch(null).get();
        // Both share wrappers resolve a bare file name such as pic.png inside this folder, as the
        // expected URI and path below show.
        share = new File(activity.getExternalFilesDir(null), "share");
        // createNewFile below needs the parent folder to exist, or it throws.
        share.mkdirs();
    }

    @Test
    public void tapTapShareCarriesTheContentUriOfThePictureOrNullWhenMissing() throws Exception {
        // Only this file exists, so the second call, with missing.png, is expected to carry a null
        // image entry instead of a URI.
        new File(share, "pic.png").createNewFile();
        com.braverio.taptapshare.Share.share2Tap(activity, "Dinner", "Come eat", "pic.png");
        com.braverio.taptapshare.Share.share2Tap(activity, "Dinner", "Come eat", "missing.png");

        assertTrue(printed().contains(
                "TapTapShare.share title=Dinner contents=Come eat appId=YOUR_TAPTAP_APP_ID images=[content://com.braverio.dinner.fileprovider/share/pic.png]"));
        assertTrue(printed().contains("images=[null]"));
    }

    @Test
    public void byteDanceReportsEachEventAndRegistersUnderTheDefaultChannel() {
        // An empty channel argument is expected to be reported as the QK channel, both at init and
        // in the register event.
        ByteDanceSDK.Init(activity, "app-9", "");
        ByteDanceSDK.OnRegister(true);
        ByteDanceSDK.Login("user-1");
        // The amount 600 and the scale 1 are expected unchanged in total_amount and payment_scale;
        // nothing is converted.
        ByteDanceSDK.PayResult("shop", "gem_6", "user-1", 600, "CNY", "taptap", true, 1);

        assertTrue(printed().contains("AppLog.init appId=app-9 channel=QK"));
        assertTrue(printed().contains("AppLog.onEventV3 register {\"method\":\"QK\",\"is_success\":true}"));
        assertTrue(printed().contains("AppLog.onEventV3 login {\"username\":\"user-1\"}"));
        assertTrue(printed().contains("AppLog.onEventV3 purchase {\"payment_scenario\":\"shop\",\"payment_service\":\"gem_6\","
                + "\"payment_account\":\"user-1\",\"total_amount\":600,\"currency_type\":\"CNY\",\"payment_type\":\"taptap\","
                + "\"is_success\":true,\"payment_scale\":1}"));
    }

    @Test
    public void customerServiceChatOpensWithTheProfile() {
        // InitKF supplies the app id and channel that the later OpenKF line repeats.
        MainKF.InitKF(activity, "kf-app", "QK");
        // The expected line shows an empty uid; only the nickname id and the nickname come from
        // this call.
        MainKF.OpenKF(activity, "nick-7", "Amy");
        MainKF.OnDestroy(activity);

        assertTrue(printed().contains(
                "QKCustomService.goChatActivity uid= nickNameId=nick-7 nickName=Amy appId=kf-app channel=QK"));
        assertTrue(printed().contains("QKCustomService.onDestroy"));
    }

    @Test
    public void redBookShareSendsOneNoteWithOneImage() {
        com.braverio.redbook_share.Share.InitRedBookShare(activity);
        // Unlike the TapTap share, the expected image is the plain file path, not a content URI.
        com.braverio.redbook_share.Share.Share2RedBook(activity, "Dinner", "Come eat", "pic.png");

        assertTrue(printed().contains("XhsShareSdk.shareNote title=Dinner content=Come eat images=["
                + new File(share, "pic.png").getPath() + "]"));
    }
}
