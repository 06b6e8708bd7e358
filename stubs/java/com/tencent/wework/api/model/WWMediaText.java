// Stand-in for com.tencent.wework.api.model.WWMediaText (WeCom SDK): a text to share.
package com.tencent.wework.api.model;

public class WWMediaText extends WWBaseMessage {
    public String text;
}
