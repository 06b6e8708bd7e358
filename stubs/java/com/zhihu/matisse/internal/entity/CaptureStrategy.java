// Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse): where camera shots
// would be saved. The stand-in picker offers no camera, so this is only kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
