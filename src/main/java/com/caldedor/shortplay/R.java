package com.caldedor.shortplay;

public final class R {
  private R() {}

  public static final class color {
    public static int anythink_0042DF = 0x7f060024;

    public static int anythink_0244E5 = 0x7f060025;

    public static int anythink_1E2231 = 0x7f060026;

    public static int anythink_369E9E9E = 0x7f060027;

    public static int anythink_666666 = 0x7f060028;

    public static int anythink_A9A9A9 = 0x7f060029;

    public static int anythink_E8E8E8 = 0x7f06002a;

    public static int anythink_EDEDED = 0x7f06002b;

    public static int anythink_EFEFEF = 0x7f06002c;

    public static int anythink_F5F5F5 = 0x7f06002d;

    public static int black = 0x7f06006b;

    public static int c_e2141e = 0x7f060078;

    public static int c_f2aba9 = 0x7f060079;

    public static int white = 0x7f060327;

    private color() {}
  }

  public static final class drawable {
    public static int bg_adx_jump = 0x7f080116;

    public static int bg_bind_id = 0x7f08011a;

    public static int bg_bind_phone = 0x7f08011b;

    public static int bg_bind_phone_et = 0x7f08011c;

    public static int bg_chat_unlock = 0x7f08011d;

    public static int bg_collect = 0x7f08011e;

    public static int bg_collect_color = 0x7f08011f;

    public static int bg_collect_v2 = 0x7f080120;

    public static int bg_continue_play = 0x7f080121;

    public static int bg_countdown = 0x7f080122;

    public static int bg_del_session = 0x7f080123;

    public static int bg_dialog_shape = 0x7f080124;

    public static int bg_drama_max = 0x7f080125;

    public static int bg_draw_red = 0x7f080126;

    public static int bg_extract_money = 0x7f080129;

    public static int bg_extract_now_v2 = 0x7f08012a;

    public static int bg_full_screen = 0x7f08012b;

    public static int bg_full_time = 0x7f08012c;

    public static int bg_gather_bg = 0x7f08012d;

    public static int bg_gather_sel = 0x7f08012e;

    public static int bg_get_code = 0x7f08012f;

    public static int bg_give_up = 0x7f080130;

    public static int bg_group_picture = 0x7f080131;

    public static int bg_group_species = 0x7f080132;

    public static int bg_guess = 0x7f080133;

    public static int bg_guess_look = 0x7f080134;

    public static int bg_hot = 0x7f080135;

    public static int bg_illustrate = 0x7f080136;

    public static int bg_last_play = 0x7f080137;

    public static int bg_level = 0x7f080138;

    public static int bg_login = 0x7f080139;

    public static int bg_look_chat_ad = 0x7f08013a;

    public static int bg_lookad_wait = 0x7f08013b;

    public static int bg_main_top = 0x7f08013c;

    public static int bg_max_value_v2 = 0x7f08013d;

    public static int bg_max_value_v5 = 0x7f08013e;

    public static int bg_mine_species = 0x7f08013f;

    public static int bg_money_extract = 0x7f080140;

    public static int bg_money_record = 0x7f080141;

    public static int bg_next = 0x7f080142;

    public static int bg_open_box_v3 = 0x7f080143;

    public static int bg_pack_reward = 0x7f080144;

    public static int bg_privacy = 0x7f080145;

    public static int bg_privacy_confirm = 0x7f080146;

    public static int bg_rad_rain = 0x7f080147;

    public static int bg_rad_rain_bottom = 0x7f080148;

    public static int bg_red_countdown = 0x7f080149;

    public static int bg_red_open = 0x7f08014a;

    public static int bg_red_pro = 0x7f08014b;

    public static int bg_red_progress = 0x7f08014c;

    public static int bg_red_rain_wait = 0x7f08014d;

    public static int bg_red_record = 0x7f08014e;

    public static int bg_red_record_cen = 0x7f08014f;

    public static int bg_red_record_top = 0x7f080150;

    public static int bg_red_task_num = 0x7f080151;

    public static int bg_red_unlock = 0x7f080152;

    public static int bg_red_unlock_n = 0x7f080153;

    public static int bg_red_unlock_y = 0x7f080154;

    public static int bg_reward_box = 0x7f080156;

    public static int bg_rule = 0x7f080158;

    public static int bg_search_head = 0x7f080159;

    public static int bg_search_item = 0x7f08015a;

    public static int bg_search_recommend = 0x7f08015b;

    public static int bg_seletc_gather = 0x7f08015c;

    public static int bg_show_ad_title = 0x7f08015d;

