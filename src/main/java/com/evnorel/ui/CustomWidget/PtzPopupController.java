/*
 * Shows a pan-tilt control panel in a PopupWindow over a play layout and turns button taps into
 * control calls on that layout. showPopup() replaces any open popup and places the new one near
 * the bottom of playLayout. When the popup closes, onDismiss() clears the radio group's selection
 * and resets checkedState. PtzButtonClickListener sends one control code per button and, for every
 * id except the centre button, follows with sendControl(0, 0) one second later.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.BrilaRia.Xmp321play.Ac321PlayLayout;
import com.meye.evnorel.R;

public class PtzPopupController implements RadioGroup.OnCheckedChangeListener,
		View.OnClickListener, PopupWindow.OnDismissListener {

	public PopupWindow popupWindow;
	public Context context;
	/**
	 * Within this class, the only place it is set is onDismiss, which resets it to 0.
	 */
	public int checkedState = 0;

	public RadioButton firstRadio;
	public RadioButton secondRadio;
	public RadioButton thirdRadio;
	public RadioButton fourthRadio;

	public RadioGroup radioGroup;
	public Ac321PlayLayout playLayout;

	public PtzPopupController(Context context, RadioGroup radioGroup,
			Ac321PlayLayout playLayout) {
		this.context = context;
		this.radioGroup = radioGroup;
		this.playLayout = playLayout;
	}

	public void clearSelection(){
		radioGroup.clearCheck();
	}

	public class PtzButtonClickListener implements android.view.View.OnClickListener {

	    @Override
	    public void onClick(View view) {

	        // Without a play layout, taps do nothing and no follow-up call is scheduled.
	        if (null == playLayout) {
	            return;
	        }
	        switch (view.getId()) {
	            case R.id.xmp321ptz_up:
	                playLayout.sendControl(9, 3);
	                break;
	            case R.id.xmp321ptz_down:
	                playLayout.sendControl(10, 3);
	                break;
	            case R.id.xmp321ptz_left:
	                playLayout.sendControl(11, 3);
	                break;
	            case R.id.xmp321ptz_right:
	                playLayout.sendControl(12, 3);
	                break;
				case R.id.xmp321ptz_pop_focal_length_add://控制变倍
					playLayout.sendControl(6, 3);
					break;
				case R.id.xmp321ptz_pop_focal_length_subtract://控制变倍
					playLayout.sendControl(5, 3);
					break;
				case R.id.xmp321ptz_pop_focus_add://控制变焦
					playLayout.sendControl(7, 3);
					break;
				case R.id.xmp321ptz_pop_focus_subtract://控制变焦
					playLayout.sendControl(8, 3);
					break;
				case R.id.xmp321ptz_pop_aperture_add://控制光圈
					playLayout.sendControl(13, 3);
					break;
				case R.id.xmp321ptz_pop_aperture_subtract://控制光圈
					playLayout.sendControl(14, 3);
					break;
	            case R.id.xmp321ptz_center:
	                playLayout.sendControl(102, 3);
	                // Uses return instead of break, so the centre code gets no delayed (0, 0)
	                // call.
	                return;
	        }
			// Reached for every id except the centre one, including ids not listed above.
			// Handler() binds to the looper of the thread handling the click, and after 1000 ms it
			// sends (0, 0) to the same playLayout.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					playLayout.sendControl(0, 0);
				}
			}, 1000);
		}
	}

	public void dismissPopup() {
		if (popupWindow != null) {
			if (popupWindow.isShowing())
				popupWindow.dismiss();
		}
	}

	/**
	 * Worked example: with playLayout's top at screen y 200, a height of 600 and an offset of 120,
	 * the popup's top is placed at y 680, which is 120 above playLayout's bottom edge.
	 */
	public void showPopup(View view) {
		dismissPopup();
		// 设置偏移
		int PTZ_OFFSET = (int) context.getResources().getDimension(
				R.dimen.tsid321_dimen_size_120);
		// 创建并显示popWindow
		popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		// A background drawable lets a touch outside the popup dismiss it. That dismissal then
		// reaches onDismiss through the listener set below.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		playLayout.getLocationOnScreen(location);
		popupWindow.showAtLocation(playLayout, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
				(location[1] + playLayout.getHeight() - PTZ_OFFSET));
		// The listener is attached after the popup is shown. Because of this, the dismissPopup()
		// call at the start of the next showPopup() also runs onDismiss for the old popup.
		popupWindow.setOnDismissListener(this);
	}

	/*选择checkbox后的响应方法*/
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

	}

	@Override
	public void onDismiss() {
		radioGroup.clearCheck();
		checkedState = 0;
	}

	@Override
	public void onClick(View v) {

	}
}
