/*
 * Binds lay_xmp321activity_dvr_set to public final references for the root and its twenty-five
 * required child views. Both inflate overloads produce the view tree and pass its root to bind.
 * bind finds each child by ID in a fixed sequence, then passes all of them, in that same sequence,
 * to the constructor. Nothing here reads or changes view state, and the object holds only the
 * references set once in the constructor. A layout that lacks any listed ID makes bind throw
 * instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

public final class DvrSetActivityBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot returns it with that
   * narrower type so callers need no cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton tsid321BackBtn;

  @NonNull
  public final ImageView tsid321Icon;

  /**
   * From tsid321Ll4gRecharge through tsid321LlWifi, nineteen fields in a row share the
   * LinearLayout type, so the type system does not distinguish one from another.
   */
  @NonNull
  public final LinearLayout tsid321Ll4gRecharge;

  @NonNull
  public final LinearLayout tsid321LlCall;

  @NonNull
  public final LinearLayout tsid321LlChAdvanceSetting;

  @NonNull
  public final LinearLayout tsid321LlChannel;

  @NonNull
  public final LinearLayout tsid321LlChannelContent;

  @NonNull
  public final LinearLayout tsid321LlCloseScreen;

  @NonNull
  public final LinearLayout tsid321LlCommonAlarm;

  @NonNull
  public final LinearLayout tsid321LlDevAdvanceSetting;

  @NonNull
  public final LinearLayout tsid321LlDevInfo;

  @NonNull
  public final LinearLayout tsid321LlDevShare;

  @NonNull
  public final LinearLayout tsid321LlModifyName;

  @NonNull
  public final LinearLayout tsid321LlNet;

  @NonNull
  public final LinearLayout tsid321LlPwdManager;

  @NonNull
  public final LinearLayout tsid321LlRecordStorage;

  @NonNull
  public final LinearLayout tsid321LlSms;

  @NonNull
  public final LinearLayout tsid321LlTimeSet;

  @NonNull
  public final LinearLayout tsid321LlVideoImageControl;

  @NonNull
  public final LinearLayout tsid321LlVideoPlan;

  @NonNull
  public final LinearLayout tsid321LlWifi;

  @NonNull
  public final BaseAc321TextView tsid321Title;

  @NonNull
  public final BaseAc321RelativeLayout tsid321TitleLayout;

  /**
   * tvChannel and tvChannelName come from IDs without the tsid321 prefix, but bind requires them
   * just like the rest.
   */
  @NonNull
  public final BaseAc321TextView tvChannel;

  @NonNull
  public final BaseAc321TextView tvChannelName;

  /**
   * Parameter order follows the lookup order in bind; because many parameters share a type, a
   * reordered argument list still compiles and silently puts views in the wrong fields.
   */
  public DvrSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton tsid321BackBtn, @NonNull ImageView tsid321Icon,
      @NonNull LinearLayout tsid321Ll4gRecharge, @NonNull LinearLayout tsid321LlCall,
      @NonNull LinearLayout tsid321LlChAdvanceSetting,
      @NonNull LinearLayout tsid321LlChannel, @NonNull LinearLayout tsid321LlChannelContent,
      @NonNull LinearLayout tsid321LlCloseScreen, @NonNull LinearLayout tsid321LlCommonAlarm,
      @NonNull LinearLayout tsid321LlDevAdvanceSetting,
      @NonNull LinearLayout tsid321LlDevInfo, @NonNull LinearLayout tsid321LlDevShare,
      @NonNull LinearLayout tsid321LlModifyName, @NonNull LinearLayout tsid321LlNet,
      @NonNull LinearLayout tsid321LlPwdManager,
      @NonNull LinearLayout tsid321LlRecordStorage, @NonNull LinearLayout tsid321LlSms,
      @NonNull LinearLayout tsid321LlTimeSet,
      @NonNull LinearLayout tsid321LlVideoImageControl,
      @NonNull LinearLayout tsid321LlVideoPlan, @NonNull LinearLayout tsid321LlWifi,
      @NonNull BaseAc321TextView tsid321Title,
      @NonNull BaseAc321RelativeLayout tsid321TitleLayout, @NonNull BaseAc321TextView tvChannel,
      @NonNull BaseAc321TextView tvChannelName) {
    // Each field takes the argument reference directly; no view is inspected or altered.
    this.rootView = rootView;
    this.tsid321BackBtn = tsid321BackBtn;
    this.tsid321Icon = tsid321Icon;
    this.tsid321Ll4gRecharge = tsid321Ll4gRecharge;
    this.tsid321LlCall = tsid321LlCall;
    this.tsid321LlChAdvanceSetting = tsid321LlChAdvanceSetting;
    this.tsid321LlChannel = tsid321LlChannel;
    this.tsid321LlChannelContent = tsid321LlChannelContent;
    this.tsid321LlCloseScreen = tsid321LlCloseScreen;
    this.tsid321LlCommonAlarm = tsid321LlCommonAlarm;
    this.tsid321LlDevAdvanceSetting = tsid321LlDevAdvanceSetting;
    this.tsid321LlDevInfo = tsid321LlDevInfo;
    this.tsid321LlDevShare = tsid321LlDevShare;
    this.tsid321LlModifyName = tsid321LlModifyName;
    this.tsid321LlNet = tsid321LlNet;
    this.tsid321LlPwdManager = tsid321LlPwdManager;
    this.tsid321LlRecordStorage = tsid321LlRecordStorage;
    this.tsid321LlSms = tsid321LlSms;
    this.tsid321LlTimeSet = tsid321LlTimeSet;
    this.tsid321LlVideoImageControl = tsid321LlVideoImageControl;
    this.tsid321LlVideoPlan = tsid321LlVideoPlan;
    this.tsid321LlWifi = tsid321LlWifi;
    this.tsid321Title = tsid321Title;
    this.tsid321TitleLayout = tsid321TitleLayout;
    this.tvChannel = tvChannel;
    this.tvChannelName = tvChannelName;
  }

  /**
   * Overrides ViewBinding.getRoot, which returns View, with the narrower LinearLayout type that
   * Java allows for a covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DvrSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DvrSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true; with true the inflater would return parent
    // rather than the layout's root, and bind would receive the parent.
    View root = inflater.inflate(R.layout.lay_xmp321activity_dvr_set, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DvrSetActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // First lookup in the sequence, so if the back button is absent no other ID is checked and
      // this one is reported.
      id = R.id.tsid321_back_btn;
      ImageButton tsid321BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (tsid321BackBtn == null) {
        break missingId;
      }

      // Typed as ImageView; a view with this ID whose class is not assignable to ImageView raises
      // ClassCastException at this assignment.
      id = R.id.tsid321_icon;
      ImageView tsid321Icon = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Icon == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_4g_recharge;
      LinearLayout tsid321Ll4gRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Ll4gRecharge == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_call;
      LinearLayout tsid321LlCall = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlCall == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_ch_advance_setting;
      LinearLayout tsid321LlChAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlChAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_channel;
      LinearLayout tsid321LlChannel = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlChannel == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_channel_content;
      LinearLayout tsid321LlChannelContent = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlChannelContent == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_close_screen;
      LinearLayout tsid321LlCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlCloseScreen == null) {
        break missingId;
      }

      // Every block follows the same pattern of assign, find, test. Adding a required view means
      // adding a block here, a field, a constructor parameter and an argument, all in matching
      // positions.
      id = R.id.tsid321_ll_common_alarm;
      LinearLayout tsid321LlCommonAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlCommonAlarm == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_dev_advance_setting;
      LinearLayout tsid321LlDevAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlDevAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_dev_info;
      LinearLayout tsid321LlDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlDevInfo == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_dev_share;
      LinearLayout tsid321LlDevShare = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlDevShare == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_modify_name;
      LinearLayout tsid321LlModifyName = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlModifyName == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_net;
      LinearLayout tsid321LlNet = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlNet == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_pwd_manager;
      LinearLayout tsid321LlPwdManager = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlPwdManager == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_record_storage;
      LinearLayout tsid321LlRecordStorage = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlRecordStorage == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_sms;
      LinearLayout tsid321LlSms = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlSms == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_time_set;
      LinearLayout tsid321LlTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlTimeSet == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_video_image_control;
      LinearLayout tsid321LlVideoImageControl = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlVideoImageControl == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_video_plan;
      LinearLayout tsid321LlVideoPlan = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlVideoPlan == null) {
        break missingId;
      }

      id = R.id.tsid321_ll_wifi;
      LinearLayout tsid321LlWifi = ViewBindings.findChildViewById(rootView, id);
      if (tsid321LlWifi == null) {
        break missingId;
      }

      // tsid321_title and tsid321_title_layout are separate IDs, so the title text view and its
      // container are resolved independently and either can be the one reported missing.
      id = R.id.tsid321_title;
      BaseAc321TextView tsid321Title = ViewBindings.findChildViewById(rootView, id);
      if (tsid321Title == null) {
        break missingId;
      }

      id = R.id.tsid321_title_layout;
      BaseAc321RelativeLayout tsid321TitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsid321TitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      BaseAc321TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // Last lookup; once it passes, control falls through to the constructor and the code after
      // the block is not reached.
      id = R.id.tv_channel_name;
      BaseAc321TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views; a root whose class is not
      // LinearLayout throws ClassCastException in this cast.
      return new DvrSetActivityBinding((LinearLayout) rootView, tsid321BackBtn, tsid321Icon,
          tsid321Ll4gRecharge, tsid321LlCall, tsid321LlChAdvanceSetting, tsid321LlChannel,
          tsid321LlChannelContent, tsid321LlCloseScreen, tsid321LlCommonAlarm,
          tsid321LlDevAdvanceSetting, tsid321LlDevInfo, tsid321LlDevShare, tsid321LlModifyName,
          tsid321LlNet, tsid321LlPwdManager, tsid321LlRecordStorage, tsid321LlSms,
          tsid321LlTimeSet, tsid321LlVideoImageControl, tsid321LlVideoPlan, tsid321LlWifi,
          tsid321Title, tsid321TitleLayout, tvChannel, tvChannelName);
    }
    // Example: if only tsid321_ll_sms is absent, every earlier block succeeds and id is left at
    // R.id.tsid321_ll_sms; if two IDs are missing, the one earlier in the sequence is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception; it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