    public static int bg_sign_in_v2 = 0x7f08015e;

    public static int bg_sign_type = 0x7f08015f;

    public static int bg_sign_v2 = 0x7f080160;

    public static int bg_species_max = 0x7f080161;

    public static int bg_specis_draw_b = 0x7f080162;

    public static int bg_specis_draw_t = 0x7f080163;

    public static int bg_start = 0x7f080164;

    public static int bg_task_red = 0x7f080165;

    public static int bg_title_search = 0x7f080166;

    public static int bg_turntable = 0x7f080168;

    public static int bg_turntable_extract = 0x7f080169;

    public static int bg_turntable_item = 0x7f08016a;

    public static int bg_turntable_item_sel = 0x7f08016b;

    public static int bg_turntable_limit = 0x7f08016c;

    public static int bg_turntable_plate = 0x7f08016d;

    public static int bg_turntable_submit = 0x7f08016e;

    public static int bg_turntable_task = 0x7f08016f;

    public static int bg_turntable_top = 0x7f080170;

    public static int bg_turntable_v2 = 0x7f080171;

    public static int bg_unlock_state_v2 = 0x7f080172;

    public static int bg_unread = 0x7f080173;

    public static int bgintersperse = 0x7f080174;

    public static int countdown_1 = 0x7f08017d;

    public static int countdown_2 = 0x7f08017e;

    public static int countdown_3 = 0x7f08017f;

    public static int float_0 = 0x7f0801d7;

    public static int ic_add = 0x7f0801f2;

    public static int ic_address_book = 0x7f0801f3;

    public static int ic_back = 0x7f0801f4;

    public static int ic_back_left = 0x7f0801f5;

    public static int ic_bestl_uck = 0x7f0801f6;

    public static int ic_big_pack = 0x7f0801f7;

    public static int ic_big_pack_cen = 0x7f0801f8;

    public static int ic_bind_close = 0x7f0801f9;

    public static int ic_bind_id = 0x7f0801fa;

    public static int ic_bind_phone = 0x7f0801fb;

    public static int ic_chat_ad = 0x7f0801fc;

    public static int ic_chat_default_user = 0x7f0801fd;

    public static int ic_chat_left = 0x7f0801fe;

    public static int ic_chat_right = 0x7f0801ff;

    public static int ic_chat_sel = 0x7f080200;

    public static int ic_chat_ser = 0x7f080201;

    public static int ic_chat_vip = 0x7f080202;

    public static int ic_click_hint = 0x7f080203;

    public static int ic_close_float = 0x7f080205;

    public static int ic_close_white = 0x7f080206;

    public static int ic_coll_wechat = 0x7f080207;

    public static int ic_collect = 0x7f080208;

    public static int ic_collect_c = 0x7f080209;

    public static int ic_collect_close = 0x7f08020a;

    public static int ic_customer = 0x7f08020b;

    public static int ic_drama_sel = 0x7f08020d;

    public static int ic_drama_ser = 0x7f08020e;

    public static int ic_draw_open = 0x7f08020f;

    public static int ic_draw_open_red = 0x7f080210;

    public static int ic_edit_mine = 0x7f080211;

    public static int ic_empty = 0x7f080212;

    public static int ic_examine = 0x7f080213;

    public static int ic_exit_fullscreen = 0x7f080214;

    public static int ic_experience = 0x7f080215;

    public static int ic_float_logo = 0x7f080216;

    public static int ic_full_screen = 0x7f080217;

    public static int ic_gatherv_close = 0x7f080218;

    public static int ic_gold = 0x7f080219;

    public static int ic_group_play = 0x7f08021a;

    public static int ic_group_red_open = 0x7f08021b;

    public static int ic_group_unlock = 0x7f08021c;

    public static int ic_guess_close = 0x7f08021d;

    public static int ic_hot_close = 0x7f08021e;

    public static int ic_hot_look = 0x7f08021f;

    public static int ic_login_sel = 0x7f080222;

    public static int ic_max_detail = 0x7f080226;

    public static int ic_mine_red = 0x7f080227;

    public static int ic_mine_sel = 0x7f080228;

    public static int ic_mine_ser = 0x7f080229;

    public static int ic_money_sel = 0x7f08022a;

    public static int ic_money_ser = 0x7f08022b;

    public static int ic_money_task = 0x7f08022c;

    public static int ic_newcpmer_red = 0x7f080233;

    public static int ic_newcpmer_red_top = 0x7f080234;

    public static int ic_next = 0x7f080235;

    public static int ic_notice = 0x7f080236;

