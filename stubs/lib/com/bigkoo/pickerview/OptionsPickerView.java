// Stand-in for OptionsPickerView of the PickerView 3.x wheel-picker library (not served by any
// registry). A dialog with up to three linked wheels (e.g. province, city, county): the second
// and third wheels show the sub-lists of the items chosen before them; "确定" reports the three
// chosen positions to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {

    private final Builder builder;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = Wheels.newWheel(context, row, builder.textSize, builder.textColorCenter);
        wheel2 = options2Items == null ? null
                : Wheels.newWheel(context, row, builder.textSize, builder.textColorCenter);
        wheel3 = options2Items == null || options3Items == null ? null
                : Wheels.newWheel(context, row, builder.textSize, builder.textColorCenter);

        Wheels.setItems(wheel1, Wheels.texts(options1Items), 0);
        fillSecond();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillThird();
                }
            });
        }

        new AlertDialog.Builder(context)
                .setTitle(builder.titleText)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(wheel1.getValue(),
                                    wheel2 == null ? 0 : wheel2.getValue(),
                                    wheel3 == null ? 0 : wheel3.getValue(), null);
                        }
                    }
                })
                .show();
    }

    /** Second wheel: the sub-list of the first choice, starting at its first item. */
    private void fillSecond() {
        if (wheel2 != null) {
            int first = wheel1.getValue();
            Wheels.setItems(wheel2, Wheels.texts(first < options2Items.size() ? options2Items.get(first) : null), 0);
            fillThird();
        }
    }

    private void fillThird() {
        if (wheel3 != null) {
            int first = wheel1.getValue();
            int second = wheel2.getValue();
            List<List<T>> lists = first < options3Items.size() ? options3Items.get(first) : null;
            List<T> items = lists != null && second < lists.size() ? lists.get(second) : null;
            Wheels.setItems(wheel3, Wheels.texts(items), 0);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText;
        private int textSize;
        private Integer textColorCenter;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /** NumberPicker has no divider colour to set; the platform divider is kept. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
