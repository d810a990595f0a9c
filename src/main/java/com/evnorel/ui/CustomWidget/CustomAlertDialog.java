/*
 * Builds and shows a custom alert dialog with no title bar, up to two buttons and an optional
 * message. Callers fill the builder's fields through the chained setters, then call create().
 * create() inflates a fixed layout, hides the message area or either button when its text is
 * missing, wires the buttons to the stored listeners, and shows the dialog before returning it.
 * The builder only holds values, so setter calls made after create() do not change a dialog that
 * already exists.
 */
package com.evnorel.ui.CustomWidget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meye.evnorel.R;

public class CustomAlertDialog extends Dialog{
	
	public CustomAlertDialog(Context context) {
		super(context);
		// requestWindowFeature must run before any content is added, and create() adds the layout
		// only after construction, so both constructors remove the title bar first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public CustomAlertDialog(Context context, int theme){
		super(context, theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	/**
	 * Holds the dialog's texts and listeners. Each setter returns the builder so calls can be
	 * chained, and calling the same setter again replaces both the text and the listener.
	 */
	public static  class CustomAlertDialogBuilder{
		public String title;
		public String message;
		public String negativeText;
		public String positiveText;
		public OnClickListener negativeListener;
		public OnClickListener positiveListener;
		public Context context;
		

		/**
		* Creates a new Builder object.
		*
		* @param context the parent context
		*/
		public CustomAlertDialogBuilder(Context context){
			// The context resolves resource ids in the int setters and inflates the layout in
			// create(), so it must stay usable until create() runs.
			this.context = context;
		}
		//生成自定义对话框
		public CustomAlertDialog create() {
			//define a beauty style dialog
			final CustomAlertDialog dialog = new CustomAlertDialog(context, R.style.tsid321_mydialog);
			// Touching outside does not close the dialog, so it goes away only through a button or
			// the caller.
			dialog.setCanceledOnTouchOutside(false);
			View layout = View.inflate(context, R.layout.lay_xmp321mydialog2, null);
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			((TextView)(layout.findViewById(R.id.tsid321_title))).setText(title);
			//根据是否有消息内容来做布局
			if(!TextUtils.isEmpty(message)){
				((RelativeLayout)(layout.findViewById(R.id.tsid321_center))).setVisibility(View.VISIBLE);
				((TextView) (layout.findViewById(R.id.tsid321_message))).setText(message);
			}else {
				((RelativeLayout)(layout.findViewById(R.id.tsid321_center))).setVisibility(View.GONE);
			}

			//根据是否有肯定按钮来做不同的布局
			if (positiveText != null){
				((Button) (layout.findViewById(R.id.tsid321_positiveButton))).setText(positiveText);
				// If there is positive text but no listener, the button is shown but gets no click
				// handler, so tapping it leaves the dialog open. If there is a listener, it only
				// receives the call and must dismiss the dialog itself.
				if (positiveListener != null){
					((Button) (layout.findViewById(R.id.tsid321_positiveButton)))
					.setOnClickListener(new View.OnClickListener(){
					 	public void onClick(View v) {
					 	// Passing the dialog and BUTTON_POSITIVE lets one
					 	// DialogInterface.OnClickListener serve several buttons by checking which.
					 	positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				});
				}
			}else {
				// Only null text hides a button; an empty string still shows a blank button. The
				// message, by contrast, is hidden when it is null or empty.
				layout.findViewById(R.id.tsid321_positiveButton).setVisibility(View.GONE);
			}
			//根据是否有否定按钮来做不同的布局
			if (negativeText != null){
				((Button) (layout.findViewById(R.id.tsid321_negativeButton))).setText(negativeText);
				((Button) (layout.findViewById(R.id.tsid321_negativeButton)))
				.setOnClickListener(new View.OnClickListener(){
				 	public void onClick(View v) {
				  		// Unlike the positive button, the negative one always gets a handler. With
				  		// no listener it simply dismisses; with a listener it forwards the call
				  		// and leaves dismissing to that listener.
				  		if (negativeListener != null){
				  			negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				  		}else {
							dialog.dismiss();
						}
				   	}
				});
			}else {
				layout.findViewById(R.id.tsid321_negativeButton).setVisibility(View.GONE);
			}

			//只有一个按钮的时候
			if (positiveText == null && negativeText != null)
				((Button) (layout.findViewById(R.id.tsid321_negativeButton))).setBackgroundResource(R.drawable.ic_xmp321alertdialog_btn3);
			else if (positiveText != null && negativeText == null)
				((Button) (layout.findViewById(R.id.tsid321_positiveButton))).setBackgroundResource(R.drawable.ic_xmp321alertdialog_btn3);
			// By this point, when exactly one button is visible, that button has been given the
			// one-button background; with two or zero buttons the layout's own backgrounds remain.
			dialog.setContentView(layout);
			// create() shows the dialog itself; the returned dialog is already on screen and can
			// be dismissed by the caller later.
			dialog.show();
			return dialog;
		}


		/**
		* 设置标题内容
		*
		* @param titleNo
		* @return
		*/
		public CustomAlertDialogBuilder setTitle(int titleNo){
			// getText returns a CharSequence. The cast holds only for plain-text resources; styled
			// text would throw ClassCastException. The same applies to the other int setters.
			this.title = (String) context.getText(titleNo);
			return this;
		}

		/**
		* 设置标题内容
		*
		* @param title
		* @return
		*/
		public CustomAlertDialogBuilder setTitle(String title){
			this.title = title;
			return this;
		}


		/**
		* 设置否定按钮的内容和监听
		*
		* @param negativeButtonText
		* @param listener
		* @return
		*/
		public CustomAlertDialogBuilder setNegativeButton(int negativeButtonText, android.content.DialogInterface.OnClickListener listener){
			this.negativeText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		/**
		* 设置否定按钮的内容和监听
		*
		* @param negativeButtonText
		* @param listener
		* @return
		*/
		public CustomAlertDialogBuilder setNegativeButton(String negativeButtonText, android.content.DialogInterface.OnClickListener listener){
			this.negativeText = negativeButtonText;
			this.negativeListener = listener;
			return this;
		}


		/**
		* 设置肯定按钮的内容和监听
		*
		* @param positiveButtonText
		* @param listener
		* @return
		*/
		public CustomAlertDialogBuilder setPositiveButton(int positiveButtonText, android.content.DialogInterface.OnClickListener listener){
			this.positiveText = (String) context.getText(positiveButtonText);
			this.positiveListener = listener;
			return this;
		}

		/**
		* 设置肯定按钮的内容和监听
		*
		* @param positiveButtonText
		* @param listener
		* @return
		*/
		public CustomAlertDialogBuilder setPositiveButton(String positiveButtonText, android.content.DialogInterface.OnClickListener listener){
			this.positiveText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		/**
		 * A null or empty message makes create() hide the message area.
		 */
		public CustomAlertDialogBuilder setMessage(String message){
			this.message = message;
			return this;
		}
	}
	
	
}