    public static int ic_ok = 0x7f080237;

    public static int ic_open_group_close = 0x7f080238;

    public static int ic_pack_close = 0x7f080239;

    public static int ic_pack_reward_money = 0x7f08023a;

    public static int ic_pack_reward_species = 0x7f08023b;

    public static int ic_played_home = 0x7f08023c;

    public static int ic_prize_close = 0x7f08023e;

    public static int ic_rad_wait = 0x7f08023f;

    public static int ic_receive_species = 0x7f080240;

    public static int ic_recommend_4 = 0x7f080241;

    public static int ic_recommend_5 = 0x7f080242;

    public static int ic_recommend_hot = 0x7f080243;

    public static int ic_recommend_refresh = 0x7f080244;

    public static int ic_recommend_sel = 0x7f080245;

    public static int ic_recommend_ser = 0x7f080246;

    public static int ic_red_bt = 0x7f080247;

    public static int ic_red_num = 0x7f080248;

    public static int ic_red_rain = 0x7f08024a;

    public static int ic_red_rain_give = 0x7f08024b;

    public static int ic_red_rain_start = 0x7f08024c;

    public static int ic_red_receive_n = 0x7f08024d;

    public static int ic_red_reward_get = 0x7f08024e;

    public static int ic_red_reward_receive = 0x7f08024f;

    public static int ic_red_reward_species = 0x7f080250;

    public static int ic_red_reward_ton = 0x7f080251;

    public static int ic_red_task2 = 0x7f080252;

    public static int ic_red_unlock = 0x7f080253;

    public static int ic_red_unlock_n = 0x7f080254;

    public static int ic_red_unlock_y = 0x7f080255;

    public static int ic_red_weekend = 0x7f080256;

    public static int ic_reward_box_accept = 0x7f080257;

    public static int ic_right = 0x7f080258;

    public static int ic_rotate = 0x7f080259;

    public static int ic_rotate_v2 = 0x7f08025a;

    public static int ic_search = 0x7f08025b;

    public static int ic_send_message = 0x7f08025d;

    public static int ic_sex_woman = 0x7f08025e;

    public static int ic_sign_end = 0x7f08025f;

    public static int ic_species_receive = 0x7f080263;

    public static int ic_task_sign = 0x7f080265;

    public static int ic_task_top_v3 = 0x7f080266;

    public static int ic_television = 0x7f080267;

    public static int ic_turntable_hand = 0x7f080269;

    public static int ic_turntable_prize = 0x7f08026a;

    public static int ic_turntable_rule = 0x7f08026b;

    public static int ic_turntable_task = 0x7f08026c;

    public static int ic_unlock_v2 = 0x7f08026f;

    public static int ic_unlock_v5 = 0x7f080270;

    public static int ic_up = 0x7f080271;

    public static int ic_updaade = 0x7f080272;

    public static int ic_wecaht_login = 0x7f080273;

    public static int ic_wecart_play = 0x7f080274;

    public static int ic_wx_hine = 0x7f080275;

    public static int left_back = 0x7f08034c;

    public static int pro_firing = 0x7f080377;

    public static int progress_group = 0x7f080378;

    public static int qr_turntable = 0x7f080379;

    public static int qr_unlock_num = 0x7f08037a;

    public static int shape_000_9 = 0x7f08037c;

    public static int shape_3dff5100_6 = 0x7f08037d;

    public static int shape_4cb050_99 = 0x7f08037e;

    public static int shape_4dffffff_99 = 0x7f08037f;

    public static int shape_66000000_99 = 0x7f080380;

    public static int shape_8ae881_4 = 0x7f080381;

    public static int shape_e8edf3_99 = 0x7f080382;

    public static int shape_f0f2f4_8 = 0x7f080383;

    public static int shape_ff07c45f_99 = 0x7f080384;

    public static int shape_ff5544_99 = 0x7f080385;

    public static int shape_ff5d78_99 = 0x7f080386;

    public static int shape_ffce55_99 = 0x7f080387;

    public static int shape_ffe0d4_99 = 0x7f080388;

    public static int shape_fff_16 = 0x7f080389;

    public static int shape_fff_24 = 0x7f08038a;

    public static int shape_fff_4 = 0x7f08038b;

    public static int shape_fff_99 = 0x7f08038c;

    public static int shape_fff_home = 0x7f08038d;

    public static int shape_home_top = 0x7f08038e;

    public static int splash_background_bit = 0x7f08038f;

    public static int t_day = 0x7f080390;

    public static int t_random_red = 0x7f080391;

