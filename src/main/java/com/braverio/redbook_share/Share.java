/*
 * Publishes an image note through the XHS share SDK. InitRedBookShare registers the app with a
 * global config and logs success or failure from the callback. Share2RedBook then builds a note
 * from a title, text and one image file and starts the share.
 */
package com.braverio.redbook_share;

import android.app.Activity;
import android.util.Log;

import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Share {

    public static void InitRedBookShare(Activity MainActivity)
    {
        XhsShareGlobalConfig config = new XhsShareGlobalConfig();
        //设置是否打开日志
        config.setEnableLog(true);
        //设置当一键分享结束是否清除缓存图片
        config.setClearCacheWhenShareComplete(true);
        //用于调用方fileProvider，可在manifest中配置fileprovider标签并指向资源文件
        config.setFileProviderAuthority("com.braverio.dinner.fileprovider");
        // The registration result only reaches the log; nothing here records whether it succeeded
        // before a share is attempted.
        XhsShareSdk.registerApp(MainActivity, "YOUR_XHS_APP_KEY", config, new XhsShareRegisterCallback() {
            @Override
            public void onSuccess() {
                Log.i("xhs", "onSuccess: 注册成功！");
            }

            @Override
            public void onError(int errorCode, String errorMessage, Exception exception) {
                Log.i("xhs", "onError: 注册失败！errorCode: " + errorCode + " errorMessage: " + errorMessage + " exception: " + exception);
            }
        });
    }

    public static void Share2RedBook(Activity MainActivity,String Title, String Content, String file_name)
    {
        XhsNote note = new XhsNote();
//设置分享的笔记标题
        note.setTitle(Title);
//设置分享的笔记描述
        note.setContent(Content);
//设置分享的图片信息，图片位于应用外部文件目录的share子目录下
        List<XhsImageResourceBean> imageList = new ArrayList<>();
        // The image must already exist in the share subfolder of the app's external files
        // directory; for file_name "cover.png" the path ends in "/share/cover.png".
        String path=MainActivity.getExternalFilesDir(null)+"/share/"+file_name;
        Log.i("xhs:","文件路径"+path);
        imageList.add(new XhsImageResourceBean(new File(path)));
        // Exactly one image goes into the list per share.
        note.setImageInfo(new XhsImageInfo(imageList));
//唤起分享
        XhsShareSdk.shareNote(MainActivity, note);
    }
}
