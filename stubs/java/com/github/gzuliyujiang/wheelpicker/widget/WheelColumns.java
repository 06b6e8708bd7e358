// Part of the AndroidPicker stand-in (com.github.gzuliyujiang.wheelpicker.widget): helpers for
// the NumberPicker wheels that the layouts are made of.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

final class WheelColumns {
    private WheelColumns() {
    }

    static NumberPicker add(LinearLayout parent, Context context, NumberPicker.OnValueChangeListener listener) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(listener);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Limits the wheel to min..max, keeping its value when it still fits. */
    static void bounds(NumberPicker picker, int min, int max) {
        int value = Math.max(min, Math.min(max, picker.getValue()));
        picker.setMinValue(Math.min(min, picker.getMaxValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }
}
