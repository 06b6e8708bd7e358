// Stand-in for com.tencent.wework.api.IWWAPIEventHandler (WeCom SDK): receives WeCom's reply.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
