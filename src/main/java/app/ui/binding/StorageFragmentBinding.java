/*
 * Holds typed references to the thirteen child views of the storage_fragment layout. Among them
 * are a VideoLayout player, record, snapshot and audio buttons, a channel-select button, a
 * CommonTabLayout of dates inside a horizontal scroll view, a RecyclerView and a no-file layout.
 * The inflate methods build the view tree and pass it to bind. bind searches the thirteen ids in a
 * fixed sequence, stops at the first one absent and throws with its resource name. Only when all
 * are found is the binding created around the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.meye.evnorel.R;
import com.evnorel.ui.CustomWidget.VideoLayout;

public final class StorageFragmentBinding
implements ViewBinding {
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final ImageButton audioBtn;
    @NonNull
    public final Button selectChannelBtn;
    @NonNull
    public final LinearLayout centerMenu;
    @NonNull
    public final ImageButton recordBtn;
    @NonNull
    public final ImageButton snapBtn;
    /**
     * Bound from id__player. The field type is VideoLayout, so the view in the layout must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final VideoLayout player;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bound from tab_date, a CommonTabLayout from the com.flyco.tablayout library. Its enclosing
     * scroll view, tabScroll (tab_HorizontalScrollView), is looked up separately right after it.
     */
    @NonNull
    public final CommonTabLayout dateTabs;
    @NonNull
    public final ImageView dateSelectImg;
    @NonNull
    public final LinearLayout noFileLayout;
    /**
     * Typed as a plain RelativeLayout bound from rlrpid98title, unlike the BaseAc321RelativeLayout
     * title layouts of the other bindings in this package.
     */
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final HorizontalScrollView tabScroll;
    @NonNull
    public final LinearLayout root;

    /**
     * Parameter order follows bind's lookup order, not field order: recyclerView, dateTabs and
     * tabScroll come last. Nothing is checked here, so only bind guarantees non-null fields.
     */
    public StorageFragmentBinding(@NonNull LinearLayout root, @NonNull ImageButton backBtn, @NonNull ImageButton audioBtn, @NonNull Button selectChannelBtn, @NonNull LinearLayout centerMenu, @NonNull ImageButton recordBtn, @NonNull ImageButton snapBtn, @NonNull VideoLayout player, @NonNull ImageView dateSelectImg, @NonNull LinearLayout noFileLayout, @NonNull RelativeLayout titleLayout, @NonNull RecyclerView recyclerView, @NonNull CommonTabLayout dateTabs, @NonNull HorizontalScrollView tabScroll) {
        this.root = root;
        this.backBtn = backBtn;
        this.audioBtn = audioBtn;
        this.selectChannelBtn = selectChannelBtn;
        this.centerMenu = centerMenu;
        this.recordBtn = recordBtn;
        this.snapBtn = snapBtn;
        this.player = player;
        this.dateSelectImg = dateSelectImg;
        this.noFileLayout = noFileLayout;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
        this.dateTabs = dateTabs;
        this.tabScroll = tabScroll;
    }

    @NonNull
    public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return StorageFragmentBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params. Attaching through the inflater would make it
        // return parent, so when requested the root is attached afterwards with addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.storage_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return StorageFragmentBinding.bind(root);
    }

    @NonNull
    public static StorageFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one can be named
        int id = R.id.id__back_btn;
        // Thirteen nested lookups follow, and the error reports only the first missing id in this
        // sequence. For example, a layout lacking both id__btn_audio and tab_date reports
        // id__btn_audio.
        ImageButton backBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            id = R.id.id__btn_audio;
            ImageButton audioBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
            if (audioBtn != null) {
                id = R.id.id__btn_select_ch;
                Button selectChannelBtn = (Button)ViewBindings.findChildViewById(rootView, id);
                if (selectChannelBtn != null) {
                    id = R.id.id__center_menu;
                    LinearLayout centerMenu = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (centerMenu != null) {
                        id = R.id.id__id__btn_record;
                        ImageButton recordBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                        if (recordBtn != null) {
                            id = R.id.id__id__btn_snap;
                            ImageButton snapBtn = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                            if (snapBtn != null) {
                                id = R.id.id__player;
                                // The cast to VideoLayout runs after the lookup succeeds, so a
                                // view of the wrong class under id__player raises
                                // ClassCastException rather than the missing-view error.
                                VideoLayout player = (VideoLayout)ViewBindings.findChildViewById(rootView, id);
                                if (player != null) {
                                    id = R.id.img_date_select;
                                    ImageView dateSelectImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (dateSelectImg != null) {
                                        id = R.id.ll_no_file;
                                        LinearLayout noFileLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                        if (noFileLayout != null) {
                                            id = R.id.rlrpid98title;
                                            RelativeLayout titleLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                            if (titleLayout != null) {
                                                id = R.id.rpid98rv;
                                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerView != null) {
                                                    id = R.id.tab_date;
                                                    CommonTabLayout dateTabs = (CommonTabLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (dateTabs != null) {
                                                        id = R.id.tab_HorizontalScrollView;
                                                        HorizontalScrollView tabScroll = (HorizontalScrollView)ViewBindings.findChildViewById(rootView, id);
                                                        if (tabScroll != null) {
                                                            // Reached only after all thirteen lookups succeed.
                                                            // The root cast requires the layout's top element to
                                                            // be a LinearLayout.
                                                            StorageFragmentBinding storageFragmentBinding = new StorageFragmentBinding((LinearLayout)rootView, backBtn, audioBtn, selectChannelBtn, centerMenu, recordBtn, snapBtn, player, dateSelectImg, noFileLayout, titleLayout, recyclerView, dateTabs, tabScroll);
                                                            return storageFragmentBinding;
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
        // Resolves the id left by the last failed lookup into its resource name, so the message
        // points at the exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed from ViewBinding's View to LinearLayout, so callers get the
        // concrete class without a cast.
        return this.root;
    }
}