    private drawable() {}
  }

  public static final class id {
    public static int barrier = 0x7f0a01ba;

    public static int bottom_bar = 0x7f0a01c4;

    public static int bt_red_hint = 0x7f0a01ca;

    public static int cl1 = 0x7f0a01ed;

    public static int cl_content = 0x7f0a01ee;

    public static int cl_history = 0x7f0a01ef;

    public static int cl_item = 0x7f0a01f0;

    public static int cl_login = 0x7f0a01f1;

    public static int cl_money = 0x7f0a01f2;

    public static int cl_not_login = 0x7f0a01f3;

    public static int cl_red = 0x7f0a01f4;

    public static int cl_turntable_red = 0x7f0a01f5;

    public static int cl_turntable_task = 0x7f0a01f6;

    public static int cl_type = 0x7f0a01f7;

    public static int content_top = 0x7f0a0208;

    public static int countdownView = 0x7f0a020f;

    public static int ct_bar = 0x7f0a0212;

    public static int ct_continue = 0x7f0a0213;

    public static int detail_player = 0x7f0a0229;

    public static int efw = 0x7f0a0244;

    public static int et_code = 0x7f0a024c;

    public static int et_id_card = 0x7f0a024d;

    public static int et_name = 0x7f0a024f;

    public static int et_phone = 0x7f0a0250;

    public static int et_search = 0x7f0a0251;

    public static int extractView = 0x7f0a0286;

    public static int fl1 = 0x7f0a0291;

    public static int fl_ad = 0x7f0a0292;

    public static int fl_container = 0x7f0a0294;

    public static int fl_content = 0x7f0a0295;

    public static int fl_danmu1 = 0x7f0a0296;

    public static int fl_danmu2 = 0x7f0a0297;

    public static int fl_decoration = 0x7f0a0298;

    public static int fl_extract = 0x7f0a0299;

    public static int fl_fly = 0x7f0a029a;

    public static int fl_open_red = 0x7f0a029b;

    public static int fl_pag = 0x7f0a029c;

    public static int fl_privacy_sel = 0x7f0a029d;

    public static int fl_red = 0x7f0a029e;

    public static int fl_red_pic = 0x7f0a029f;

    public static int fl_select = 0x7f0a02a0;

    public static int fl_species = 0x7f0a02a1;

    public static int fl_to_search = 0x7f0a02a3;

    public static int gsv = 0x7f0a02b7;

    public static int homefloat = 0x7f0a02bf;

    public static int idBottomLl = 0x7f0a02c5;

    public static int iv1 = 0x7f0a02df;

    public static int iv2 = 0x7f0a02e0;

    public static int iv_1 = 0x7f0a02e1;

    public static int iv_ad_ima = 0x7f0a02e2;

    public static int iv_ad_logo = 0x7f0a02e3;

    public static int iv_address_book = 0x7f0a02e4;

    public static int iv_back = 0x7f0a02e6;

    public static int iv_bg = 0x7f0a02e7;

    public static int iv_chat_vip = 0x7f0a02e8;

    public static int iv_click_hint = 0x7f0a02e9;

    public static int iv_close = 0x7f0a02ea;

    public static int iv_collect = 0x7f0a02eb;

    public static int iv_countdown = 0x7f0a02ec;

    public static int iv_customer = 0x7f0a02ed;

    public static int iv_float_view = 0x7f0a02f0;

    public static int iv_full = 0x7f0a02f1;

    public static int iv_go = 0x7f0a02f2;

    public static int iv_hand = 0x7f0a02f3;

    public static int iv_head = 0x7f0a02f4;

    public static int iv_hide = 0x7f0a02f5;

    public static int iv_hot = 0x7f0a02f6;

    public static int iv_image = 0x7f0a02f7;

    public static int iv_last_bg = 0x7f0a02f8;

    public static int iv_logo = 0x7f0a02f9;

    public static int iv_open_red = 0x7f0a02fb;

    public static int iv_picture = 0x7f0a02fc;

    public static int iv_privacy_sel = 0x7f0a02fe;

    public static int iv_prize = 0x7f0a02ff;

    public static int iv_red = 0x7f0a0300;

    public static int iv_red_rain_start = 0x7f0a0301;

    public static int iv_refresh = 0x7f0a0302;

    public static int iv_reward_type = 0x7f0a0303;

    public static int iv_select = 0x7f0a0304;

    public static int iv_tui = 0x7f0a0307;

    public static int iv_turntable = 0x7f0a0308;

    public static int iv_unlock = 0x7f0a0309;

    public static int iv_video = 0x7f0a030a;

