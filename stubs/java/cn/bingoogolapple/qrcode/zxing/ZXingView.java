// Stand-in for cn.bingoogolapple.qrcode.zxing.ZXingView (BGAQRCode, zxing flavour): decodes
// preview frames and pictures with zxing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String processData(byte[] data, int width, int height, boolean onlyBoxArea) {
        Rect box = onlyBoxArea ? getScanBoxView().getBoxRect(width, height) : new Rect(0, 0, width, height);
        return decode(new PlanarYUVLuminanceSource(data, width, height,
                box.left, box.top, box.width(), box.height(), false));
    }

    /** Decodes the code in a picture file; the result goes to the delegate like a scan. */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap != null) {
            decodeQRCode(bitmap);
        }
    }

    /** Decodes the code in a bitmap; the result goes to the delegate like a scan. */
    public void decodeQRCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String result = decode(new RGBLuminanceSource(width, height, pixels));
        if (result != null) {
            startSpotAndShowRect();
            deliver(result);
        }
    }

    private static String decode(LuminanceSource source) {
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
