package com.prirarel.myads.gaqz;

public final class R {

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class drawable {
        public static final int aabtg1 = 2130837504;
        public static final int adsr_item_bgbackground = 2130837505;
        public static final int again_buttom = 2130837506;
        public static final int an_no_clickyeson = 2130837507;
        public static final int background_bg = 2130837508;
        public static final int bgsecond = 2130837509;
        public static final int btn_cancel = 2130837510;
        public static final int btn_exit = 2130837511;
        public static final int btn_mutilg = 2130837512;
        public static final int btn_nogameexcellent = 2130837513;
        public static final int btn_rate = 2130837514;
        public static final int btn_yes_clickgameexcellent = 2130837515;
        public static final int btn_yesgameexcellent = 2130837516;
        public static final int bttuom_more_clicktg = 2130837517;
        public static final int common_button_exitcancel = 2130837518;
        public static final int common_button_exitmore = 2130837519;
        public static final int common_button_exityes = 2130837520;
        public static final int common_button_free = 2130837521;
        public static final int common_more_arrowgameexcellent = 2130837522;
        public static final int common_more_backgroundgameexcellent = 2130837523;
        public static final int common_more_defaultgameexcellent = 2130837524;
        public static final int common_more_freegameexcellent = 2130837525;
        public static final int common_more_titlegameexcellent = 2130837526;
        public static final int diagam = 2130837551;
        public static final int dialog_freegameexcellent = 2130837552;
        public static final int dialog_hotgameexcellent = 2130837553;
        public static final int dialog_newgameexcellent = 2130837554;
        public static final int dm_arrowsgameexcellent = 2130837555;
        public static final int dm_featured_gamegameexcellent = 2130837556;
        public static final int exit1 = 2130837557;
        public static final int exit2 = 2130837558;
        public static final int exitgamegameexcellent = 2130837559;
        public static final int exitluckygame = 2130837560;
        public static final int framegameexcellent = 2130837561;
        public static final int free_clickgameexcellent = 2130837562;
        public static final int freegameicon = 2130837563;
        public static final int ic_launcher = 2130837564;
        public static final int ic_launchergameexcellent = 2130837565;
        public static final int icon_photo_banner_close2 = 2130837571;
        public static final int jifen_rc_item_exit = 2130837572;
        public static final int mor_itempng = 2130837573;
        public static final int more_bg = 2130837574;
        public static final int more_title = 2130837575;
        public static final int moreapp_bg = 2130837576;
        public static final int picturef = 2130837577;
        public static final int qinzg = 2130837578;
        public static final int r_ad_dialxxx_bg = 2130837579;
        public static final int rate2 = 2130837580;
        public static final int rate4_h = 2130837581;
        public static final int rate4star = 2130837582;
        public static final int rate5star = 2130837583;
        public static final int ratefirst = 2130837584;
        public static final int ratethree_h = 2130837585;
        public static final int share1 = 2130837586;
        public static final int share2 = 2130837587;
        public static final int vpi__tab_indicator = 2130837588;
        public static final int vpi__tab_selected_focused_hologameexcellent = 2130837589;
        public static final int vpi__tab_selected_hologameexcellent = 2130837590;
        public static final int vpi__tab_selected_pressed_hologameexcellent = 2130837591;
        public static final int vpi__tab_unselected_focused_hologameexcellent = 2130837592;
        public static final int vpi__tab_unselected_hologameexcellent = 2130837593;
        public static final int vpi__tab_unselected_pressed_hologameexcellent = 2130837594;
        public static final int wenzi = 2130837595;
        public static final int xiaoteng_dialog_frame_1 = 2130837596;
        public static final int xiaoteng_dialog_frame_2 = 2130837597;
        public static final int xiaoteng_dialog_frame_3 = 2130837598;
    }

    public static final class id {
        public static final int action_settings = 2131230752;
        public static final int appname = 2131230742;
        public static final int backrelative = 2131230730;
        public static final int button1 = 2131230739;
        public static final int button3 = 2131230735;
        public static final int button4 = 2131230737;
        public static final int content = 2131230743;
        public static final int dialoglayout = 2131230725;
        public static final int gridview = 2131230733;
        public static final int icon = 2131230732;
        public static final int imageView1 = 2131230726;
        public static final int iv_Close = 2131230744;
        public static final int more = 2131230728;
        public static final int no = 2131230729;
        public static final int rate_bg = 2131230734;
        public static final int ratestar = 2131230741;
        public static final int sItemIcon = 2131230740;
        public static final int splash = 2131230731;
        public static final int srlayout = 2131230736;
        public static final int textView1 = 2131230738;
        public static final int yes = 2131230727;
    }

    public static final class layout {
        public static final int begin = 2130903040;
        public static final int bigdiaxxx = 2130903041;
        public static final int dialog_exit_style1 = 2130903042;
        public static final int diaxxx = 2130903043;
        public static final int icon_item = 2130903044;
        public static final int spre_diaout = 2130903045;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class string {
        public static final int action_settings = 2131034114;
        public static final int app_name = 2131034112;
        public static final int hello_world = 2131034113;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int my_dialog = 2131099651;
        public static final int processDialog = 2131099650;
    }
}
