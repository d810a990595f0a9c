/*
 * Binds the custom audio screen layout ac_custom_audio to twenty typed views: talk, listen and
 * update buttons, a restore text, an image, two sections, a circular progress bar, four radio
 * buttons and a radio group, a spinner, an edit field, a time text and the title bar. inflate
 * creates the tree and calls bind. bind checks each of nineteen child ids in a fixed order, and
 * the root itself is the twentieth view. The binding is built only when all are found, and its
 * final fields let callers reach these views directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.CircularProgressBar;
import com.evnorel.ui.CustomWidget.base.BaseAc321Button;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class CustomAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseAc321Button talkButton;

  @NonNull
  public final BaseAc321Button listenButton;

  /**
   * Bound from the btn_restore id but typed as BaseAc321TextView, so listeners are set on a text
   * view rather than on a button class.
   */
  @NonNull
  public final BaseAc321TextView restoreText;

  @NonNull
  public final BaseAc321Button updateButton;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final LinearLayout customAudioLayout;

  @NonNull
  public final LinearLayout ttsLayout;

  /**
   * Typed as CircularProgressBar, so the view under progress_circular must be that class or a
   * subclass.
   */
  @NonNull
  public final CircularProgressBar progressCircular;

  @NonNull
  public final RadioButton recordSoundRadio;

  @NonNull
  public final RadioButton ttsRadio;

  @NonNull
  public final RadioButton voice1Radio;

  @NonNull
  public final RadioButton voice2Radio;

  @NonNull
  public final RadioGroup selectGroup;

  @NonNull
  public final AppCompatSpinner userDefineSpinner;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final BaseAc321TextView titleText;

  @NonNull
  public final BaseAc321RelativeLayout titleLayout;

  @NonNull
  public final BaseAc321TextView timeText;

  /**
   * Bound from tv_user_define as an EditText, so code can read and change its input through this
   * field.
   */
  @NonNull
  public final EditText userDefineText;

  /**
   * Only assigns fields, so a binding built here directly skips every id check done in bind.
   */
  public CustomAudioBinding(@NonNull LinearLayout rootView,
      @NonNull BaseAc321Button talkButton, @NonNull BaseAc321Button listenButton,
      @NonNull BaseAc321TextView restoreText, @NonNull BaseAc321Button updateButton,
      @NonNull ImageView audioImage, @NonNull LinearLayout customAudioLayout,
      @NonNull LinearLayout ttsLayout, @NonNull CircularProgressBar progressCircular,
      @NonNull RadioButton recordSoundRadio, @NonNull RadioButton ttsRadio,
      @NonNull RadioButton voice1Radio, @NonNull RadioButton voice2Radio,
      @NonNull RadioGroup selectGroup, @NonNull AppCompatSpinner userDefineSpinner,
      @NonNull ImageButton backButton, @NonNull BaseAc321TextView titleText,
      @NonNull BaseAc321RelativeLayout titleLayout, @NonNull BaseAc321TextView timeText,
      @NonNull EditText userDefineText) {
    this.rootView = rootView;
    this.talkButton = talkButton;
    this.listenButton = listenButton;
    this.restoreText = restoreText;
    this.updateButton = updateButton;
    this.audioImage = audioImage;
    this.customAudioLayout = customAudioLayout;
    this.ttsLayout = ttsLayout;
    this.progressCircular = progressCircular;
    this.recordSoundRadio = recordSoundRadio;
    this.ttsRadio = ttsRadio;
    this.voice1Radio = voice1Radio;
    this.voice2Radio = voice2Radio;
    this.selectGroup = selectGroup;
    this.userDefineSpinner = userDefineSpinner;
    this.backButton = backButton;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.timeText = timeText;
    this.userDefineText = userDefineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a container or set
   * it as content.
   */
  @NonNull
  public static CustomAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only shapes the root's layout
    // params, and attaching is done on the next lines.
    View root =inflater.inflate(R.layout.ac_custom_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after this block
    // sees the id of the first missing child. If rb_tts and tv_time are both absent, the message
    // names rb_tts, because it is checked first.
    missingId: {
      id = R.id.btn_custom_talk;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      BaseAc321Button talkButton = ViewBindings.findChildViewById(rootView, id);
      if (talkButton == null) {
        break missingId;
      }

      id = R.id.btn_listen;
      BaseAc321Button listenButton = ViewBindings.findChildViewById(rootView, id);
      if (listenButton == null) {
        break missingId;
      }

      // The lookup is by id only; the view's class matters only through the cast on assignment.
      id = R.id.btn_restore;
      BaseAc321TextView restoreText = ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      id = R.id.btn_update;
      BaseAc321Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.ll_custom_audio;
      LinearLayout customAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (customAudioLayout == null) {
        break missingId;
      }

      id = R.id.ll_tts;
      LinearLayout ttsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsLayout == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      CircularProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rb_record_sound;
      RadioButton recordSoundRadio = ViewBindings.findChildViewById(rootView, id);
      if (recordSoundRadio == null) {
        break missingId;
      }

      id = R.id.rb_tts;
      RadioButton ttsRadio = ViewBindings.findChildViewById(rootView, id);
      if (ttsRadio == null) {
        break missingId;
      }

      id = R.id.rb_voice1;
      RadioButton voice1Radio = ViewBindings.findChildViewById(rootView, id);
      if (voice1Radio == null) {
        break missingId;
      }

      id = R.id.rb_voice2;
      RadioButton voice2Radio = ViewBindings.findChildViewById(rootView, id);
      if (voice2Radio == null) {
        break missingId;
      }

      id = R.id.rg_select;
      RadioGroup selectGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.sp_user_define;
      AppCompatSpinner userDefineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (userDefineSpinner == null) {
        break missingId;
      }

      // Uses the same back, title and title layout ids as ActivityNativeSettingBinding; each
      // lookup searches only this root, so the shared ids do not link the two screens.
      id = R.id.tsid321_back_btn;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tsid321_title;
      BaseAc321TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseAc321TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_user_define;
      EditText userDefineText = ViewBindings.findChildViewById(rootView, id);
      if (userDefineText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails only after all
      // nineteen lookups have succeeded.
      return new CustomAudioBinding((LinearLayout) rootView, talkButton, listenButton, restoreText,
          updateButton, audioImage, customAudioLayout, ttsLayout, progressCircular, recordSoundRadio,
          ttsRadio, voice1Radio, voice2Radio, selectGroup, userDefineSpinner, backButton, titleText,
          titleLayout, timeText, userDefineText);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