    public static int layout_content = 0x7f0a0556;

    public static int left_slide = 0x7f0a055b;

    public static int ll1 = 0x7f0a0566;

    public static int ll2 = 0x7f0a0567;

    public static int ll_1 = 0x7f0a0568;

    public static int ll_2 = 0x7f0a0569;

    public static int ll_3 = 0x7f0a056a;

    public static int ll_chase = 0x7f0a056b;

    public static int ll_countdown = 0x7f0a056d;

    public static int ll_edit = 0x7f0a056f;

    public static int ll_examine = 0x7f0a0570;

    public static int ll_full = 0x7f0a0571;

    public static int ll_history = 0x7f0a0572;

    public static int ll_login = 0x7f0a0573;

    public static int ll_look_all = 0x7f0a0574;

    public static int ll_luck = 0x7f0a0575;

    public static int ll_not_history = 0x7f0a0576;

    public static int ll_open_num = 0x7f0a0577;

    public static int ll_prize = 0x7f0a0578;

    public static int ll_recommend = 0x7f0a0579;

    public static int ll_red = 0x7f0a057a;

    public static int ll_red_task = 0x7f0a057b;

    public static int ll_rule = 0x7f0a057c;

    public static int ll_select = 0x7f0a057d;

    public static int ll_select_num = 0x7f0a057e;

    public static int ll_send = 0x7f0a057f;

    public static int ll_specie = 0x7f0a0580;

    public static int ll_ten = 0x7f0a0582;

    public static int ll_to_Detail = 0x7f0a0583;

    public static int ll_to_detail = 0x7f0a0584;

    public static int ll_unlock = 0x7f0a0585;

    public static int lottie_view = 0x7f0a0591;

    public static int mProgressBar = 0x7f0a0592;

    public static int mRecyclerView = 0x7f0a0593;

    public static int mSmartRefreshLayout = 0x7f0a0594;

    public static int mTitleBar = 0x7f0a0595;

    public static int mTitleView = 0x7f0a0596;

    public static int mViewPager = 0x7f0a0597;

    public static int nativeDrawAdView = 0x7f0a05d8;

    public static int pag_view = 0x7f0a05fd;

    public static int pb_progress = 0x7f0a0607;

    public static int pro_firing = 0x7f0a0615;

    public static int qr_pro_pro = 0x7f0a061b;

    public static int rcp = 0x7f0a061e;

    public static int rl_receive = 0x7f0a062a;

    public static int rv_book = 0x7f0a062f;

    public static int rv_chat = 0x7f0a0630;

    public static int rv_drama_tab = 0x7f0a0631;

    public static int rv_gather = 0x7f0a0632;

    public static int rv_history = 0x7f0a0633;

    public static int rv_home = 0x7f0a0634;

    public static int rv_prize = 0x7f0a0635;

    public static int rv_recommend = 0x7f0a0636;

    public static int rv_record = 0x7f0a0637;

    public static int rv_search = 0x7f0a0638;

    public static int rv_sign = 0x7f0a0639;

    public static int rv_tab = 0x7f0a063a;

    public static int rv_task = 0x7f0a063b;

    public static int rv_turntable = 0x7f0a063c;

    public static int sb_agreement = 0x7f0a0641;

    public static int sb_head = 0x7f0a0642;

    public static int sb_id_card = 0x7f0a0643;

    public static int sb_logoff = 0x7f0a0644;

    public static int sb_logout = 0x7f0a0645;

    public static int sb_name = 0x7f0a0646;

    public static int sb_phone = 0x7f0a0647;

    public static int sb_privacy = 0x7f0a0648;

    public static int sb_set = 0x7f0a0649;

    public static int sb_version = 0x7f0a064a;

    public static int sb_wechat = 0x7f0a064b;

    public static int scroll = 0x7f0a064e;

    public static int sfov = 0x7f0a0661;

    public static int smartRefreshLayout = 0x7f0a066e;

    public static int splash_ad_container = 0x7f0a0678;

    public static int splash_container = 0x7f0a0679;

    public static int splash_container_half_size = 0x7f0a067a;

    public static int splash_half_size_layout = 0x7f0a067d;

    public static int splash_loading = 0x7f0a067e;

    public static int spview = 0x7f0a0686;

    public static int st1 = 0x7f0a068c;

    public static int title_bar = 0x7f0a06ca;

    public static int tv1 = 0x7f0a090c;

    public static int tv2 = 0x7f0a090d;

    public static int tv3 = 0x7f0a090e;

    public static int tv4 = 0x7f0a090f;

