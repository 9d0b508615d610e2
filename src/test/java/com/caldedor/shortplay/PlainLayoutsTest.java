/*
 * Inflates each layout named in LAYOUTS under a themed AppCompatActivity. For each listed id it
 * checks that the view is found and is an instance of the listed class. A row is one
 * space-separated string: the layout name, then id or id:Type entries. pinned turns each name into
 * its int by reflection, trying the app's R before basemodel's R. The shared fragments PLAYER,
 * LOADING and SCALE are appended to rows, so several layouts demand the same views.
 */
package com.caldedor.shortplay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every layout the code inflates by R.layout (not through data binding) inflates, at the id the
 * given R.java pins, and holds each view the code looks up, with the type the code casts it to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlainLayoutsTest {
    /** layout, then the ids it must hold; ":Type" (android.widget unless qualified) where the code casts. */
    private static final String SCALE = "com.hanks.htextview.scale.ScaleTextView";
    /** What the video player looks up in the layout its subclass names. */
    private static final String PLAYER = " surface_container:android.view.ViewGroup title:TextView back current:TextView"
            + " total:TextView loading progress:SeekBar start";
    /**
     * Starts with a space so it can follow a layout name or another entry directly. It carries a
     * full class name because that class lies outside android.widget.
     */
    private static final String LOADING = " splash_loading:com.caldedor.shortplay.widger.SplashLoadingView";
    /**
     * Rows are split on single spaces, so entries hold no spaces and are separated by exactly one.
     * A double space would give an empty id, which pinned cannot find. SCALE has no leading space
     * because it is joined right after a colon.
     */
    private static final String[] LAYOUTS = {
        "activity_splash" + LOADING,
        "activity_ad_splash splash_container:FrameLayout splash_half_size_layout splash_container_half_size:FrameLayout"
            + LOADING,
        "activity_adx_splash splash_container:FrameLayout" + LOADING,
        "activity_topon_splash_ad splash_ad_container:FrameLayout" + LOADING,
        "mediation_activity_splash fl_content:FrameLayout" + LOADING,
        "dialog_privac scroll:androidx.core.widget.NestedScrollView tv_title:TextView content_top:TextView"
            + " tv_confirm:TextView tv_cancel:TextView tv_privacy:TextView",
        "empty_view",
        "item_address_book tv_name:TextView iv_head:ImageView",
        "item_redgroup_record ll_luck tv_name:TextView tv_species:TextView iv_head:ImageView",
        "item_turntable_prize tv_value:TextView tv_time:TextView",
        "turntable_prize iv_close rv_prize:androidx.recyclerview.widget.RecyclerView",
        "turntable_rule tv_kown",
        "pop_bigprizepack fl_pag:FrameLayout cl_content iv_close tv_start",
        "pop_bind_phone iv_close et_phone:EditText et_code:EditText tv_code:TextView tv_bind",
        "pop_id_cardv2 iv_close et_phone:EditText et_name:EditText et_id_card:EditText et_code:EditText"
            + " tv_code:TextView tv_bind",
        "pop_delete_session tv_cancel tv_delete",
        "pop_detail_species tv_receive fl_species:FrameLayout tv_cancel",
        "pop_felicitate tv_ok tv_experience:TextView tv_money:TextView",
        "pop_group_red iv_close tv_title:TextView iv_head:ImageView iv_open_red",
        "pop_hot_broadcast iv_close iv_bg:ImageView tv_look",
        "pop_id_newcomer_redpag tv_specie:TextView tv_money:TextView tv_receive",
        "pop_official_account iv_close tv_follow",
        "pop_prizepack_reward fl_ad:FrameLayout iv_reward_type:ImageView tv_value:TextView tv_desc:TextView"
            + " tv1:TextView tv_next:TextView iv_close",
        "pop_receive_box_reward tv_receive tv_specie:TextView",
        "pop_red_rain_reward tv_receive_state:TextView tv_receive:TextView tv_cancel:TextView tv_specie:TextView",
        "pop_red_rain_reward_give_up tv_cancel tv_receive",
        "pop_red_rain_wait_reward tv_wait tv_now tv_wait_time:TextView",
        "pop_show_ad_v5 iv_close ll_unlock tv_title:TextView tv_unlock_num:TextView tv_max_money:TextView",
        "pop_sign_inv2 iv_close tv_max_money:TextView tv_submit:TextView",
        "pop_species_fly fl_fly:FrameLayout",
        "pop_tuia_day iv_bg:ImageView iv_close",
        "pop_upgrade iv_close tv_upgrade_content:TextView tv_upgrade:TextView",
        "pop_wechat_collect iv_close tv_money:TextView tv_name:TextView ll_1 ll_2 ll_3",
        "pop_withdrawal_illustrate iv_close tv_content:TextView",
        "toast_hint iv_float_view:ImageView",
        "view_home_float extractView:com.caldedor.shortplay.widger.ExtractFloatView"
            + " countdownView:com.caldedor.shortplay.widger.CountdownFloatView",
        "video_layout_standard_my" + PLAYER,
        "video_layout_standard_red" + PLAYER,
        "pop_boxv3 iv_close rl_receive tv_species:" + SCALE + " iv_video:ImageView tv_receive:TextView",
        "pop_unlock_success tv_species:" + SCALE,
        "toast_experience tv_experience:" + SCALE,
        "toast_experience_v2 tv_title:TextView tv_experience:" + SCALE,
        "pop_open_boxv4 iv_turntable:com.caldedor.shortplay.widger.TurntableViewV2",
        "view_adx_splash tv_jump tv_skip:TextView iv_click_hint tv_handle:com.caldedor.basemodel.widget.ProgressBarContentView"
            + " iv_ad_ima:ImageView iv_ad_logo:ImageView",
        "view_competition_hint iv_go",
        "view_countdownfloat ll_red_task tv_open_num:TextView iv_click_hint"
            + " lottie_view:com.airbnb.lottie.LottieAnimationView",
        "view_extractfloat iv_logo:ImageView iv_hide ll_1 tv_all:TextView tv_open_num:TextView",
        "view_my_species tv_extract tv_species:TextView",
        "view_my_species_mine tv_extract tv_specie:TextView tv_money:TextView",
        "view_my_speciesv2 tv_extract tv1:TextView tv_species:TextView tv_money:TextView",
        "view_red_rain iv_bg:ImageView",
        "view_roll iv_head:ImageView tv_name:TextView tv_money:TextView",
        "view_species tv_species:TextView",
        "view_species_fly fl_fly:FrameLayout ll_specie tv_specie:TextView",
        "view_species_group tv_withdrawal tv_species:TextView",
    };

    @Test
    public void everyPlainLayoutHoldsTheViewsTheCodeLooksUp() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, so theme attributes the layouts use resolve
        // against the app's theme during inflation.
        controller.get().setTheme(R.style.Theme_ShortPlay);
        AppCompatActivity activity = controller.setup().get();
        // One parent serves every row. With attachToRoot false, each root gets layout params from
        // the FrameLayout without being added to it.
        FrameLayout parent = new FrameLayout(activity);
        for (String row : LAYOUTS) {
            String[] parts = row.split(" ");
            // parts[0] is the layout name. A name found in neither R ends the test with pinned's
            // AssertionError.
            View root = LayoutInflater.from(activity).inflate(pinned("layout", parts[0]), parent, false);
            for (int i = 1; i < parts.length; i++) {
                // A bare id gives an array of length 1, which selects the plain View type below.
                String[] idType = parts[i].split(":");
                View view = root.findViewById(pinned("id", idType[0]));
                assertNotNull(parts[0] + " lacks " + idType[0], view);
                // A type with no dot gets android.widget. prefixed, so 'TextView' becomes
                // android.widget.TextView, while 'androidx.core.widget.NestedScrollView' is kept
                // as written. A missing type means android.view.View, which every found view
                // passes.
                String type = idType.length == 1 ? "android.view.View"
                        : idType[1].contains(".") ? idType[1] : "android.widget." + idType[1];
                // isInstance also accepts subclasses, so a custom TextView subclass passes a
                // TextView entry.
                assertTrue(parts[0] + ": " + idType[0] + " is no " + type, Class.forName(type).isInstance(view));
            }
        }
    }

    /** The id that the app's R or basemodel's R gives the name. */
    private static int pinned(String type, String name) throws Exception {
        // The app's R is tried first, so a name defined in both is read from it.
        for (String r : new String[] {"com.caldedor.shortplay.R$", "com.caldedor.basemodel.R$"}) {
            try {
                // R fields are static ints, so getInt(null) reads them. Only NoSuchFieldException
                // is caught, so a missing R class stops the test with ClassNotFoundException
                // instead of moving on.
                return Class.forName(r + type).getField(name).getInt(null);
            } catch (NoSuchFieldException ignored) {
                // the other R holds it
            }
        }
        // Reached only when neither R has the field; the message names the kind and the name.
        throw new AssertionError("no R." + type + "." + name);
    }
}
