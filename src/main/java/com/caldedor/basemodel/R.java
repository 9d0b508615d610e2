package com.caldedor.basemodel;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int in = 2130772030;
        public static int out = 2130772034;

        private anim() {
        }
    }

    public static final class attr {
        public static int bar_leftDrawable = 2130968671;
        public static int bar_leftDrawablePadding = 2130968672;
        public static int bar_leftDrawableSize = 2130968673;
        public static int bar_leftDrawableTint = 2130968674;
        public static int bar_leftText = 2130968675;
        public static int bar_leftTextColor = 2130968676;
        public static int bar_leftTextHint = 2130968677;
        public static int bar_leftTextSize = 2130968678;
        public static int bar_lineDrawable = 2130968679;
        public static int bar_lineMargin = 2130968680;
        public static int bar_lineSize = 2130968681;
        public static int bar_lineVisible = 2130968682;
        public static int bar_rightDrawable = 2130968683;
        public static int bar_rightDrawablePadding = 2130968684;
        public static int bar_rightDrawableSize = 2130968685;
        public static int bar_rightDrawableTint = 2130968686;
        public static int bar_rightText = 2130968687;
        public static int bar_rightTextColor = 2130968688;
        public static int bar_rightTextHint = 2130968689;
        public static int bar_rightTextSize = 2130968690;
        public static int drawableHeight = 2130968964;
        public static int drawableWidth = 2130968972;
        public static int errorColor = 2130968998;
        public static int fillDrawable = 2130969036;
        public static int grade = 2130969085;
        public static int gradeCount = 2130969086;
        public static int gradeHeight = 2130969087;
        public static int gradeSpace = 2130969088;
        public static int gradeStep = 2130969089;
        public static int gradeWidth = 2130969090;
        public static int halfDrawable = 2130969092;
        public static int inputRegex = 2130969140;
        public static int normalDrawable = 2130969532;
        public static int number_size = 2130969534;
        public static int pb_animDuration = 2130969564;
        public static int pb_lineColor = 2130969565;
        public static int pb_lineSize = 2130969566;
        public static int primary_number = 2130969594;
        public static int progressColor = 2130969597;
        public static int progressStyle = 2130969598;
        public static int regexType = 2130969616;
        public static int scaleRatio = 2130969644;
        public static int sizeRatio = 2130969691;
        public static int succeedColor = 2130969797;
        public static int target_number = 2130969836;
        public static int triangle = 2130970017;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099755;
        public static int black5 = 2131099756;
        public static int black60 = 2131099757;
        public static int black80 = 2131099758;
        public static int common_text_dark = 2131099781;
        public static int common_text_normal = 2131099782;
        public static int privacy_scrollbar = 2131100355;
        public static int white = 2131100455;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_10 = 2131165368;
        public static int dp_12 = 2131165369;
        public static int dp_15 = 2131165370;
        public static int dp_16 = 2131165371;
        public static int dp_24 = 2131165372;
        public static int dp_5 = 2131165373;
        public static int dp_56 = 2131165374;
        public static int dp_63 = 2131165375;
        public static int home_bar = 2131165421;
        public static int sp_14 = 2131166024;
        public static int sp_15 = 2131166025;
        public static int sp_21 = 2131166026;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_adx = 2131230997;
        public static int bg_adx_look = 2131230999;
        public static int bg_adx_reward = 2131231000;
        public static int bg_adx_skip = 2131231001;
        public static int bg_empty_bt = 2131231015;
        public static int bg_experience = 2131231016;
        public static int bg_residue_kown = 2131231061;
        public static int bg_roll = 2131231063;
        public static int bg_toast_ex = 2131231079;
        public static int default_user = 2131231105;
        public static int ic_ad_close = 2131231217;
        public static int ic_detail_experience = 2131231244;
        public static int ic_experience = 2131231253;
        public static int ic_mute_false = 2131231281;
        public static int ic_mute_true = 2131231282;
        public static int ic_pop_felicitate = 2131231293;
        public static int ic_red_package = 2131231305;
        public static int ic_search_white = 2131231324;
        public static int ic_species = 2131231328;
        public static int ic_species_big = 2131231329;
        public static int ic_species_group = 2131231330;
        public static int ic_toast = 2131231336;
        public static int ic_unlock_succ = 2131231341;
        public static int ic_unlock_succ_d = 2131231342;

        private drawable() {
        }
    }

    public static final class id {
        public static int back = 2131362230;
        public static int back_tiny = 2131362231;
        public static int bottom_progressbar = 2131362245;
        public static int chinese = 2131362277;
        public static int count = 2131362318;
        public static int current = 2131362324;
        public static int detail_player = 2131362345;
        public static int english = 2131362377;
        public static int fullscreen = 2131362477;
        public static int half = 2131362489;
        public static int img = 2131362510;
        public static int iv_ad_logo = 2131362531;
        public static int iv_close = 2131362538;
        public static int iv_empty = 2131362543;
        public static int iv_head = 2131362548;
        public static int iv_logo = 2131362553;
        public static int iv_mute = 2131362554;
        public static int layout_bottom = 2131363157;
        public static int layout_top = 2131363159;
        public static int ll1 = 2131363174;
        public static int ll_download = 2131363182;
        public static int loading = 2131363211;
        public static int lock_screen = 2131363215;
        public static int mobile = 2131363254;
        public static int name = 2131363287;
        public static int nonnull = 2131363303;
        public static int number = 2131363311;
        public static int one = 2131363317;
        public static int progress = 2131363350;
        public static int small_close = 2131363436;
        public static int start = 2131363470;
        public static int surface_container = 2131363482;
        public static int thumb = 2131363526;
        public static int title = 2131363528;
        public static int total = 2131363535;
        public static int tv_ad_name = 2131364117;
        public static int tv_ad_privacy = 2131364118;
        public static int tv_ad_version = 2131364119;
        public static int tv_content = 2131364138;
        public static int tv_desc = 2131364143;
        public static int tv_experience = 2131364149;
        public static int tv_look = 2131364168;
        public static int tv_money = 2131364174;
        public static int tv_name = 2131364175;
        public static int tv_ok = 2131364178;
        public static int tv_skip = 2131364199;
        public static int tv_title = 2131364210;
        public static int tv_user_rights = 2131364220;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_adx_reward = 2131558447;
        public static int empty_view = 2131558599;
        public static int pop_felicitate = 2131558881;
        public static int toast_experience = 2131558924;
        public static int toast_experience_v2 = 2131558925;
        public static int video_layout_standard_my = 2131559111;
        public static int video_layout_standard_red = 2131559112;
        public static int view_roll = 2131559124;

        private layout() {
        }
    }

    public static final class string {
        public static int wc_appid = 2131821172;
        public static int wx_appsecret = 2131821173;

        private string() {
        }
    }

    public static final class styleable {
        public static int CustomViewStub_android_layout;
        public static int DrawableTextView_drawableHeight;
        public static int DrawableTextView_drawableWidth = 1;
        public static int MultiScrollNumber_number_size;
        public static int MultiScrollNumber_primary_number = 1;
        public static int MultiScrollNumber_target_number = 2;
        public static int PlayButton_pb_animDuration;
        public static int PlayButton_pb_lineColor = 1;
        public static int PlayButton_pb_lineSize = 2;
        public static int RatioFrameLayout_sizeRatio;
        public static int RegexEditText_inputRegex;
        public static int RegexEditText_regexType = 1;
        public static int ScaleImageView_scaleRatio;
        public static int SettingBar_bar_leftDrawable;
        public static int SettingBar_bar_leftDrawablePadding = 1;
        public static int SettingBar_bar_leftDrawableSize = 2;
        public static int SettingBar_bar_leftDrawableTint = 3;
        public static int SettingBar_bar_leftText = 4;
        public static int SettingBar_bar_leftTextColor = 5;
        public static int SettingBar_bar_leftTextHint = 6;
        public static int SettingBar_bar_leftTextSize = 7;
        public static int SettingBar_bar_lineDrawable = 8;
        public static int SettingBar_bar_lineMargin = 9;
        public static int SettingBar_bar_lineSize = 10;
        public static int SettingBar_bar_lineVisible = 11;
        public static int SettingBar_bar_rightDrawable = 12;
        public static int SettingBar_bar_rightDrawablePadding = 13;
        public static int SettingBar_bar_rightDrawableSize = 14;
        public static int SettingBar_bar_rightDrawableTint = 15;
        public static int SettingBar_bar_rightText = 16;
        public static int SettingBar_bar_rightTextColor = 17;
        public static int SettingBar_bar_rightTextHint = 18;
        public static int SettingBar_bar_rightTextSize = 19;
        public static int SimpleRatingBar_fillDrawable;
        public static int SimpleRatingBar_grade = 1;
        public static int SimpleRatingBar_gradeCount = 2;
        public static int SimpleRatingBar_gradeHeight = 3;
        public static int SimpleRatingBar_gradeSpace = 4;
        public static int SimpleRatingBar_gradeStep = 5;
        public static int SimpleRatingBar_gradeWidth = 6;
        public static int SimpleRatingBar_halfDrawable = 7;
        public static int SimpleRatingBar_normalDrawable = 8;
        public static int SlantedTextView_android_colorBackground;
        public static int SlantedTextView_android_gravity = 4;
        public static int SlantedTextView_android_paddingHorizontal = 6;
        public static int SlantedTextView_android_paddingVertical = 7;
        public static int SlantedTextView_android_text = 5;
        public static int SlantedTextView_android_textColor = 3;
        public static int SlantedTextView_android_textSize = 1;
        public static int SlantedTextView_android_textStyle = 2;
        public static int SlantedTextView_triangle = 8;
        public static int SubmitButton_errorColor;
        public static int SubmitButton_progressColor = 1;
        public static int SubmitButton_progressStyle = 2;
        public static int SubmitButton_succeedColor = 3;
        public static int SwitchButton_android_checked = 1;
        public static int SwitchButton_android_enabled;
        public static int[] CustomViewStub = { 16842994 };
        public static int[] DrawableTextView = { 2130968964, 2130968972 };
        public static int[] MultiScrollNumber = { 2130969534, 2130969594, 2130969836 };
        public static int[] PlayButton = { 2130969564, 2130969565, 2130969566 };
        public static int[] RatioFrameLayout = { 2130969691 };
        public static int[] RegexEditText = { 2130969140, 2130969616 };
        public static int[] ScaleImageView = { 2130969644 };
        public static int[] SettingBar = {
                2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676,
                2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
                2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
                2130968689, 2130968690 };
        public static int[] SimpleRatingBar = {
                2130969036, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969092, 2130969532 };
        public static int[] SlantedTextView = {
                16842801, 16842901, 16842903, 16842904, 16842927, 16843087,
                16844093, 16844094, 2130970017 };
        public static int[] SubmitButton = { 2130968998, 2130969597, 2130969598, 2130969797 };
        public static int[] SwitchButton = { 16842766, 16843014 };

        private styleable() {
        }
    }
}
