/*
 * Shares a title, text and one image file to TapTap. share2Tap builds the image path under the
 * external files directory, turns it into a Uri through getUriFromFile and passes it to the share
 * builder as a footer image.
 */
package com.braverio.taptapshare;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.taptapshare.TapTapShareBuilder;

import java.io.File;
import java.util.ArrayList;

public class Share {
    /**
     * file_name names a file in the "share" folder of the app's external files directory. For
     * example, "a.png" resolves to <external files dir>/share/a.png.
     */
    public static void share2Tap(Activity activity,String title,String contents,String file_name){
        ArrayList<Uri> uris = new ArrayList<>();
        String pic_path = activity.getExternalFilesDir(null)+"/share/"+file_name;
        System.out.println("URI_raw:"+pic_path);
        // For a missing file getUriFromFile returns null, and that null is still added to the
        // list.
        uris.add(getUriFromFile(activity,new File(pic_path)));
        TapTapShareBuilder shareBuilder = new TapTapShareBuilder()
                .addTitle(title)
                .addContents(contents)
                .addAppId("YOUR_TAPTAP_APP_ID")
                .addFooterImageUrls(uris);
        shareBuilder.build().share(activity);
    }
    /**
     * From API 24 on, a content Uri is built through FileProvider, whose authority must match a
     * provider declared in the manifest; older versions get a file Uri. A null or missing file
     * returns null.
     */
    public static Uri getUriFromFile(Context context,File file) {
        Uri fileUri = null;
        if (file != null && file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(context, "com.braverio.dinner.fileprovider",
                        file);
                System.out.println("URI_file:"+fileUri);
            } else {
                fileUri = Uri.fromFile(file);
            }
        }else if(file == null)
        {
            System.out.println("File文件为空");
        }else if(!file.exists())
        {
            System.out.println("File文件或目录不存在");
        }
        return fileUri;
    }

}
