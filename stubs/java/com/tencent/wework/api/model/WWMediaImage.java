// Stand-in for com.tencent.wework.api.model.WWMediaImage (WeCom SDK): an image file to share.
package com.tencent.wework.api.model;

public class WWMediaImage extends WWBaseMessage {
    public String fileName;
    public String filePath;
}
