/*
 * Shows a single numeric wheel from 1 to maxValue in a dialog with confirm and cancel buttons, and
 * reports the chosen number to OnWheelConfirmListener. The constructor inflates the layout and
 * wires up the wheel and buttons. onCreate later sets that layout as content and places the window
 * at the bottom. The wheel's change listener stores an index in selectedValue, and confirm() adds
 * one when reporting.
 */
package com.evnorel.ui.CustomWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.wheelview.Ac321WheelView;

import wheel.NumericWheelAdapter;
import wheel.OnWheelChangedListener;

public class WheelChooseDialog extends Dialog implements android.view.View.OnClickListener {

    public Context context;
    /**
     * Built in the constructor and used by setTitle, so setTitle only works once it has been
     * inflated.
     */
    public View contentView = null; // the root view for the dialog.
    public int selectedValue;
    public int minIndex;
    public int maxIndex;
    public int titleIndex;
    public final OnWheelConfirmListener listener;// 回调接口
    public Ac321WheelView wheelView;
    public LayoutInflater inflater;


    public interface OnWheelConfirmListener {
        void onConfirm(int value);
    }


    public WheelChooseDialog(Context context, int theme, String title, int defValue,
                             OnWheelConfirmListener listener, int maxValue) {

        super(context, theme);

        this.context = context;
        this.listener = listener;

        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.lay_xmp321ptz_choose_layout, null);
        wheelView = (Ac321WheelView) contentView.findViewById(R.id.tsid321_ptz);

        // Wheel items run from 1 to maxValue, so index i shows i + 1; for example, maxValue 16
        // gives indexes 0 to 15.
        NumericWheelAdapter AlarmAdapter = new NumericWheelAdapter(1, maxValue);
        wheelView.setAdapter(AlarmAdapter);
        wheelView.setCyclic(true);

        int textSize = (int) context.getResources().getDimension(R.dimen.tsid321_dimen_txt_size_14);

        // This calls the String overload below, which writes to the layout's title view rather
        // than the window title, so it must come after the inflation above.
        setTitle(title);

        Button okButton = (Button) contentView.findViewById(R.id.tsid321_btn_sure);
        Button canceButton = (Button) contentView.findViewById(R.id.tsid321_btn_cancel);

        okButton.setOnClickListener(this);
        canceButton.setOnClickListener(this);

        OnWheelChangedListener wheelListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(Ac321WheelView wheel, int oldValue, int newValue) {

                // Stores the wheel index, not the shown number; confirm() passes on the number
                // shown, index + 1. The field changes only through this listener.
                selectedValue = newValue;
            }
        };
        // The listener is attached before the initial setCurrentItem call, so if the wheel reports
        // that change, selectedValue follows defValue.
        wheelView.addChangedListener(wheelListener);
        wheelView.textSize = textSize;

        // 初始化时显示的数据
        wheelView.setCurrentItem(defValue - 1);
    }

    public void confirm() {
        if (listener != null) {
            listener.onConfirm(selectedValue + 1);
        }
    }

    /**
     * 设置滚动控件的item值
     */
    public void setWheelValue(int value) {
        // Takes the number shown to the user, so 5 selects index 4.
        wheelView.setCurrentItem(value - 1); // 初始化时显示的数据
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        TextView alarm_lble = (TextView) contentView.findViewById(R.id.tsid321_title);
        alarm_lble.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the dialog; only the confirm button reports a value first.
        if (v.getId() == R.id.tsid321_btn_sure) {
            confirm();
        }
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != contentView) {
            setContentView(contentView);


            // The window's own attributes object is edited and reapplied through
            // onWindowAttributesChanged, with BOTTOM gravity anchoring the dialog to the bottom of
            // the screen.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.x = 0;
            params.y = -1000;
            params.gravity = Gravity.BOTTOM;
            this.onWindowAttributesChanged(params);
            // 设置点击外围解散
            setCanceledOnTouchOutside(true);
        }

    }
}
