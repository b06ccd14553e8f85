package com.taptapshare;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Stand-in for TapTap share (it hands a post to the TapTap app, which is not here): share prints
 * what would go to the app.
 */
public class TapTapShareBuilder {
    private String title;
    private String contents;
    private String appId;
    private ArrayList<Uri> footerImageUrls;

    public TapTapShareBuilder addTitle(String title) {
        this.title = title;
        return this;
    }

    public TapTapShareBuilder addContents(String contents) {
        this.contents = contents;
        return this;
    }

    public TapTapShareBuilder addAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TapTapShareBuilder addFooterImageUrls(ArrayList<Uri> footerImageUrls) {
        this.footerImageUrls = footerImageUrls;
        return this;
    }

    public TapTapShare build() {
        return new TapTapShare("title=" + title + " contents=" + contents + " appId=" + appId + " images=" + footerImageUrls);
    }

    public static class TapTapShare {
        private final String text;

        TapTapShare(String text) {
            this.text = text;
        }

        public void share(Activity activity) {
            System.out.println("TapTapShare.share " + text);
        }
    }
}
