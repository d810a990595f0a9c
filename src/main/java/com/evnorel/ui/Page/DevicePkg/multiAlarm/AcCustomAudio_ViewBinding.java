/*
 * Connects AcCustomAudio's view fields and handlers to its layout and later releases them. The
 * constructor finds each view by id and fails with the given description if one is missing. It
 * then attaches debounced click listeners to listen, update and restore, plus a touch listener to
 * the talk button. unbind reverses all of this and may run only once.
 */
package com.evnorel.ui.Page.DevicePkg.multiAlarm;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.CircularProgressBar;

import androidx.annotation.UiThread;

public class AcCustomAudio_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already released.
     */
    public AcCustomAudio target;

    /**
     * The bound buttons are kept so unbind can detach the listeners installed on them.
     */
    public View viewListen;

    public View viewCustomTalk;

    public View viewRestore;

    public View viewUpdate;

    @UiThread
    public AcCustomAudio_ViewBinding(AcCustomAudio target) {
        // Binds against the activity's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public AcCustomAudio_ViewBinding(AcCustomAudio target, View source) {
        this.target = target;

        View view;
        target.editUserText = Utils.findRequiredViewAsType(source, R.id.tv_user_define, "field \'tv_user_define\'", EditText.class);
        target.spinnerUserDefine = Utils.findRequiredViewAsType(source, R.id.sp_user_define, "field \'sp_user_define\'", Spinner.class);
        target.radioVoice1 = Utils.findRequiredViewAsType(source, R.id.rb_voice1, "field \'rb_voice1\'", RadioButton.class);
        target.radioTts = Utils.findRequiredViewAsType(source, R.id.rb_tts, "field \'rb_tts\'", RadioButton.class);
        target.sourceRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_select, "field \'rg_select\'", RadioGroup.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field \'tv_time\'", TextView.class);
        target.audioImage = Utils.findRequiredViewAsType(source, R.id.img_audio, "field \'img_audio\'", ImageView.class);
        target.progressCircular = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field \'progress_circular\'", CircularProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_listen, "method \'onClick\'");
        viewListen = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not send
        // two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_update, "method \'onClick\'");
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_restore, "method \'onClick\'");
        viewRestore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_custom_talk, "method \'onTalkTouch\'");
        viewCustomTalk = view;
        // Returning true consumes every event, so the button keeps receiving the UP or CANCEL
        // event that ends a press-and-hold recording.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                target.onTalkTouch(touchedView, event);
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        AcCustomAudio target = this.target;
        // A second call throws rather than clearing an activity that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.editUserText = null;
        target.spinnerUserDefine = null;
        target.radioVoice1 = null;
        target.radioTts = null;
        target.sourceRadioGroup = null;
        target.timeText = null;
        target.audioImage = null;
        target.progressCircular = null;

        // Each listener is removed before its view reference is dropped.
        viewListen.setOnClickListener(null);
        viewListen = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewRestore.setOnClickListener(null);
        viewRestore = null;
        viewCustomTalk.setOnTouchListener(null);
        viewCustomTalk = null;
    }
}
