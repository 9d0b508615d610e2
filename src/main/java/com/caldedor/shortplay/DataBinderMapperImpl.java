/*
 * Turns layout resource ids and root-view tags into binding objects for 55 layouts, and serves the
 * reverse tag lookup and the variable-name lookup. A resource id is first mapped to a local number
 * from 1 to 55 through a sparse integer table. That number selects a switch case, which checks the
 * root view's tag against the one string expected for that layout before building the matching
 * binding class. getLayoutId runs the other way, from tag to resource id, through a hash map built
 * on first use. Unknown ids and tags give null or 0 rather than exceptions, and
 * collectDependencies names two further mappers.
 */
package com.caldedor.shortplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldedor.shortplay.databinding.ActivityAddressBookBindingImpl;
import com.caldedor.shortplay.databinding.ActivityAichatDetailsBindingImpl;
import com.caldedor.shortplay.databinding.ActivityAichatInformationBindingImpl;
import com.caldedor.shortplay.databinding.ActivityAppInifBindingImpl;
import com.caldedor.shortplay.databinding.ActivityCollectAndLookRecordBindingImpl;
import com.caldedor.shortplay.databinding.ActivityDramaDetailBindingImpl;
import com.caldedor.shortplay.databinding.ActivityEditInformationBindingImpl;
import com.caldedor.shortplay.databinding.ActivityExtractMoneyV3BindingImpl;
import com.caldedor.shortplay.databinding.ActivityLoginBindingImpl;
import com.caldedor.shortplay.databinding.ActivityLookHistoryBindingImpl;
import com.caldedor.shortplay.databinding.ActivityMainBindingImpl;
import com.caldedor.shortplay.databinding.ActivityMoneyTaskBindingImpl;
import com.caldedor.shortplay.databinding.ActivityNovelBindingImpl;
import com.caldedor.shortplay.databinding.ActivityRedGroupBindingImpl;
import com.caldedor.shortplay.databinding.ActivityRedGroupRecordBindingImpl;
import com.caldedor.shortplay.databinding.ActivityRedRainBindingImpl;
import com.caldedor.shortplay.databinding.ActivitySearchDramaBindingImpl;
import com.caldedor.shortplay.databinding.ActivitySettingBindingImpl;
import com.caldedor.shortplay.databinding.ActivityTestBindingImpl;
import com.caldedor.shortplay.databinding.ActivityTurntableTaskBindingImpl;
import com.caldedor.shortplay.databinding.ActivityVideoPlayBindingImpl;
import com.caldedor.shortplay.databinding.ActivityWebviewBindingImpl;
import com.caldedor.shortplay.databinding.FragmentAichatBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaHomeBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaListBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaListPalyBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDramaRecommendBindingImpl;
import com.caldedor.shortplay.databinding.FragmentDrawBindingImpl;
import com.caldedor.shortplay.databinding.FragmentMineBindingImpl;
import com.caldedor.shortplay.databinding.FragmentMoneyTaskv3BindingImpl;
import com.caldedor.shortplay.databinding.FragmentRedpackGroupBindingImpl;
import com.caldedor.shortplay.databinding.FragmentSpeciesDrawBindingImpl;
import com.caldedor.shortplay.databinding.GroupLoadingBindingImpl;
import com.caldedor.shortplay.databinding.GroupNovelBindingImpl;
import com.caldedor.shortplay.databinding.GroupPictureBindingImpl;
import com.caldedor.shortplay.databinding.GroupRedpackBindingImpl;
import com.caldedor.shortplay.databinding.GroupTextBindingImpl;
import com.caldedor.shortplay.databinding.GroupUserTextBindingImpl;
import com.caldedor.shortplay.databinding.GroupVideoBindingImpl;
import com.caldedor.shortplay.databinding.ItemAichatBindingImpl;
import com.caldedor.shortplay.databinding.ItemChatTimeBindingImpl;
import com.caldedor.shortplay.databinding.ItemDramaTabBindingImpl;
import com.caldedor.shortplay.databinding.ItemExtractMoneyv4BindingImpl;
import com.caldedor.shortplay.databinding.ItemHeadDramaTabBindingImpl;
import com.caldedor.shortplay.databinding.ItemHeadHistoryBindingImpl;
import com.caldedor.shortplay.databinding.ItemLookHistoryBindingImpl;
import com.caldedor.shortplay.databinding.ItemMineHistoryBindingImpl;
import com.caldedor.shortplay.databinding.ItemMoneyTaskV3BindingImpl;
import com.caldedor.shortplay.databinding.ItemRecordAndHistoryBindingImpl;
import com.caldedor.shortplay.databinding.ItemSearchDramaBindingImpl;
import com.caldedor.shortplay.databinding.ItemSearchRecommendDramaBindingImpl;
import com.caldedor.shortplay.databinding.ItemSignTaskBindingImpl;
import com.caldedor.shortplay.databinding.ItemTurntableBindingImpl;
import com.caldedor.shortplay.databinding.TilteColletRecordBindingImpl;
import com.caldedor.shortplay.databinding.TilteEdviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields; all lookup tables are static and filled during class initialization, so
 * every instance reads the same tables and no method writes to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 55 without gaps, and each must stay above zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not one of these
   * layouts". A new layout needs four matching edits: a fresh number here, a put in the static
   * block below, a case in the getDataBinder switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 1;

  private static final int LAYOUT_ACTIVITYAICHATDETAILS = 2;

  private static final int LAYOUT_ACTIVITYAICHATINFORMATION = 3;

  private static final int LAYOUT_ACTIVITYAPPINIF = 4;

  private static final int LAYOUT_ACTIVITYCOLLECTANDLOOKRECORD = 5;

  private static final int LAYOUT_ACTIVITYDRAMADETAIL = 6;

  private static final int LAYOUT_ACTIVITYEDITINFORMATION = 7;

  private static final int LAYOUT_ACTIVITYEXTRACTMONEYV3 = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYLOOKHISTORY = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMONEYTASK = 12;

  private static final int LAYOUT_ACTIVITYNOVEL = 13;

  private static final int LAYOUT_ACTIVITYREDGROUP = 14;

  private static final int LAYOUT_ACTIVITYREDGROUPRECORD = 15;

  private static final int LAYOUT_ACTIVITYREDRAIN = 16;

  private static final int LAYOUT_ACTIVITYSEARCHDRAMA = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYTEST = 19;

  private static final int LAYOUT_ACTIVITYTURNTABLETASK = 20;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  /**
   * Activity layouts take 1 to 22, fragment layouts 23 to 32, group layouts 33 to 39, item layouts
   * 40 to 53 and the two tilte layouts 54 and 55, each block in alphabetical order of the resource
   * names. The order has no effect on lookups, and renumbering is harmless because these private
   * values never leave this class.
   */
  private static final int LAYOUT_FRAGMENTAICHAT = 23;

  private static final int LAYOUT_FRAGMENTDRAMAHOME = 24;

  private static final int LAYOUT_FRAGMENTDRAMALIST = 25;

  private static final int LAYOUT_FRAGMENTDRAMALISTPALY = 26;

  private static final int LAYOUT_FRAGMENTDRAMARECOMMEND = 27;

  private static final int LAYOUT_FRAGMENTDRAW = 28;

  private static final int LAYOUT_FRAGMENTMINE = 29;

  private static final int LAYOUT_FRAGMENTMONEYTASKV3 = 30;

  private static final int LAYOUT_FRAGMENTREDPACKGROUP = 31;

  private static final int LAYOUT_FRAGMENTSPECIESDRAW = 32;

  private static final int LAYOUT_GROUPLOADING = 33;

  private static final int LAYOUT_GROUPNOVEL = 34;

  private static final int LAYOUT_GROUPPICTURE = 35;

  private static final int LAYOUT_GROUPREDPACK = 36;

  private static final int LAYOUT_GROUPTEXT = 37;

  private static final int LAYOUT_GROUPUSERTEXT = 38;

  private static final int LAYOUT_GROUPVIDEO = 39;

  private static final int LAYOUT_ITEMAICHAT = 40;

  private static final int LAYOUT_ITEMCHATTIME = 41;

  private static final int LAYOUT_ITEMDRAMATAB = 42;

  private static final int LAYOUT_ITEMEXTRACTMONEYV4 = 43;

  private static final int LAYOUT_ITEMHEADDRAMATAB = 44;

  private static final int LAYOUT_ITEMHEADHISTORY = 45;

  private static final int LAYOUT_ITEMLOOKHISTORY = 46;

  private static final int LAYOUT_ITEMMINEHISTORY = 47;

  private static final int LAYOUT_ITEMMONEYTASKV3 = 48;

  private static final int LAYOUT_ITEMRECORDANDHISTORY = 49;

  private static final int LAYOUT_ITEMSEARCHDRAMA = 50;

  private static final int LAYOUT_ITEMSEARCHRECOMMENDDRAMA = 51;

  private static final int LAYOUT_ITEMSIGNTASK = 52;

  private static final int LAYOUT_ITEMTURNTABLE = 53;

  private static final int LAYOUT_TILTECOLLETRECORD = 54;

  /**
   * 55 is the highest local number and matches the initial capacity passed to both tables below.
   * Going past it only makes the tables grow; lookups still work.
   */
  private static final int LAYOUT_TILTEEDVIEW = 55;

  /**
   * Maps R.layout ids, which are large arbitrary ints, to the small local numbers above.
   * SparseIntArray keeps its keys sorted and finds them by binary search, without the Integer
   * boxing a HashMap would need. The initial capacity of 55 fits the 55 puts that follow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Runs once when the class initializes, before any of its methods can run, so getDataBinder
    // never sees a partly filled table. A layout left out of this block is treated as foreign even
    // if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_aichat_details, LAYOUT_ACTIVITYAICHATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_aichat_information, LAYOUT_ACTIVITYAICHATINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_app_inif, LAYOUT_ACTIVITYAPPINIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_collect_and_look_record, LAYOUT_ACTIVITYCOLLECTANDLOOKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_drama_detail, LAYOUT_ACTIVITYDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_edit_information, LAYOUT_ACTIVITYEDITINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_extract_money_v3, LAYOUT_ACTIVITYEXTRACTMONEYV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_look_history, LAYOUT_ACTIVITYLOOKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_money_task, LAYOUT_ACTIVITYMONEYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_novel, LAYOUT_ACTIVITYNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_red_group, LAYOUT_ACTIVITYREDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_red_group_record, LAYOUT_ACTIVITYREDGROUPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_red_rain, LAYOUT_ACTIVITYREDRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_search_drama, LAYOUT_ACTIVITYSEARCHDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_turntable_task, LAYOUT_ACTIVITYTURNTABLETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_aichat, LAYOUT_FRAGMENTAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_drama_home, LAYOUT_FRAGMENTDRAMAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_drama_list, LAYOUT_FRAGMENTDRAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_drama_list_paly, LAYOUT_FRAGMENTDRAMALISTPALY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_drama_recommend, LAYOUT_FRAGMENTDRAMARECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_draw, LAYOUT_FRAGMENTDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_money_taskv3, LAYOUT_FRAGMENTMONEYTASKV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_redpack_group, LAYOUT_FRAGMENTREDPACKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.fragment_species_draw, LAYOUT_FRAGMENTSPECIESDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.group_loading, LAYOUT_GROUPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.group_novel, LAYOUT_GROUPNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.group_picture, LAYOUT_GROUPPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.group_redpack, LAYOUT_GROUPREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.group_text, LAYOUT_GROUPTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.group_user_text, LAYOUT_GROUPUSERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.group_video, LAYOUT_GROUPVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_aichat, LAYOUT_ITEMAICHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_chat_time, LAYOUT_ITEMCHATTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_drama_tab, LAYOUT_ITEMDRAMATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_extract_moneyv4, LAYOUT_ITEMEXTRACTMONEYV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_head_drama_tab, LAYOUT_ITEMHEADDRAMATAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_head_history, LAYOUT_ITEMHEADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_look_history, LAYOUT_ITEMLOOKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_mine_history, LAYOUT_ITEMMINEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_money_task_v3, LAYOUT_ITEMMONEYTASKV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_record_and_history, LAYOUT_ITEMRECORDANDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_search_drama, LAYOUT_ITEMSEARCHDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_search_recommend_drama, LAYOUT_ITEMSEARCHRECOMMENDDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_sign_task, LAYOUT_ITEMSIGNTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.item_turntable, LAYOUT_ITEMTURNTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.tilte_collet_record, LAYOUT_TILTECOLLETRECORD);
    // This is the last of 55 puts. Each pairs its own R.layout field with its own local number, so
    // the table is a one-to-one mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caldedor.shortplay.R.layout.tilte_edview, LAYOUT_TILTEEDVIEW);
  }

  /**
   * Builds the binding for a single-root layout. Worked case: R.layout.activity_login maps to 9,
   * case LAYOUT_ACTIVITYLOGIN requires the tag "layout/activity_login_0", and a new
   * ActivityLoginBindingImpl over component and view is returned. With a layout id missing from
   * the table, the lookup gives 0, nothing about the view is read, and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key comes back as 0, the SparseIntArray default, and 0 is never used as a local
    // number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards everything below, so only known layouts have their tag checked. A view with a null
    // tag whose layout is not in the table returns null here instead of throwing.
    if(localizedLayoutId > 0) {
      // The root tag is the only evidence of what was inflated into this view. It is compared with
      // equals, so any Object is accepted, but only an equal String can match.
      final Object tag = view.getTag();
      // A null tag fails before the switch, so it raises a plain RuntimeException. A non-null but
      // wrong tag reaches a case and raises IllegalArgumentException instead, so a caller catching
      // only the latter misses this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Here localizedLayoutId is always 1 to 55, because the table
      // holds no other values and the guard above dropped 0. So some case always runs, and each of
      // the 55 cases either returns or throws.
      switch(localizedLayoutId) {
        // Each case follows one pattern. equals is called on the literal, so a non-String tag
        // simply fails to match. On a match, the binding class named after the layout is built;
        // otherwise an exception names the layout and quotes the received tag.
        case  LAYOUT_ACTIVITYADDRESSBOOK: {
          if ("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBindingImpl(component, view);
          }
          // Example: a view tagged "layout/activity_main_0" and passed with
          // R.layout.activity_address_book lands here. The message reads "The tag for
          // activity_address_book is invalid. Received: layout/activity_main_0". String
          // concatenation turns a non-String tag into its toString text.
          throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAICHATDETAILS: {
          if ("layout/activity_aichat_details_0".equals(tag)) {
            return new ActivityAichatDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aichat_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAICHATINFORMATION: {
          if ("layout/activity_aichat_information_0".equals(tag)) {
            return new ActivityAichatInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aichat_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPINIF: {
          if ("layout/activity_app_inif_0".equals(tag)) {
            return new ActivityAppInifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_inif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTANDLOOKRECORD: {
          if ("layout/activity_collect_and_look_record_0".equals(tag)) {
            return new ActivityCollectAndLookRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_and_look_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAMADETAIL: {
          if ("layout/activity_drama_detail_0".equals(tag)) {
            return new ActivityDramaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFORMATION: {
          if ("layout/activity_edit_information_0".equals(tag)) {
            return new ActivityEditInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTMONEYV3: {
          if ("layout/activity_extract_money_v3_0".equals(tag)) {
            return new ActivityExtractMoneyV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_money_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOOKHISTORY: {
          if ("layout/activity_look_history_0".equals(tag)) {
            return new ActivityLookHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_look_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTASK: {
          if ("layout/activity_money_task_0".equals(tag)) {
            return new ActivityMoneyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVEL: {
          if ("layout/activity_novel_0".equals(tag)) {
            return new ActivityNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDGROUP: {
          if ("layout/activity_red_group_0".equals(tag)) {
            return new ActivityRedGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDGROUPRECORD: {
          if ("layout/activity_red_group_record_0".equals(tag)) {
            return new ActivityRedGroupRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_group_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDRAIN: {
          if ("layout/activity_red_rain_0".equals(tag)) {
            return new ActivityRedRainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_rain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDRAMA: {
          if ("layout/activity_search_drama_0".equals(tag)) {
            return new ActivitySearchDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNTABLETASK: {
          if ("layout/activity_turntable_task_0".equals(tag)) {
            return new ActivityTurntableTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turntable_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAICHAT: {
          if ("layout/fragment_aichat_0".equals(tag)) {
            return new FragmentAichatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aichat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMAHOME: {
          if ("layout/fragment_drama_home_0".equals(tag)) {
            return new FragmentDramaHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMALIST: {
          if ("layout/fragment_drama_list_0".equals(tag)) {
            return new FragmentDramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_list is invalid. Received: " + tag);
        }
        // This case stays separate from LAYOUT_FRAGMENTDRAMALIST even though the two tags share a
        // long prefix. equals matches the whole string, so a view inflated from one is never taken
        // for the other.
        case  LAYOUT_FRAGMENTDRAMALISTPALY: {
          if ("layout/fragment_drama_list_paly_0".equals(tag)) {
            return new FragmentDramaListPalyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_list_paly is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMARECOMMEND: {
          if ("layout/fragment_drama_recommend_0".equals(tag)) {
            return new FragmentDramaRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAW: {
          if ("layout/fragment_draw_0".equals(tag)) {
            return new FragmentDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTASKV3: {
          if ("layout/fragment_money_taskv3_0".equals(tag)) {
            return new FragmentMoneyTaskv3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_taskv3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPACKGROUP: {
          if ("layout/fragment_redpack_group_0".equals(tag)) {
            return new FragmentRedpackGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redpack_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIESDRAW: {
          if ("layout/fragment_species_draw_0".equals(tag)) {
            return new FragmentSpeciesDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_species_draw is invalid. Received: " + tag);
        }
        // Group, item and tilte layouts from here on are resolved exactly like the activity and
        // fragment layouts above. Nothing in this method tells the kinds apart except the local
        // number.
        case  LAYOUT_GROUPLOADING: {
          if ("layout/group_loading_0".equals(tag)) {
            return new GroupLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPNOVEL: {
          if ("layout/group_novel_0".equals(tag)) {
            return new GroupNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPPICTURE: {
          if ("layout/group_picture_0".equals(tag)) {
            return new GroupPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPREDPACK: {
          if ("layout/group_redpack_0".equals(tag)) {
            return new GroupRedpackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_redpack is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPTEXT: {
          if ("layout/group_text_0".equals(tag)) {
            return new GroupTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_text is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPUSERTEXT: {
          if ("layout/group_user_text_0".equals(tag)) {
            return new GroupUserTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_user_text is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPVIDEO: {
          if ("layout/group_video_0".equals(tag)) {
            return new GroupVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAICHAT: {
          if ("layout/item_aichat_0".equals(tag)) {
            return new ItemAichatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aichat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTIME: {
          if ("layout/item_chat_time_0".equals(tag)) {
            return new ItemChatTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAMATAB: {
          if ("layout/item_drama_tab_0".equals(tag)) {
            return new ItemDramaTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXTRACTMONEYV4: {
          if ("layout/item_extract_moneyv4_0".equals(tag)) {
            return new ItemExtractMoneyv4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extract_moneyv4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADDRAMATAB: {
          if ("layout/item_head_drama_tab_0".equals(tag)) {
            return new ItemHeadDramaTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_drama_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADHISTORY: {
          if ("layout/item_head_history_0".equals(tag)) {
            return new ItemHeadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOOKHISTORY: {
          if ("layout/item_look_history_0".equals(tag)) {
            return new ItemLookHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEHISTORY: {
          if ("layout/item_mine_history_0".equals(tag)) {
            return new ItemMineHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTASKV3: {
          if ("layout/item_money_task_v3_0".equals(tag)) {
            return new ItemMoneyTaskV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_task_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDANDHISTORY: {
          if ("layout/item_record_and_history_0".equals(tag)) {
            return new ItemRecordAndHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_and_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDRAMA: {
          if ("layout/item_search_drama_0".equals(tag)) {
            return new ItemSearchDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECOMMENDDRAMA: {
          if ("layout/item_search_recommend_drama_0".equals(tag)) {
            return new ItemSearchRecommendDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recommend_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNTASK: {
          if ("layout/item_sign_task_0".equals(tag)) {
            return new ItemSignTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTURNTABLE: {
          if ("layout/item_turntable_0".equals(tag)) {
            return new ItemTurntableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_turntable is invalid. Received: " + tag);
        }
        case  LAYOUT_TILTECOLLETRECORD: {
          if ("layout/tilte_collet_record_0".equals(tag)) {
            return new TilteColletRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tilte_collet_record is invalid. Received: " + tag);
        }
        // This is the last case, number 55. A layout added later needs its own case here; without
        // one the switch falls through and the method returns null for a layout the table claims
        // to own.
        case  LAYOUT_TILTEEDVIEW: {
          if ("layout/tilte_edview_0".equals(tag)) {
            return new TilteEdviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tilte_edview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a local number has
    // no matching case.
    return null;
  }

  /**
   * Overload for an inflation that yields several root views. None of the 55 layouts gets a
   * binding here: after the argument and tag checks, the method returns null in each case that
   * does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array ends the call with null before any lookup, so views[0] below is never
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id-to-number translation as the single-view method, where 0 means the layout is not in
    // this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view overload, so a null tag on a known
        // layout fails the same way whichever overload is called.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known ones whose first view has a non-null tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Example:
   * "layout/item_turntable_0" gives R.layout.item_turntable, while "layout/item_turntable_1" or
   * any tag not listed gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would return null anyway. Returning here first keeps the
    // null case explicit and leaves InnerLayoutIdLookup uninitialized if only null has been asked
    // for.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's initialization, so
    // its 55-entry map is built on the first non-null call and shared afterward. Java class
    // initialization runs that build only once, even when several threads arrive together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A found Integer is unboxed to int. A missing key yields 0, the same not-found value
    // getDataBinder's table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local variable id into its name. 0 gives "_all", 1 gives "viewModel", and any other
   * number gives null from SparseArray.get, with no exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the layout map, InnerBrLookup is initialized on first use, when its sKeys field is
    // first read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on. Each call builds a new list with new instances, so
   * changing a returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data binding library comes first, then the mapper from the
    // basemodel package. This method only fixes their order in the list, not how a caller consults
    // them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.caldedor.basemodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Name table for variable ids, kept in a nested class so it is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Holds exactly two entries, ids 0 and 1, which the initial capacity of 2 fits; any other id
     * misses.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, with one entry for each of the 55 layouts. Its keys are
   * the same strings the getDataBinder switch compares against, so the two must be edited
   * together; otherwise a tag could resolve here yet be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Lookups use String.hashCode and equals, so only the whole tag, with the same case and
     * suffix, finds an entry.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Values are R.layout ids, not the local numbers 1 to 55, and getDataBinder converts them
      // again through INTERNAL_LAYOUT_ID_LOOKUP. Example: "layout/activity_address_book_0" yields
      // R.layout.activity_address_book, which that table turns into 1.
      sKeys.put("layout/activity_address_book_0", com.caldedor.shortplay.R.layout.activity_address_book);
      sKeys.put("layout/activity_aichat_details_0", com.caldedor.shortplay.R.layout.activity_aichat_details);
      sKeys.put("layout/activity_aichat_information_0", com.caldedor.shortplay.R.layout.activity_aichat_information);
      sKeys.put("layout/activity_app_inif_0", com.caldedor.shortplay.R.layout.activity_app_inif);
      sKeys.put("layout/activity_collect_and_look_record_0", com.caldedor.shortplay.R.layout.activity_collect_and_look_record);
      sKeys.put("layout/activity_drama_detail_0", com.caldedor.shortplay.R.layout.activity_drama_detail);
      sKeys.put("layout/activity_edit_information_0", com.caldedor.shortplay.R.layout.activity_edit_information);
      sKeys.put("layout/activity_extract_money_v3_0", com.caldedor.shortplay.R.layout.activity_extract_money_v3);
      sKeys.put("layout/activity_login_0", com.caldedor.shortplay.R.layout.activity_login);
      sKeys.put("layout/activity_look_history_0", com.caldedor.shortplay.R.layout.activity_look_history);
      sKeys.put("layout/activity_main_0", com.caldedor.shortplay.R.layout.activity_main);
      sKeys.put("layout/activity_money_task_0", com.caldedor.shortplay.R.layout.activity_money_task);
      sKeys.put("layout/activity_novel_0", com.caldedor.shortplay.R.layout.activity_novel);
      sKeys.put("layout/activity_red_group_0", com.caldedor.shortplay.R.layout.activity_red_group);
      sKeys.put("layout/activity_red_group_record_0", com.caldedor.shortplay.R.layout.activity_red_group_record);
      sKeys.put("layout/activity_red_rain_0", com.caldedor.shortplay.R.layout.activity_red_rain);
      sKeys.put("layout/activity_search_drama_0", com.caldedor.shortplay.R.layout.activity_search_drama);
      sKeys.put("layout/activity_setting_0", com.caldedor.shortplay.R.layout.activity_setting);
      sKeys.put("layout/activity_test_0", com.caldedor.shortplay.R.layout.activity_test);
      sKeys.put("layout/activity_turntable_task_0", com.caldedor.shortplay.R.layout.activity_turntable_task);
      sKeys.put("layout/activity_video_play_0", com.caldedor.shortplay.R.layout.activity_video_play);
      sKeys.put("layout/activity_webview_0", com.caldedor.shortplay.R.layout.activity_webview);
      sKeys.put("layout/fragment_aichat_0", com.caldedor.shortplay.R.layout.fragment_aichat);
      sKeys.put("layout/fragment_drama_home_0", com.caldedor.shortplay.R.layout.fragment_drama_home);
      sKeys.put("layout/fragment_drama_list_0", com.caldedor.shortplay.R.layout.fragment_drama_list);
      sKeys.put("layout/fragment_drama_list_paly_0", com.caldedor.shortplay.R.layout.fragment_drama_list_paly);
      sKeys.put("layout/fragment_drama_recommend_0", com.caldedor.shortplay.R.layout.fragment_drama_recommend);
      sKeys.put("layout/fragment_draw_0", com.caldedor.shortplay.R.layout.fragment_draw);
      sKeys.put("layout/fragment_mine_0", com.caldedor.shortplay.R.layout.fragment_mine);
      sKeys.put("layout/fragment_money_taskv3_0", com.caldedor.shortplay.R.layout.fragment_money_taskv3);
      sKeys.put("layout/fragment_redpack_group_0", com.caldedor.shortplay.R.layout.fragment_redpack_group);
      sKeys.put("layout/fragment_species_draw_0", com.caldedor.shortplay.R.layout.fragment_species_draw);
      sKeys.put("layout/group_loading_0", com.caldedor.shortplay.R.layout.group_loading);
      sKeys.put("layout/group_novel_0", com.caldedor.shortplay.R.layout.group_novel);
      sKeys.put("layout/group_picture_0", com.caldedor.shortplay.R.layout.group_picture);
      sKeys.put("layout/group_redpack_0", com.caldedor.shortplay.R.layout.group_redpack);
      sKeys.put("layout/group_text_0", com.caldedor.shortplay.R.layout.group_text);
      sKeys.put("layout/group_user_text_0", com.caldedor.shortplay.R.layout.group_user_text);
      sKeys.put("layout/group_video_0", com.caldedor.shortplay.R.layout.group_video);
      sKeys.put("layout/item_aichat_0", com.caldedor.shortplay.R.layout.item_aichat);
      sKeys.put("layout/item_chat_time_0", com.caldedor.shortplay.R.layout.item_chat_time);
      sKeys.put("layout/item_drama_tab_0", com.caldedor.shortplay.R.layout.item_drama_tab);
      sKeys.put("layout/item_extract_moneyv4_0", com.caldedor.shortplay.R.layout.item_extract_moneyv4);
      sKeys.put("layout/item_head_drama_tab_0", com.caldedor.shortplay.R.layout.item_head_drama_tab);
      sKeys.put("layout/item_head_history_0", com.caldedor.shortplay.R.layout.item_head_history);
      sKeys.put("layout/item_look_history_0", com.caldedor.shortplay.R.layout.item_look_history);
      sKeys.put("layout/item_mine_history_0", com.caldedor.shortplay.R.layout.item_mine_history);
      sKeys.put("layout/item_money_task_v3_0", com.caldedor.shortplay.R.layout.item_money_task_v3);
      sKeys.put("layout/item_record_and_history_0", com.caldedor.shortplay.R.layout.item_record_and_history);
      sKeys.put("layout/item_search_drama_0", com.caldedor.shortplay.R.layout.item_search_drama);
      sKeys.put("layout/item_search_recommend_drama_0", com.caldedor.shortplay.R.layout.item_search_recommend_drama);
      sKeys.put("layout/item_sign_task_0", com.caldedor.shortplay.R.layout.item_sign_task);
      sKeys.put("layout/item_turntable_0", com.caldedor.shortplay.R.layout.item_turntable);
      sKeys.put("layout/tilte_collet_record_0", com.caldedor.shortplay.R.layout.tilte_collet_record);
      // This is the last of 55 entries. Its key must stay identical to the literal in the
      // LAYOUT_TILTEEDVIEW case, or getLayoutId and getDataBinder would disagree about this
      // layout.
      sKeys.put("layout/tilte_edview_0", com.caldedor.shortplay.R.layout.tilte_edview);
    }
  }
}
