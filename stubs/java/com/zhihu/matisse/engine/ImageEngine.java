// Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse): loads pictures for the picker's
// grid. The stand-in picker is the system one, so nothing calls it.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
