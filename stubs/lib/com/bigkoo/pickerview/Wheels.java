// Part of the stand-in for the PickerView 3.x wheel-picker library (not served by any registry):
// helpers that fill android.widget.NumberPicker wheels for TimePickerView and OptionsPickerView.
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Method;
import java.util.List;

final class Wheels {

    private Wheels() {
    }

    /** A wheel that takes an equal share of the row's width. */
    static NumberPicker newWheel(Context context, LinearLayout row, int textSizeSp, Integer textColor) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (textSizeSp > 0) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        if (textColor != null) {
            wheel.setTextColor(textColor);
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows the given texts; the wheel's value is then the index of the chosen one. */
    static void setItems(NumberPicker wheel, String[] items, int selected) {
        if (items.length == 0) {
            items = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setValue(Math.max(0, Math.min(selected, items.length - 1)));
    }

    /** Shows the numbers min..max, each followed by the label; the wheel's value is the number. */
    static void setRange(NumberPicker wheel, int min, int max, String label, boolean twoDigits, int selected) {
        String[] items = new String[max - min + 1];
        for (int i = 0; i < items.length; i++) {
            int number = min + i;
            items[i] = (twoDigits ? String.format("%02d", number) : String.valueOf(number)) + label;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(items);
        wheel.setValue(Math.max(min, Math.min(selected, max)));
    }

    /** The text an option shows: its getPickerViewText() when it has one, else its string form. */
    static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(items.get(i));
        }
        return texts;
    }
}
