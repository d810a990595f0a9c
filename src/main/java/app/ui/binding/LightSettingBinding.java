/*
 * Binds the views of the activity_light_setting layout, whose root is a LinearLayout, to
 * thirty-five typed final fields so screen code can reach each view directly. Both inflate
 * overloads inflate that layout and finish in bind, and code that inflated the view itself calls
 * bind directly. bind looks up the children one by one in alphabetical order of their id names,
 * from btn_sure to tv_night_start_time, and builds the binding only when every lookup found a
 * view. The first lookup that returns null ends the search with a NullPointerException naming that
 * id, so a binding returned by bind never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSpinner;

import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.base.BaseAc321RelativeLayout;
import com.evnorel.ui.CustomWidget.base.BaseAc321TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields cover one Button, one EditText, one ImageButton, fourteen LinearLayout containers,
 * six AppCompatSpinner, four SeekBar, seven BaseAc321TextView and one BaseAc321RelativeLayout.
 * Each field is final and is set once in the constructor.
 */
public final class LightSettingBinding implements ViewBinding {
    /**
     * The outermost LinearLayout, the same object passed to bind, and the value getRoot returns.
     * bind casts the root to this type only after all children are found, so a root of another
     * class fails with ClassCastException at the very end.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.btn_sure. It is the first lookup in bind, so a layout that lacks it is
     * reported before any other missing view.
     */
    @NonNull
    public final Button btnSure;

    /**
     * EditText bound from R.id.et_light_close_time, and the only text-input view in the binding.
     * It is looked up right after btnSure.
     */
    @NonNull
    public final EditText etLightCloseTime;

    /**
     * flFlashLightModel through flWorkMode are eleven LinearLayout containers bound from the fl_*
     * ids with matching snake_case names; for example, flLightSensorOpen comes from
     * R.id.fl_light_sensor_open.
     */
    @NonNull
    public final LinearLayout flFlashLightModel;

    @NonNull
    public final LinearLayout flLightBrightness;

    @NonNull
    public final LinearLayout flLightCloseTime;

    @NonNull
    public final LinearLayout flLightEnable;

    @NonNull
    public final LinearLayout flLightSensorClose;

    @NonNull
    public final LinearLayout flLightSensorOpen;

    @NonNull
    public final LinearLayout flLightType;

    @NonNull
    public final LinearLayout flNightTime;

    @NonNull
    public final LinearLayout flOpenTime;

    @NonNull
    public final LinearLayout flPhotosensitive;

    @NonNull
    public final LinearLayout flWorkMode;

    /**
     * llContent, llNightEndTime and llNightStartTime are the three LinearLayout fields from the
     * ll_* ids. bind looks them up after the fl_* group and before the spinners.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llNightEndTime;

    @NonNull
    public final LinearLayout llNightStartTime;

    /**
     * Six AppCompatSpinner fields from the sp_* ids. Among them spFlashLight is looked up first
     * and spNightTime last, following the alphabetical order of the ids.
     */
    @NonNull
    public final AppCompatSpinner spFlashLight;

    @NonNull
    public final AppCompatSpinner spLightEnable;

    @NonNull
    public final AppCompatSpinner spLightPanel;

    @NonNull
    public final AppCompatSpinner spLightPhotosensitive;

    @NonNull
    public final AppCompatSpinner spLightWorkMode;

    @NonNull
    public final AppCompatSpinner spNightTime;

    /**
     * ImageButton bound from R.id.tsid321_back_btn. A view of another class under that id fails
     * the cast in bind.
     */
    @NonNull
    public final ImageButton tsid321BackBtn;

    /**
     * Four SeekBar fields from R.id.tsid321_seekbar_light, tsid321_seekbar_light_brightness,
     * tsid321_seekbar_light_sensor_close and tsid321_seekbar_light_sensor_open, looked up in that
     * order.
     */
    @NonNull
    public final SeekBar tsid321SeekbarLight;

    @NonNull
    public final SeekBar tsid321SeekbarLightBrightness;

    @NonNull
    public final SeekBar tsid321SeekbarLightSensorClose;

    @NonNull
    public final SeekBar tsid321SeekbarLightSensorOpen;

    /**
     * Bound from R.id.tsid321_title. Its lookup comes just before tsid321_title_layout because its
     * id name is a prefix of that one.
     */
    @NonNull
    public final BaseAc321TextView tsid321Title;

    /**
     * The only BaseAc321RelativeLayout field. The view under R.id.tsid321_title_layout must be
     * that class or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final BaseAc321RelativeLayout tsid321TitleLayout;

    /**
     * tsid321TvLightBrightness, tsid321TvLightSensorClose, tsid321TvLightSensorOpen and
     * tsid321TvLightTime are BaseAc321TextView fields from the matching tsid321_tv_* ids.
     */
    @NonNull
    public final BaseAc321TextView tsid321TvLightBrightness;

