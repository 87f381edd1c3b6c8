package com.elsavik.wuliumingpian;

public final class R {
    public static final class anim {
        public static final int no_change = 0x7f040000;
        public static final int push_bottom_in = 0x7f040001;
        public static final int push_bottom_out = 0x7f040002;
        public static final int push_right_in = 0x7f040003;
        public static final int push_right_out = 0x7f040004;
        public static final int push_up_inysnows = 0x7f040005;
        public static final int push_up_out_ysnows = 0x7f040006;
        public static final int slide_in_bottom = 0x7f040007;
        public static final int slide_in_halfbottom = 0x7f040008;
        public static final int slide_in_left = 0x7f040009;
        public static final int slide_in_right = 0x7f04000a;
        public static final int slide_in_top = 0x7f04000b;
        public static final int slide_out_bottom = 0x7f04000c;
        public static final int slide_out_halfbottom = 0x7f04000d;
        public static final int slide_out_left = 0x7f04000e;
        public static final int slide_out_right = 0x7f04000f;
        public static final int slide_out_top = 0x7f040010;
        public static final int zoomin = 0x7f040011;
        public static final int zoomout = 0x7f040012;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent = 0x7f070008;
        public static final int colorPrimary = 0x7f070003;
        public static final int colorPrimaryDark = 0x7f070004;
        public static final int deal_list_divider = 0x7f07000d;
        public static final int filter_text_color = 0x7f070000;
        public static final int gray = 0x7f07000b;
        public static final int navigationBarColor = 0x7f070007;
        public static final int pink_list_item_bkg = 0x7f07000e;
        public static final int service_btn = 0x7f07000a;
        public static final int spec_select_text_color = 0x7f070002;
        public static final int spec_text_color = 0x7f070001;
        public static final int textColorPrimary = 0x7f070005;
        public static final int text_font_black = 0x7f070009;
        public static final int transparent = 0x7f07000f;
        public static final int white = 0x7f07000c;
        public static final int white_high = 0x7f070010;
        public static final int windowBackground = 0x7f070006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
        public static final int home_location_textsize = 0x7f080002;
    }
    public static final class drawable {
        public static final int about_icon = 0x7f020000;
        public static final int about_icon1 = 0x7f020001;
        public static final int arrow_right = 0x7f020002;
        public static final int arrow_right_white = 0x7f020003;
        public static final int bdp_update_bg_dialog_btn = 0x7f020004;
        public static final int bdp_update_bg_dialog_content = 0x7f020005;
        public static final int bdp_update_bg_dialog_title = 0x7f020006;
        public static final int bdp_update_logo = 0x7f020007;
        public static final int bdp_update_progress_download = 0x7f020008;
        public static final int black_white_text_color_selector = 0x7f020009;
        public static final int body_cont = 0x7f02000a;
        public static final int body_cont_bg = 0x7f02000b;
        public static final int body_cont_bg_red = 0x7f02000c;
        public static final int body_cont_small_bg = 0x7f02000d;
        public static final int city_locate_success = 0x7f02000e;
        public static final int city_switch_pressed = 0x7f02000f;
        public static final int cityhot_edittext_bg = 0x7f020010;
        public static final int color_a = 0x7f020032;
        public static final int color_b = 0x7f020031;
        public static final int custom_progress_dialog_animation = 0x7f020011;
        public static final int detail_menu = 0x7f020012;
        public static final int dialog_bg = 0x7f020013;
        public static final int ep_letter_list_bg = 0x7f020014;
        public static final int ep_request_dialog_negative_bg_normal = 0x7f020015;
        public static final int filter_bg = 0x7f020016;
        public static final int filter_blue_btn = 0x7f020017;
        public static final int filter_show = 0x7f020018;
        public static final int global_btn_grey_selector = 0x7f020019;
        public static final int greenprogress = 0x7f02001a;
        public static final int ic_launcher = 0x7f02001b;
        public static final int item_grid_header_arrow_icon = 0x7f02001c;
        public static final int item_info_buy_kinds_active_icon = 0x7f02001d;
        public static final int item_info_buy_kinds_btn_active_bg = 0x7f02001e;
        public static final int item_info_buy_kinds_btn_bg_grey = 0x7f02001f;
        public static final int laucher = 0x7f020020;
        public static final int list_item_bkg = 0x7f020021;
        public static final int ll_loading_outside = 0x7f020022;
        public static final int refresh = 0x7f020023;
        public static final int textbg_select = 0x7f020024;
        public static final int transparent_bg = 0x7f020025;
        public static final int version_new = 0x7f020026;
        public static final int wb_btn_off_normal = 0x7f020027;
        public static final int wb_city_search_bg = 0x7f020028;
        public static final int wb_dialog_loading_frame1 = 0x7f020029;
        public static final int wb_dialog_loading_frame2 = 0x7f02002a;
        public static final int wb_switch_city = 0x7f02002b;
        public static final int wb_switch_city_disable = 0x7f02002c;
        public static final int wb_switch_city_normal = 0x7f02002d;
        public static final int wb_switch_city_pressed = 0x7f02002e;
        public static final int white_normal = 0x7f02002f;
        public static final int white_pressed = 0x7f020030;
    }
    public static final class id {
        public static final int LinearLayout1 = 0x7f0a000c;
        public static final int about_arrow = 0x7f0a000a;
        public static final int about_icon = 0x7f0a0001;
        public static final int about_version = 0x7f0a0007;
        public static final int about_version_image = 0x7f0a0009;
        public static final int activityImg = 0x7f0a000d;
        public static final int advance_search_done = 0x7f0a002b;
        public static final int animation = 0x7f0a003d;
        public static final int brand_title_layout = 0x7f0a0023;
        public static final int brand_value = 0x7f0a0024;
        public static final int btn_action_1 = 0x7f0a001c;
        public static final int category_parent_layout = 0x7f0a0025;
        public static final int category_title_layout = 0x7f0a0026;
        public static final int category_value = 0x7f0a0027;
        public static final int check_version = 0x7f0a0008;
        public static final int contactus = 0x7f0a000b;
        public static final int dialog_message = 0x7f0a002f;
        public static final int dialog_title = 0x7f0a002e;
        public static final int home_location_text = 0x7f0a0035;
        public static final int home_location_text_flag = 0x7f0a0036;
        public static final int home_location_text_layout = 0x7f0a0034;
        public static final int lblListItem = 0x7f0a002c;
        public static final int lin_other_btns = 0x7f0a001d;
        public static final int line = 0x7f0a0032;
        public static final int msg_arrow = 0x7f0a0006;
        public static final int msg_list = 0x7f0a0004;
        public static final int msgtxt = 0x7f0a0005;
        public static final int no = 0x7f0a0033;
        public static final int parent_price_layout = 0x7f0a0028;
        public static final int pass = 0x7f0a000e;
        public static final int pay_web = 0x7f0a000f;
        public static final int price_title_layout = 0x7f0a0029;
        public static final int price_value = 0x7f0a002a;
        public static final int progressBar1 = 0x7f0a003c;
        public static final int search_scroll = 0x7f0a0022;
        public static final int selectImg = 0x7f0a002d;
        public static final int specificatin_layou_selected = 0x7f0a0010;
        public static final int specification_layout_one = 0x7f0a0013;
        public static final int specification_layout_two = 0x7f0a0016;
        public static final int specification_value_img = 0x7f0a0012;
        public static final int specification_value_img_one = 0x7f0a0015;
        public static final int specification_value_img_two = 0x7f0a0018;
        public static final int specification_value_text = 0x7f0a0011;
        public static final int specification_value_text_one = 0x7f0a0014;
        public static final int specification_value_text_two = 0x7f0a0017;
        public static final int title_bar = 0x7f0a0000;
        public static final int top_refresh = 0x7f0a0039;
        public static final int top_right_button = 0x7f0a003a;
        public static final int top_right_text = 0x7f0a003b;
        public static final int top_view_back = 0x7f0a0020;
        public static final int top_view_menu = 0x7f0a0038;
        public static final int top_view_menu_layout = 0x7f0a0037;
        public static final int top_view_text = 0x7f0a0021;
        public static final int txt_action_2 = 0x7f0a001e;
        public static final int txt_action_3 = 0x7f0a001f;
        public static final int txt_main_tip = 0x7f0a001a;
        public static final int txt_minor_tip = 0x7f0a001b;
        public static final int txt_name = 0x7f0a0002;
        public static final int txt_title = 0x7f0a0019;
        public static final int txt_version = 0x7f0a0003;
        public static final int update_cancel = 0x7f0a0030;
        public static final int yes = 0x7f0a0031;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int activity = 0x7f030001;
        public static final int activity_main = 0x7f030002;
        public static final int advance_search_cell_value = 0x7f030003;
        public static final int bdp_update_activity_confirm_dialog = 0x7f030004;
        public static final int citytop = 0x7f030005;
        public static final int d2_filter = 0x7f030006;
        public static final int d2_list_item = 0x7f030007;
        public static final int dialog_layout = 0x7f030008;
        public static final int laucher = 0x7f030009;
        public static final int sub_html = 0x7f03000a;
        public static final int top_view = 0x7f03000b;
        public static final int view_custom_progress_dialog = 0x7f03000c;
    }
    public static final class menu {
        public static final int main = 0x7f090000;
    }
    public static final class string {
        public static final int action_settings = 0x7f050015;
        public static final int app_name = 0x7f050013;
        public static final int bdp_update_action_download = 0x7f050007;
        public static final int bdp_update_action_install = 0x7f050008;
        public static final int bdp_update_as_action_cancel = 0x7f050012;
        public static final int bdp_update_as_action_install = 0x7f050011;
        public static final int bdp_update_as_download_complete = 0x7f05000f;
        public static final int bdp_update_as_install_tip = 0x7f050010;
        public static final int bdp_update_as_notify_tip = 0x7f05000e;
        public static final int bdp_update_as_notify_title = 0x7f05000d;
        public static final int bdp_update_download_complete = 0x7f05000c;
        public static final int bdp_update_download_main_tip = 0x7f050004;
        public static final int bdp_update_ignore = 0x7f05000a;
        public static final int bdp_update_install_main_tip = 0x7f050005;
        public static final int bdp_update_minor_tip = 0x7f050006;
        public static final int bdp_update_new_download = 0x7f05000b;
        public static final int bdp_update_not_now = 0x7f050009;
        public static final int bdp_update_request_net_error = 0x7f050000;
        public static final int bdp_update_title_as = 0x7f050003;
        public static final int bdp_update_title_download = 0x7f050001;
        public static final int bdp_update_title_install = 0x7f050002;
        public static final int call_or_not = 0x7f05001b;
        public static final int check_update = 0x7f050018;
        public static final int current_version = 0x7f050019;
        public static final int dialog_cancel = 0x7f050021;
        public static final int dialog_ensure = 0x7f05001f;
        public static final int dialog_message = 0x7f05001e;
        public static final int dialog_title = 0x7f05001d;
        public static final int empty_string = 0x7f050020;
        public static final int exit = 0x7f05001c;
        public static final int hello_world = 0x7f050014;
        public static final int setting = 0x7f05001a;
        public static final int subtitle_firstpage = 0x7f050017;
        public static final int topview_message = 0x7f050016;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f060003;
        public static final int AppTheme = 0x7f060004;
        public static final int ProgressBar_Horizontal = 0x7f060005;
        public static final int bdp_update_dialog_style = 0x7f060000;
        public static final int bdp_update_dialog_style_fullscreen = 0x7f060001;
        public static final int bdp_update_progress_download = 0x7f060002;
        public static final int dialog = 0x7f060007;
        public static final int dialogDim = 0x7f060006;
    }
}
