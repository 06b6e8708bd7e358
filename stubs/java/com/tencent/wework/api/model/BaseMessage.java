// Stand-in for com.tencent.wework.api.model.BaseMessage (WeCom SDK).
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
