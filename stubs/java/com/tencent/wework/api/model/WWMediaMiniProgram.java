// Stand-in for com.tencent.wework.api.model.WWMediaMiniProgram (WeCom SDK): a mini-program card
// to share.
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends WWBaseMessage {
    public String schema;
    public String username;
    public String description;
    public String title;
    public String path;
    public byte[] hdImageData;
}