    @NonNull
    public final BaseAc321TextView tsid321TvLightSensorClose;

    @NonNull
    public final BaseAc321TextView tsid321TvLightSensorOpen;

    @NonNull
    public final BaseAc321TextView tsid321TvLightTime;

    /**
     * tvNightEndTime and tvNightStartTime come from R.id.tv_night_end_time and
     * R.id.tv_night_start_time, the last two lookups in bind. A layout missing only
     * tv_night_start_time still fails, after all thirty-four other views were found.
     */
    @NonNull
    public final BaseAc321TextView tvNightEndTime;

    @NonNull
    public final BaseAc321TextView tvNightStartTime;

    public LightSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure2,
            @NonNull EditText etLightCloseTime2, @NonNull LinearLayout flFlashLightModel2,
            @NonNull LinearLayout flLightBrightness2, @NonNull LinearLayout flLightCloseTime2,
            @NonNull LinearLayout flLightEnable2, @NonNull LinearLayout flLightSensorClose2,
            @NonNull LinearLayout flLightSensorOpen2, @NonNull LinearLayout flLightType2,
            @NonNull LinearLayout flNightTime2, @NonNull LinearLayout flOpenTime2,
            @NonNull LinearLayout flPhotosensitive2, @NonNull LinearLayout flWorkMode2,
            @NonNull LinearLayout llContent2, @NonNull LinearLayout llNightEndTime2,
            @NonNull LinearLayout llNightStartTime2, @NonNull AppCompatSpinner spFlashLight2,
            @NonNull AppCompatSpinner spLightEnable2, @NonNull AppCompatSpinner spLightPanel2,
            @NonNull AppCompatSpinner spLightPhotosensitive2, @NonNull AppCompatSpinner spLightWorkMode2,
            @NonNull AppCompatSpinner spNightTime2, @NonNull ImageButton tsid321BackBtn2,
            @NonNull SeekBar tsid321SeekbarLight2, @NonNull SeekBar tsid321SeekbarLightBrightness2,
            @NonNull SeekBar tsid321SeekbarLightSensorClose2, @NonNull SeekBar tsid321SeekbarLightSensorOpen2,
            @NonNull BaseAc321TextView tsid321Title2,
            @NonNull BaseAc321RelativeLayout tsid321TitleLayout2,
            @NonNull BaseAc321TextView tsid321TvLightBrightness2,
            @NonNull BaseAc321TextView tsid321TvLightSensorClose2,
            @NonNull BaseAc321TextView tsid321TvLightSensorOpen2,
            @NonNull BaseAc321TextView tsid321TvLightTime2,
            @NonNull BaseAc321TextView tvNightEndTime2,
            @NonNull BaseAc321TextView tvNightStartTime2) {
        this.rootView = rootView;
        this.btnSure = btnSure2;
        this.etLightCloseTime = etLightCloseTime2;
        this.flFlashLightModel = flFlashLightModel2;
        this.flLightBrightness = flLightBrightness2;
        this.flLightCloseTime = flLightCloseTime2;
        this.flLightEnable = flLightEnable2;
        this.flLightSensorClose = flLightSensorClose2;
        this.flLightSensorOpen = flLightSensorOpen2;
        this.flLightType = flLightType2;
        this.flNightTime = flNightTime2;
        this.flOpenTime = flOpenTime2;
        this.flPhotosensitive = flPhotosensitive2;
        this.flWorkMode = flWorkMode2;
        this.llContent = llContent2;
        this.llNightEndTime = llNightEndTime2;
        this.llNightStartTime = llNightStartTime2;
        this.spFlashLight = spFlashLight2;
        this.spLightEnable = spLightEnable2;
        this.spLightPanel = spLightPanel2;
        this.spLightPhotosensitive = spLightPhotosensitive2;
        this.spLightWorkMode = spLightWorkMode2;
        this.spNightTime = spNightTime2;
        this.tsid321BackBtn = tsid321BackBtn2;
        this.tsid321SeekbarLight = tsid321SeekbarLight2;
        this.tsid321SeekbarLightBrightness = tsid321SeekbarLightBrightness2;
        this.tsid321SeekbarLightSensorClose = tsid321SeekbarLightSensorClose2;
        this.tsid321SeekbarLightSensorOpen = tsid321SeekbarLightSensorOpen2;
        this.tsid321Title = tsid321Title2;
        this.tsid321TitleLayout = tsid321TitleLayout2;
        this.tsid321TvLightBrightness = tsid321TvLightBrightness2;
        this.tsid321TvLightSensorClose = tsid321TvLightSensorClose2;
        this.tsid321TvLightSensorOpen = tsid321TvLightSensorOpen2;
        this.tsid321TvLightTime = tsid321TvLightTime2;
        this.tvNightEndTime = tvNightEndTime2;
        this.tvNightStartTime = tvNightStartTime2;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root that bind was
     * given without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root gets no layout params
     * from a parent and stays detached until the caller adds it.
     */
    @NonNull
    public static LightSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LightSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater returns the inflated root itself rather
        // than the parent; a non-null parent is used only to build the root's layout params.
        View view = inflater.inflate(R.layout.activity_light_setting, parent, false);
        // Attachment is done by hand after inflation, so attachToParent true with a null parent
        // throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        // The inflated view goes through the same lookups as a view that a caller supplies, so a
        // layout missing a required id fails here.
        return bind(view);
    }

    /**
     * Searches the views below rootView with ViewBindings.findChildViewById, one id per nesting
     * level, and casts each hit to its field type. A view found under an id but of another class
     * throws ClassCastException instead of the missing-view error. Before each lookup, id is set
     * to the id being searched, so when the chain breaks, id names the first absent view. For
     * example, if btn_sure and et_light_close_time are found but fl_flash_light_model is not, id
     * is R.id.fl_flash_light_model, and the message ends with its full resource name.
     */
    @NonNull
    public static LightSettingBinding bind(@NonNull View rootView) {
        // Seeding id with the first lookup's id keeps the error message correct even when the very
        // first lookup fails.
        int id = R.id.btn_sure;
        Button btnSure2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_sure);
        if (btnSure2 != null) {
            id = R.id.et_light_close_time;
            EditText etLightCloseTime2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_light_close_time);
            if (etLightCloseTime2 != null) {
                id = R.id.fl_flash_light_model;
                LinearLayout flFlashLightModel2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_flash_light_model);
                if (flFlashLightModel2 != null) {
                    id = R.id.fl_light_brightness;
                    LinearLayout flLightBrightness2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_light_brightness);
                    if (flLightBrightness2 != null) {
                        id = R.id.fl_light_close_time;
                        LinearLayout flLightCloseTime2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_light_close_time);
                        if (flLightCloseTime2 != null) {
                            id = R.id.fl_light_enable;
                            LinearLayout flLightEnable2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_light_enable);
                            if (flLightEnable2 != null) {
                                id = R.id.fl_light_sensor_close;
                                LinearLayout flLightSensorClose2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_light_sensor_close);
                                if (flLightSensorClose2 != null) {
                                    id = R.id.fl_light_sensor_open;
                                    LinearLayout flLightSensorOpen2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_light_sensor_open);
                                    if (flLightSensorOpen2 != null) {
                                        id = R.id.fl_light_type;
                                        LinearLayout flLightType2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_light_type);
                                        if (flLightType2 != null) {
                                            id = R.id.fl_night_time;
                                            LinearLayout flNightTime2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_night_time);
                                            if (flNightTime2 != null) {
                                                id = R.id.fl_open_time;
                                                LinearLayout flOpenTime2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_open_time);
                                                if (flOpenTime2 != null) {
                                                    id = R.id.fl_photosensitive;
                                                    LinearLayout flPhotosensitive2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_photosensitive);
                                                    if (flPhotosensitive2 != null) {
                                                        id = R.id.fl_work_mode;
                                                        LinearLayout flWorkMode2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_work_mode);
                                                        if (flWorkMode2 != null) {
                                                            id = R.id.ll_content;
                                                            LinearLayout llContent2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
                                                            if (llContent2 != null) {
                                                                id = R.id.ll_night_end_time;
                                                                LinearLayout llNightEndTime2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_night_end_time);
                                                                if (llNightEndTime2 != null) {
                                                                    id = R.id.ll_night_start_time;
                                                                    LinearLayout llNightStartTime2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_night_start_time);
                                                                    if (llNightStartTime2 != null) {
                                                                        id = R.id.sp_flash_light;
                                                                        AppCompatSpinner spFlashLight2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_flash_light);
                                                                        if (spFlashLight2 != null) {
                                                                            id = R.id.sp_light_enable;
                                                                            AppCompatSpinner spLightEnable2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_light_enable);
                                                                            if (spLightEnable2 != null) {
                                                                                id = R.id.sp_light_panel;
                                                                                AppCompatSpinner spLightPanel2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_light_panel);
                                                                                if (spLightPanel2 != null) {
                                                                                    id = R.id.sp_light_photosensitive;
                                                                                    AppCompatSpinner spLightPhotosensitive2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_light_photosensitive);
                                                                                    if (spLightPhotosensitive2 != null) {
                                                                                        id = R.id.sp_light_work_mode;
                                                                                        AppCompatSpinner spLightWorkMode2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_light_work_mode);
                                                                                        if (spLightWorkMode2 != null) {
                                                                                            id = R.id.sp_night_time;
                                                                                            AppCompatSpinner spNightTime2 = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_night_time);
                                                                                            if (spNightTime2 != null) {
                                                                                                id = R.id.tsid321_back_btn;
                                                                                                ImageButton tsid321BackBtn2 = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.tsid321_back_btn);
                                                                                                if (tsid321BackBtn2 != null) {
                                                                                                    id = R.id.tsid321_seekbar_light;
                                                                                                    SeekBar tsid321SeekbarLight2 = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.tsid321_seekbar_light);
                                                                                                    if (tsid321SeekbarLight2 != null) {
                                                                                                        id = R.id.tsid321_seekbar_light_brightness;
                                                                                                        SeekBar tsid321SeekbarLightBrightness2 = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.tsid321_seekbar_light_brightness);
                                                                                                        if (tsid321SeekbarLightBrightness2 != null) {
                                                                                                            id = R.id.tsid321_seekbar_light_sensor_close;
                                                                                                            SeekBar tsid321SeekbarLightSensorClose2 = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.tsid321_seekbar_light_sensor_close);
                                                                                                            if (tsid321SeekbarLightSensorClose2 != null) {
                                                                                                                id = R.id.tsid321_seekbar_light_sensor_open;
                                                                                                                SeekBar tsid321SeekbarLightSensorOpen2 = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.tsid321_seekbar_light_sensor_open);
                                                                                                                if (tsid321SeekbarLightSensorOpen2 != null) {
                                                                                                                    id = R.id.tsid321_title;
                                                                                                                    BaseAc321TextView tsid321Title2 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tsid321_title);
                                                                                                                    if (tsid321Title2 != null) {
                                                                                                                        id = R.id.tsid321_title_layout;
                                                                                                                        BaseAc321RelativeLayout tsid321TitleLayout2 = (BaseAc321RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tsid321_title_layout);
                                                                                                                        if (tsid321TitleLayout2 != null) {
                                                                                                                            id = R.id.tsid321_tv_light_brightness;
                                                                                                                            BaseAc321TextView tsid321TvLightBrightness2 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tsid321_tv_light_brightness);
                                                                                                                            if (tsid321TvLightBrightness2 != null) {
                                                                                                                                id = R.id.tsid321_tv_light_sensor_close;
                                                                                                                                BaseAc321TextView tsid321TvLightSensorClose2 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tsid321_tv_light_sensor_close);
                                                                                                                                if (tsid321TvLightSensorClose2 != null) {
                                                                                                                                    id = R.id.tsid321_tv_light_sensor_open;
                                                                                                                                    BaseAc321TextView tsid321TvLightSensorOpen2 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tsid321_tv_light_sensor_open);
                                                                                                                                    if (tsid321TvLightSensorOpen2 != null) {
                                                                                                                                        id = R.id.tsid321_tv_light_time;
                                                                                                                                        BaseAc321TextView tsid321TvLightTime2 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tsid321_tv_light_time);
                                                                                                                                        if (tsid321TvLightTime2 != null) {
                                                                                                                                            id = R.id.tv_night_end_time;
                                                                                                                                            BaseAc321TextView tvNightEndTime2 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_night_end_time);
                                                                                                                                            if (tvNightEndTime2 != null) {
                                                                                                                                                id = R.id.tv_night_start_time;
                                                                                                                                                BaseAc321TextView tvNightStartTime2 = (BaseAc321TextView) ViewBindings.findChildViewById(rootView, R.id.tv_night_start_time);
                                                                                                                                                if (tvNightStartTime2 != null) {
                                                                                                                                                    // Reached only when all thirty-five lookups returned
                                                                                                                                                    // views. rootView is cast to LinearLayout here,
                                                                                                                                                    // after the children, so a wrong root class shows up
                                                                                                                                                    // only once every child exists.
                                                                                                                                                    return new LightSettingBinding((LinearLayout) rootView, btnSure2, etLightCloseTime2, flFlashLightModel2, flLightBrightness2, flLightCloseTime2, flLightEnable2, flLightSensorClose2, flLightSensorOpen2, flLightType2, flNightTime2, flOpenTime2, flPhotosensitive2, flWorkMode2, llContent2, llNightEndTime2, llNightStartTime2, spFlashLight2, spLightEnable2, spLightPanel2, spLightPhotosensitive2, spLightWorkMode2, spNightTime2, tsid321BackBtn2, tsid321SeekbarLight2, tsid321SeekbarLightBrightness2, tsid321SeekbarLightSensorClose2, tsid321SeekbarLightSensorOpen2, tsid321Title2, tsid321TitleLayout2, tsid321TvLightBrightness2, tsid321TvLightSensorClose2, tsid321TvLightSensorOpen2, tsid321TvLightTime2, tvNightEndTime2, tvNightStartTime2);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
