// Stand-in for com.camnter.easyrecyclerviewsidebar.EasyRecyclerViewSidebar
// (EasyRecyclerViewSidebar): draws its letter sections top to bottom and reports the section under
// the finger; the float view is shown while touching.
package com.camnter.easyrecyclerviewsidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.camnter.easyrecyclerviewsidebar.sections.EasyImageSection;
import com.camnter.easyrecyclerviewsidebar.sections.EasySection;

public class EasyRecyclerViewSidebar extends View {

    public interface OnTouchSectionListener {
        void onTouchLetterSection(int sectionIndex, EasySection letterSection);

        /**
         * This stub never calls this method, because it draws and reports only letter sections,
         * while the library also shows image sections and reports touches on them here.
         */
        void onTouchImageSection(int sectionIndex, EasyImageSection imageSection);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] sections = new String[0];
    private View floatView;
    private OnTouchSectionListener listener;

    public EasyRecyclerViewSidebar(Context context) {
        this(context, null);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public String[] getSections() {
        return sections;
    }

    public void setSections(String[] sections) {
        this.sections = sections == null ? new String[0] : sections;
        invalidate();
    }

    public View getFloatView() {
        return floatView;
    }

    public void setFloatView(View floatView) {
        this.floatView = floatView;
    }

    public void setOnTouchSectionListener(OnTouchSectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.length == 0) {
            return;
        }
        float cell = (float) getHeight() / sections.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(sections[i], x, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.length == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * sections.length);
                index = Math.max(0, Math.min(sections.length - 1, index));
                if (floatView != null) {
                    floatView.setVisibility(VISIBLE);
                }
                if (listener != null) {
                    listener.onTouchLetterSection(index, new EasySection(sections[index]));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (floatView != null) {
                    floatView.setVisibility(INVISIBLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