    public static int tv5 = 0x7f0a0910;

    public static int tv6 = 0x7f0a0911;

    public static int tv7 = 0x7f0a0912;

    public static int tv_1 = 0x7f0a0914;

    public static int tv_address = 0x7f0a0918;

    public static int tv_age = 0x7f0a0919;

    public static int tv_agree = 0x7f0a091a;

    public static int tv_agreement = 0x7f0a091b;

    public static int tv_all = 0x7f0a091c;

    public static int tv_app_version = 0x7f0a0921;

    public static int tv_bind = 0x7f0a0922;

    public static int tv_cancel = 0x7f0a0923;

    public static int tv_career = 0x7f0a0924;

    public static int tv_channel = 0x7f0a0925;

    public static int tv_character = 0x7f0a0926;

    public static int tv_code = 0x7f0a0927;

    public static int tv_collect = 0x7f0a0928;

    public static int tv_confirm = 0x7f0a0929;

    public static int tv_content = 0x7f0a092a;

    public static int tv_continue = 0x7f0a092b;

    public static int tv_current = 0x7f0a092c;

    public static int tv_day = 0x7f0a092d;

    public static int tv_delete = 0x7f0a092e;

    public static int tv_desc = 0x7f0a092f;

    public static int tv_drama_mes = 0x7f0a0930;

    public static int tv_draw = 0x7f0a0931;

    public static int tv_edit = 0x7f0a0933;

    public static int tv_experience = 0x7f0a0935;

    public static int tv_extract = 0x7f0a0936;

    public static int tv_extract_dec = 0x7f0a0937;

    public static int tv_extract_money = 0x7f0a0938;

    public static int tv_firing = 0x7f0a0939;

    public static int tv_follow = 0x7f0a093a;

    public static int tv_full = 0x7f0a093b;

    public static int tv_gather = 0x7f0a093c;

    public static int tv_global = 0x7f0a093e;

    public static int tv_handle = 0x7f0a093f;

    public static int tv_index = 0x7f0a0940;

    public static int tv_init = 0x7f0a0941;

    public static int tv_jump = 0x7f0a0942;

    public static int tv_kown = 0x7f0a0943;

    public static int tv_last_chat = 0x7f0a0944;

    public static int tv_last_time = 0x7f0a0945;

    public static int tv_level = 0x7f0a0946;

    public static int tv_login = 0x7f0a0947;

    public static int tv_look = 0x7f0a0948;

    public static int tv_look_ad = 0x7f0a0949;

    public static int tv_look_history = 0x7f0a094a;

    public static int tv_look_num = 0x7f0a094b;

    public static int tv_max = 0x7f0a094c;

    public static int tv_max_money = 0x7f0a094d;

    public static int tv_money = 0x7f0a094e;

    public static int tv_name = 0x7f0a094f;

    public static int tv_next = 0x7f0a0950;

    public static int tv_now = 0x7f0a0951;

    public static int tv_open_num = 0x7f0a0953;

    public static int tv_play = 0x7f0a0957;

    public static int tv_policy = 0x7f0a0958;

    public static int tv_privacy = 0x7f0a0959;

    public static int tv_prize = 0x7f0a095a;

    public static int tv_progress = 0x7f0a095b;

    public static int tv_receive = 0x7f0a095c;

    public static int tv_receive_state = 0x7f0a095d;

    public static int tv_receive_y = 0x7f0a095e;

    public static int tv_red_num = 0x7f0a095f;

    public static int tv_refresh = 0x7f0a0960;

    public static int tv_residue_num = 0x7f0a0961;

    public static int tv_schedule = 0x7f0a0963;

    public static int tv_send = 0x7f0a0964;

    public static int tv_sign_number = 0x7f0a0965;

    public static int tv_sign_type = 0x7f0a0966;

    public static int tv_skip = 0x7f0a0967;

    public static int tv_specie = 0x7f0a0968;

    public static int tv_species = 0x7f0a0969;

    public static int tv_start = 0x7f0a096a;

    public static int tv_state = 0x7f0a096b;

    public static int tv_submit = 0x7f0a096c;

    public static int tv_tab = 0x7f0a096d;

    public static int tv_tab_title = 0x7f0a096e;

    public static int tv_task_description = 0x7f0a096f;

    public static int tv_time = 0x7f0a0971;

    public static int tv_title = 0x7f0a0972;

    public static int tv_unit = 0x7f0a0973;

    public static int tv_unlock_num = 0x7f0a0974;

    public static int tv_unlock_state = 0x7f0a0975;

