// Stands in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with one NumberPicker per date field.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final boolean mIsDialog;
    private final Dialog mDialog;
    private final LinearLayout mContainer;
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mCalendar = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean isDialog) {
        mIsDialog = isDialog;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", pad);
        TextView submit = button(context, "确定", pad);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        mContainer.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, 0, 0, pad);
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            int min = i == 0 ? 1900 : i == 1 || i == 2 ? 1 : 0;
            int max = i == 0 ? 2100 : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59;
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setWrapSelectorWheel(i != 0);
            picker.setValue(mCalendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i < 2) {
                picker.setOnValueChangedListener((p, oldValue, newValue) -> updateDays());
            }
            mPickers[i] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setTextColor(Color.BLACK);
            label.setPadding(0, 0, pad / 2, 0);
            wheels.addView(label);
        }
        mContainer.addView(wheels);
        updateDays();

        FrameLayout root = new FrameLayout(context);
        root.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // This stub always builds a Dialog and, outside dialog mode, only pins its window to the
        // bottom. Android-PickerView, outside dialog mode, instead attaches its panel to the
        // activity's decor view without a Dialog.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!isDialog) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            Calendar date = (Calendar) mCalendar.clone();
            date.set(Calendar.MILLISECOND, 0);
            for (int i = 0; i < 6; i++) {
                if (mPickers[i] != null) {
                    date.set(FIELDS[i], mPickers[i].getValue() - (i == 1 ? 1 : 0));
                }
            }
            dismiss();
            if (listener != null) {
                listener.onTimeSelect(date.getTime(), v);
            }
        });
    }

    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF057DFF);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Keeps the day wheel within the chosen month's length. */
    private void updateDays() {
        if (mPickers[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mPickers[0] != null ? mPickers[0].getValue() : mCalendar.get(Calendar.YEAR),
                mPickers[1] != null ? mPickers[1].getValue() - 1 : mCalendar.get(Calendar.MONTH), 1);
        mPickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** The picker panel; its parent is a FrameLayout filling the dialog. */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    public boolean isDialog() {
        return mIsDialog;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
