/*
 * Inflates each listed layout through DataBindingUtil inside a themed AppCompatActivity and checks
 * the result by reflection. For every entry it derives the binding class name and the R.layout id
 * from the layout name and inflates into a detached FrameLayout. It then asserts that the binding
 * is that class, that its runtime class name ends in BindingImpl, and that each public field holds
 * a non-null view that is the root or sits under it.
 */
package com.caldedor.shortplay.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every layout the two data-binding mappers name inflates through DataBindingUtil (the mappers check the root tag)
 * to its own XBindingImpl with every view field set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoundLayoutsTest {
    /**
     * A basemodel: prefix marks a layout of the com.caldedor.basemodel module; every other entry
     * belongs to com.caldedor.shortplay.
     */
    private static final String[] LAYOUTS = {
        "basemodel:activity_adx_reward",
        "activity_address_book", "activity_aichat_details", "activity_aichat_information", "activity_app_inif",
        "activity_collect_and_look_record", "activity_drama_detail", "activity_edit_information",
        "activity_extract_money_v3", "activity_login", "activity_look_history", "activity_main", "activity_money_task",
        "activity_novel", "activity_red_group", "activity_red_group_record", "activity_red_rain", "activity_search_drama",
        "activity_setting", "activity_test", "activity_turntable_task", "activity_video_play", "activity_webview",
        "fragment_aichat", "fragment_drama_home", "fragment_drama_list", "fragment_drama_list_paly",
        "fragment_drama_recommend", "fragment_draw", "fragment_mine", "fragment_money_taskv3", "fragment_redpack_group",
        "fragment_species_draw", "group_loading", "group_novel", "group_picture", "group_redpack", "group_text",
        "group_user_text", "group_video", "item_aichat", "item_chat_time", "item_drama_tab", "item_extract_moneyv4",
        "item_head_drama_tab", "item_head_history", "item_look_history", "item_mine_history", "item_money_task_v3",
        "item_record_and_history", "item_search_drama", "item_search_recommend_drama", "item_sign_task",
        "item_turntable", "tilte_collet_record", "tilte_edview",
    };

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so it is in place when the activity is created and its
        // attributes resolve as the layouts inflate.
        controller.get().setTheme(R.style.Theme_ShortPlay);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String entry : LAYOUTS) {
            // Without a colon, indexOf returns -1 and the substring starts at 0, keeping the whole
            // entry as the name.
            String pkg = entry.startsWith("basemodel:") ? "com.caldedor.basemodel" : "com.caldedor.shortplay";
            String name = entry.substring(entry.indexOf(':') + 1);
            StringBuilder cls = new StringBuilder(pkg).append(".databinding.");
            // Each underscore-separated part is capitalized and appended, so
            // activity_turntable_task plus Binding gives ActivityTurntableTaskBinding; an empty
            // part would throw at charAt(0).
            for (String part : name.split("_")) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            Class<?> bindingClass = Class.forName(cls.append("Binding").toString());
            // The id is read from a static field of the module's R$layout class, so a misspelled
            // name fails with NoSuchFieldException.
            int layout = Class.forName(pkg + ".R$layout").getField(name).getInt(null);

            // With attachToParent false the FrameLayout only supplies layout params, and the
            // inflated root stays unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), false);
            assertTrue(name, bindingClass.isInstance(binding));
            assertTrue(name, binding.getClass().getName().endsWith("BindingImpl"));
            for (Field field : bindingClass.getDeclaredFields()) {
                // Non-public fields are skipped; every public field is cast to View, so a public
                // field of another type would fail the cast.
                if (!Modifier.isPublic(field.getModifiers())) continue;
                View view = (View) field.get(binding);
                assertNotNull(name + "." + field.getName(), view);
                assertTrue(name + "." + field.getName(), view == binding.getRoot() || isInside(view, binding.getRoot()));
            }
        }
    }

    /**
     * Climbs the parent chain while parents are Views and returns true only if root is passed on
     * the way; a detached tree ends at a null parent.
     */
    private static boolean isInside(View view, View root) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == root) return true;
        }
        return false;
    }
}
