package com.xingin.xhssharesdk.model.sharedata;

import java.io.File;

/** Stand-in for one image of a Xiaohongshu note. */
public class XhsImageResourceBean {
    final File file;

    public XhsImageResourceBean(File file) {
        this.file = file;
    }
}
