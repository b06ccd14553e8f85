package com.xingin.xhssharesdk.model.sharedata;

import java.util.List;

/** Stand-in for the images of a Xiaohongshu note. */
public class XhsImageInfo {
    final List<XhsImageResourceBean> images;

    public XhsImageInfo(List<XhsImageResourceBean> images) {
        this.images = images;
    }
}