    public static int tv_unlock_type = 0x7f0a0976;

    public static int tv_unread = 0x7f0a0977;

    public static int tv_upgrade = 0x7f0a0978;

    public static int tv_upgrade_content = 0x7f0a0979;

    public static int tv_user1 = 0x7f0a097a;

    public static int tv_user2 = 0x7f0a097b;

    public static int tv_value = 0x7f0a097d;

    public static int tv_wait = 0x7f0a097e;

    public static int tv_wait_time = 0x7f0a097f;

    public static int tv_week = 0x7f0a0980;

    public static int tv_withdrawal = 0x7f0a0981;

    public static int uiv = 0x7f0a0982;

    public static int view = 0x7f0a0991;

    public static int view1 = 0x7f0a0992;

    public static int view2 = 0x7f0a0993;

    public static int view3 = 0x7f0a0994;

    public static int view_history = 0x7f0a0996;

    public static int view_indicator = 0x7f0a0997;

    private id() {}
  }

  public static final class layout {
    public static int activity_ad_splash = 0x7f0d002d;

    public static int activity_address_book = 0x7f0d002e;

    public static int activity_adx_splash = 0x7f0d0030;

    public static int activity_aichat_details = 0x7f0d0031;

    public static int activity_aichat_information = 0x7f0d0032;

    public static int activity_app_inif = 0x7f0d0033;

    public static int activity_collect_and_look_record = 0x7f0d0034;

    public static int activity_drama_detail = 0x7f0d0035;

    public static int activity_edit_information = 0x7f0d0036;

    public static int activity_extract_money_v3 = 0x7f0d0037;

    public static int activity_login = 0x7f0d0038;

    public static int activity_look_history = 0x7f0d0039;

    public static int activity_main = 0x7f0d003a;

    public static int activity_money_task = 0x7f0d003b;

    public static int activity_novel = 0x7f0d003c;

    public static int activity_red_group = 0x7f0d003d;

    public static int activity_red_group_record = 0x7f0d003e;

    public static int activity_red_rain = 0x7f0d003f;

    public static int activity_search_drama = 0x7f0d0040;

    public static int activity_setting = 0x7f0d0041;

    public static int activity_splash = 0x7f0d0043;

    public static int activity_test = 0x7f0d0044;

    public static int activity_topon_splash_ad = 0x7f0d0045;

    public static int activity_turntable_task = 0x7f0d0046;

    public static int activity_video_play = 0x7f0d0047;

    public static int activity_webview = 0x7f0d0048;

    public static int dialog_privac = 0x7f0d00c6;

    public static int fragment_aichat = 0x7f0d00d3;

    public static int fragment_drama_home = 0x7f0d00d4;

    public static int fragment_drama_list = 0x7f0d00d5;

    public static int fragment_drama_list_paly = 0x7f0d00d6;

    public static int fragment_drama_recommend = 0x7f0d00d7;

    public static int fragment_draw = 0x7f0d00d8;

    public static int fragment_mine = 0x7f0d00d9;

    public static int fragment_money_taskv3 = 0x7f0d00da;

    public static int fragment_redpack_group = 0x7f0d00db;

    public static int fragment_species_draw = 0x7f0d00dc;

    public static int group_loading = 0x7f0d00dd;

    public static int group_novel = 0x7f0d00de;

    public static int group_picture = 0x7f0d00df;

    public static int group_redpack = 0x7f0d00e0;

    public static int group_text = 0x7f0d00e1;

    public static int group_user_text = 0x7f0d00e2;

    public static int group_video = 0x7f0d00e3;

    public static int home_head_view = 0x7f0d00e4;

    public static int item_address_book = 0x7f0d00e5;

    public static int item_aichat = 0x7f0d00e6;

    public static int item_chat_time = 0x7f0d00e7;

    public static int item_drama_tab = 0x7f0d00e8;

    public static int item_extract_moneyv4 = 0x7f0d00e9;

    public static int item_gather_sel = 0x7f0d00ea;

    public static int item_gather_tab = 0x7f0d00eb;

    public static int item_guess_like = 0x7f0d00ec;

    public static int item_head_drama_tab = 0x7f0d00ed;

    public static int item_head_history = 0x7f0d00ee;

    public static int item_look_history = 0x7f0d00ef;

    public static int item_mine_history = 0x7f0d00f0;

    public static int item_money_task_v3 = 0x7f0d00f1;

    public static int item_record_and_history = 0x7f0d00f2;

    public static int item_redgroup_record = 0x7f0d00f3;

    public static int item_search_drama = 0x7f0d00f4;

