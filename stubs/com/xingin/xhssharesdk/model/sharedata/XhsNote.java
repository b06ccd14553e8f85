package com.xingin.xhssharesdk.model.sharedata;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Xiaohongshu note; toString gives what would go to the app. */
public class XhsNote {
    private String title;
    private String content;
    private XhsImageInfo imageInfo;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageInfo(XhsImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    @Override
    public String toString() {
        List<String> files = new ArrayList<>();
        if (imageInfo != null) {
            for (XhsImageResourceBean image : imageInfo.images) {
                files.add(image.file.getPath());
            }
        }
        return "title=" + title + " content=" + content + " images=" + files;
    }
}
