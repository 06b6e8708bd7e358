// Stand-in for com.tencent.wework.api.model.WWMediaLink (WeCom SDK): a web page to share.
package com.tencent.wework.api.model;

public class WWMediaLink extends WWBaseMessage {
    public String title;
    public String description;
    public String webpageUrl;
    public byte[] thumbData;
}