    public static int item_search_recommend_drama = 0x7f0d00f5;

    public static int item_sign_task = 0x7f0d00f6;

    public static int item_turntable = 0x7f0d00f7;

    public static int item_turntable_prize = 0x7f0d00f8;

    public static int mediation_activity_splash = 0x7f0d01ad;

    public static int pop_bigprizepack = 0x7f0d01db;

    public static int pop_bind_phone = 0x7f0d01dc;

    public static int pop_boxv3 = 0x7f0d01dd;

    public static int pop_delete_session = 0x7f0d01de;

    public static int pop_detail_gatherv2 = 0x7f0d01df;

    public static int pop_detail_species = 0x7f0d01e0;

    public static int pop_group_red = 0x7f0d01e2;

    public static int pop_guess_like = 0x7f0d01e3;

    public static int pop_hot_broadcast = 0x7f0d01e4;

    public static int pop_id_cardv2 = 0x7f0d01e5;

    public static int pop_id_newcomer_redpag = 0x7f0d01e6;

    public static int pop_login_privacy = 0x7f0d01e7;

    public static int pop_official_account = 0x7f0d01e8;

    public static int pop_open_boxv4 = 0x7f0d01e9;

    public static int pop_prizepack_reward = 0x7f0d01ea;

    public static int pop_receive_box_reward = 0x7f0d01eb;

    public static int pop_red_rain_reward = 0x7f0d01ec;

    public static int pop_red_rain_reward_give_up = 0x7f0d01ed;

    public static int pop_red_rain_wait_reward = 0x7f0d01ee;

    public static int pop_show_ad_v5 = 0x7f0d01ef;

    public static int pop_sign_inv2 = 0x7f0d01f0;

    public static int pop_species_fly = 0x7f0d01f1;

    public static int pop_tuia_day = 0x7f0d01f2;

    public static int pop_unlock_success = 0x7f0d01f3;

    public static int pop_upgrade = 0x7f0d01f4;

    public static int pop_wechat_collect = 0x7f0d01f5;

    public static int pop_withdrawal_illustrate = 0x7f0d01f6;

    public static int tilte_collet_record = 0x7f0d020a;

    public static int tilte_edview = 0x7f0d020b;

    public static int toast_hint = 0x7f0d020e;

    public static int turntable_prize = 0x7f0d02be;

    public static int turntable_rule = 0x7f0d02bf;

    public static int view_adx_splash = 0x7f0d02cb;

    public static int view_competition_hint = 0x7f0d02cc;

    public static int view_countdownfloat = 0x7f0d02cd;

    public static int view_extractfloat = 0x7f0d02ce;

    public static int view_home_float = 0x7f0d02cf;

    public static int view_my_species = 0x7f0d02d0;

    public static int view_my_species_mine = 0x7f0d02d1;

    public static int view_my_speciesv2 = 0x7f0d02d2;

    public static int view_red_rain = 0x7f0d02d3;

    public static int view_species = 0x7f0d02d5;

    public static int view_species_fly = 0x7f0d02d6;

    public static int view_species_group = 0x7f0d02d7;

    public static int view_splash_loading = 0x7f0d02d8;

    private layout() {}
  }

  public static final class mipmap {
    public static int bg_mine_top = 0x7f0e0000;

    public static int bg_welfare_bt = 0x7f0e0001;

    public static int ic_box_play = 0x7f0e0002;

    public static int ic_click = 0x7f0e0003;

    public static int ic_launcher = 0x7f0e0004;

    public static int ic_not_collect = 0x7f0e0005;

    public static int ic_rank_go = 0x7f0e0006;

    public static int ic_rank_head = 0x7f0e0007;

    public static int splash_top = 0x7f0e0008;

    private mipmap() {}
  }

  public static final class raw {
    public static int keep = 0x7f100000;

    private raw() {}
  }

  public static final class string {
    public static int app_name = 0x7f11009b;

    public static int wc_appid = 0x7f110274;

    public static int wx_appsecret = 0x7f110275;

    private string() {}
  }

  public static final class style {
    public static int MyAppTheme = 0x7f12015a;

    public static int SplashStyle = 0x7f12019f;

    public static int Theme_ShortPlay = 0x7f12027c;

    public static int trade_dialog = 0x7f120457;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f140001;

    public static int bd_file_paths = 0x7f140002;

    public static int file_paths = 0x7f140003;

    public static int gdt_file_path = 0x7f140004;

    public static int network_security_config = 0x7f140006;

    public static int pangle_file_paths = 0x7f140007;

    private xml() {}
  }
}
