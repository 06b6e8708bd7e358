// Stand-in for cn.bingoogolapple.qrcode.core.ScanBoxView (BGAQRCode): draws the square scan box
// in the middle of the camera preview.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean onlyDecodeScanBoxArea;

    public ScanBoxView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        this.onlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public boolean isOnlyDecodeScanBoxArea() {
        return onlyDecodeScanBoxArea;
    }

    /** The box within a frame of the given size: a centred square, 2/3 of the shorter side. */
    public Rect getBoxRect(int width, int height) {
        int side = Math.min(width, height) * 2 / 3;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getBoxRect(getWidth(), getHeight()), paint);
    }
}
