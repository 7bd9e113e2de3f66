/*
 * Maps each drawable resource name of package com.brivatix to a fixed int ID, as compile-time
 * constants with no methods and no state beyond the fields. Callers read a field and pass the
 * number to Android resource APIs, which resolve it against the packaged resource table; the class
 * does no lookup itself. Values rise strictly in declaration order, from 2131230729 for
 * abc_ab_share_pack_mtrl_alpha to 2131232229 for tooltip_frame_light, so no two fields share an
 * ID. Gaps in the sequence, such as the jump from 2131230807 to 2131231033, are numbers that no
 * field here holds.
 */
package com.brivatix;

/**
 * Holds the integer IDs of the drawable resources for package com.brivatix, one constant per drawable,
 * each named after its resource. Code passes these to calls such as Resources.getDrawable or
 * setImageResource. An ID with no matching entry in the packaged resource table makes those
 * lookups throw Resources.NotFoundException. Each field is a static final int with a constant
 * initializer, so javac copies the value into every class that reads it. A changed value therefore
 * reaches only the callers that are recompiled along with this class.
 */
public final class R$drawable {

	/**
	 * Lowest ID in the class; from here each field adds exactly 1, through abc_vector_test at
	 * 2131230807, giving 79 consecutive IDs in one unbroken run.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
	public static final int abc_action_bar_item_background_material = 2131230730;
	public static final int abc_btn_borderless_material = 2131230731;
	public static final int abc_btn_check_material = 2131230732;
	public static final int abc_btn_check_material_anim = 2131230733;
	/**
	 * The suffixes 000 and 015 belong to the resource names only: these two IDs, 2131230734 and
	 * 2131230735, differ by 1, not by 15.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
	public static final int abc_btn_colored_material = 2131230736;
	public static final int abc_btn_default_mtrl_shape = 2131230737;
	public static final int abc_btn_radio_material = 2131230738;
	public static final int abc_btn_radio_material_anim = 2131230739;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
	/**
	 * As above, the suffixes 00001 and 00012 do not track the IDs, which are the adjacent values
	 * 2131230742 and 2131230743.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
	public static final int abc_cab_background_internal_bg = 2131230744;
	public static final int abc_cab_background_top_material = 2131230745;
	public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
	public static final int abc_control_background_material = 2131230747;
	public static final int abc_dialog_material_background = 2131230748;
	public static final int abc_edit_text_material = 2131230749;
	public static final int abc_ic_ab_back_material = 2131230750;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
	public static final int abc_ic_clear_material = 2131230752;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
	public static final int abc_ic_go_search_api_material = 2131230754;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
	public static final int abc_ic_menu_overflow_material = 2131230757;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
	public static final int abc_ic_search_api_material = 2131230761;
	public static final int abc_ic_voice_search_api_material = 2131230762;
	public static final int abc_item_background_holo_dark = 2131230763;
	public static final int abc_item_background_holo_light = 2131230764;
	public static final int abc_list_divider_material = 2131230765;
	public static final int abc_list_divider_mtrl_alpha = 2131230766;
	public static final int abc_list_focused_holo = 2131230767;
	public static final int abc_list_longpressed_holo = 2131230768;
	public static final int abc_list_pressed_holo_dark = 2131230769;
	public static final int abc_list_pressed_holo_light = 2131230770;
	/**
	 * All values in the class are distinct compile-time constants, so any of them can appear
	 * together as case labels in one switch statement without a duplicate-label error; this pair,
	 * for example, is 2131230771 and 2131230772.
	 */
	public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
	public static final int abc_list_selector_background_transition_holo_light = 2131230772;
	public static final int abc_list_selector_disabled_holo_dark = 2131230773;
	public static final int abc_list_selector_disabled_holo_light = 2131230774;
	public static final int abc_list_selector_holo_dark = 2131230775;
	public static final int abc_list_selector_holo_light = 2131230776;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
	public static final int abc_popup_background_mtrl_mult = 2131230778;
	public static final int abc_ratingbar_indicator_material = 2131230779;
	public static final int abc_ratingbar_material = 2131230780;
	public static final int abc_ratingbar_small_material = 2131230781;
	/**
	 * Each value fits in a signed int: the largest in the class, 2131232229, is 16,251,418 below
	 * Integer.MAX_VALUE (2147483647), so the literals need no long suffix or cast.
	 */
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
	public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
	public static final int abc_seekbar_thumb_material = 2131230787;
	public static final int abc_seekbar_tick_mark_material = 2131230788;
	public static final int abc_seekbar_track_material = 2131230789;
	public static final int abc_spinner_mtrl_am_alpha = 2131230790;
	public static final int abc_spinner_textfield_background_material = 2131230791;
	public static final int abc_star_black_48dp = 2131230792;
	public static final int abc_star_half_black_48dp = 2131230793;
	public static final int abc_switch_thumb_material = 2131230794;
	public static final int abc_switch_track_mtrl_alpha = 2131230795;
	public static final int abc_tab_indicator_material = 2131230796;
	public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
	public static final int abc_text_cursor_material = 2131230798;
	public static final int abc_text_select_handle_left_mtrl = 2131230799;
	public static final int abc_text_select_handle_middle_mtrl = 2131230800;
	public static final int abc_text_select_handle_right_mtrl = 2131230801;
	public static final int abc_textfield_activated_mtrl_alpha = 2131230802;
	public static final int abc_textfield_default_mtrl_alpha = 2131230803;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;
	public static final int abc_textfield_search_material = 2131230806;
	/**
	 * Ends the first run at 2131230807; the next field jumps to 2131231033, so the 225 numbers in
	 * between have no field in this class.
	 */
	public static final int abc_vector_test = 2131230807;
	/**
	 * avd_hide_password and avd_show_password take the adjacent IDs 2131231033 and 2131231034; the
	 * next group starts 33 higher, at 2131231067.
	 */
	public static final int avd_hide_password = 2131231033;
	public static final int avd_show_password = 2131231034;
	/**
	 * Eight consecutive IDs, 2131231067 through 2131231074, one per field from here to
	 * btn_radio_on_to_off_mtrl_animation.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231067;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231068;
	public static final int btn_checkbox_unchecked_mtrl = 2131231069;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231070;
	public static final int btn_radio_off_mtrl = 2131231071;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231072;
	public static final int btn_radio_on_mtrl = 2131231073;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231074;
	/**
	 * Five consecutive IDs, 2131231366 to 2131231370, after a gap of 291 unused numbers following
	 * 2131231074.
	 */
	public static final int design_fab_background = 2131231366;
	public static final int design_ic_visibility = 2131231367;
	public static final int design_ic_visibility_off = 2131231368;
	public static final int design_password_eye = 2131231369;
	public static final int design_snackbar_background = 2131231370;
	/**
	 * Four consecutive IDs, 2131231383 to 2131231386, twelve numbers above
	 * design_snackbar_background.
	 */
	public static final int en_hance_launchsdk_icon_up = 2131231383;
	public static final int en_hance_launchsdk_logo_large = 2131231384;
	public static final int en_hance_launchsdk_logo_small = 2131231385;
	public static final int en_hance_launchsdk_shape_notification_button = 2131231386;
	/**
	 * ic_keyboard_black_24dp at 2131231548 is followed by ic_mtrl_checked_circle at 2131231552, so
	 * 2131231549 to 2131231551 have no field here.
	 */
	public static final int ic_clock_black_24dp = 2131231547;
	public static final int ic_keyboard_black_24dp = 2131231548;
	public static final int ic_mtrl_checked_circle = 2131231552;
	public static final int ic_mtrl_chip_checked_black = 2131231553;
	public static final int ic_mtrl_chip_checked_circle = 2131231554;
	public static final int ic_mtrl_chip_close_circle = 2131231555;
	/**
	 * Ten consecutive IDs, 2131231680 through 2131231689, cover every field from
	 * material_cursor_drawable to material_ic_menu_arrow_up_black_24dp.
	 */
	public static final int material_cursor_drawable = 2131231680;
	public static final int material_ic_calendar_black_24dp = 2131231681;
	public static final int material_ic_clear_black_24dp = 2131231682;
	public static final int material_ic_edit_black_24dp = 2131231683;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231684;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231685;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231686;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231687;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231688;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231689;
	/**
	 * Six consecutive IDs run from 2131231878 to 2131231883, ending at mtrl_ic_error.
	 */
	public static final int mtrl_dialog_background = 2131231878;
	public static final int mtrl_dropdown_arrow = 2131231879;
	public static final int mtrl_ic_arrow_drop_down = 2131231880;
	public static final int mtrl_ic_arrow_drop_up = 2131231881;
	public static final int mtrl_ic_cancel = 2131231882;
	public static final int mtrl_ic_error = 2131231883;
	/**
	 * The number 2131231884 is skipped between mtrl_ic_error and this field, so increasing order
	 * here does not mean every number in the range has a field.
	 */
	public static final int mtrl_popupmenu_background = 2131231885;
	public static final int mtrl_popupmenu_background_dark = 2131231886;
	public static final int mtrl_tabs_default_indicator = 2131231887;
	/**
	 * A single ID, 2131231891, with gaps of three on both sides before the notification group.
	 */
	public static final int navigation_empty_icon = 2131231891;
	/**
	 * Seven consecutive IDs, 2131231895 to 2131231901, through notification_bg_normal_pressed.
	 */
	public static final int notification_action_background = 2131231895;
	public static final int notification_bg = 2131231896;
	public static final int notification_bg_low = 2131231897;
	public static final int notification_bg_low_normal = 2131231898;
	public static final int notification_bg_low_pressed = 2131231899;
	public static final int notification_bg_normal = 2131231900;
	public static final int notification_bg_normal_pressed = 2131231901;
	/**
	 * Skips 2131231902 before this field and then 2131231904 and 2131231905 before
	 * notification_template_icon_bg at 2131231906.
	 */
	public static final int notification_icon_background = 2131231903;
	public static final int notification_template_icon_bg = 2131231906;
	public static final int notification_template_icon_low_bg = 2131231907;
	public static final int notification_tile_bg = 2131231908;
	/**
	 * 2131231912 is the last ID before a gap of 121 unused numbers that ends at
	 * san_ad_banner_logo.
	 */
	public static final int notify_panel_notification_icon_bg = 2131231912;
	/**
	 * The san_ group opens with scattered IDs: 2131232034 here, then 2131232039 and 2131232041,
	 * skipping four numbers and then one.
	 */
	public static final int san_ad_banner_logo = 2131232034;
	public static final int san_ad_logo = 2131232039;
	public static final int san_banner_bg = 2131232041;
	public static final int san_browser_progress_bar_states = 2131232042;
	/**
	 * From san_browser_progress_bar_states at 2131232042 the IDs run without a break to
	 * san_hybrid_main_tab_host_bg at 2131232059.
	 */
	public static final int san_capsule_button_filled_orange = 2131232043;
	public static final int san_common_actionbar_icon_back_normal = 2131232044;
	public static final int san_common_actionbar_icon_back_pressed = 2131232045;
	public static final int san_common_titlebar_close_normal = 2131232046;
	public static final int san_common_titlebar_close_pressed = 2131232047;
	public static final int san_dialog_button_bg = 2131232048;
	public static final int san_guide_network_dialog_bg = 2131232049;
	/**
	 * Three adjacent IDs per direction: 2131232050 to 2131232052 for the back fields, then
	 * 2131232053 to 2131232055 for the forward fields.
	 */
	public static final int san_hybrid_browser_btn_back = 2131232050;
	public static final int san_hybrid_browser_btn_back_normal = 2131232051;
	public static final int san_hybrid_browser_btn_back_pressed = 2131232052;
	public static final int san_hybrid_browser_btn_forward = 2131232053;
	public static final int san_hybrid_browser_btn_forward_normal = 2131232054;
	public static final int san_hybrid_browser_btn_forward_pressed = 2131232055;
	public static final int san_hybrid_dropdown_list_selector = 2131232056;
	public static final int san_hybrid_dropdown_list_selector_focused = 2131232057;
	public static final int san_hybrid_dropdown_list_selector_pressed = 2131232058;
	public static final int san_hybrid_main_tab_host_bg = 2131232059;
	/**
	 * Resumes at 2131232062 after skipping 2131232060 and 2131232061; from here every field adds 1
	 * up to san_video_icon_play at 2131232094.
	 */
	public static final int san_icon_bg = 2131232062;
	public static final int san_icon_up = 2131232063;
	public static final int san_interstitial_close = 2131232064;
	public static final int san_interstitial_close_bg = 2131232065;
	public static final int san_keep_in_notify_bg = 2131232066;
	public static final int san_keep_in_notify_icon = 2131232067;
	public static final int san_keep_in_notify_open_bg = 2131232068;
	/**
	 * Consecutive values in one run, such as 2131232069 here and 2131232070 next, give no hint of
	 * how the resources relate; only the names group them.
	 */
	public static final int san_mads_webview_back = 2131232069;
	public static final int san_media_view_loading_progress = 2131232070;
	public static final int san_media_view_refresh_bg = 2131232071;
	public static final int san_media_view_seek_progress = 2131232072;
	public static final int san_media_view_sound_off = 2131232073;
	public static final int san_media_view_sound_on = 2131232074;
	public static final int san_media_view_sound_selector = 2131232075;
	public static final int san_pop_menu_background = 2131232076;
	public static final int san_progress_bar_bg = 2131232077;
	/**
	 * 2131232078; the v20 at the end of the name belongs to the resource name only and takes no
	 * part in the ID.
	 */
	public static final int san_progress_bar_white_circle_v20 = 2131232078;
	public static final int san_request_failed_common = 2131232079;
	public static final int san_request_failed_icon_retry = 2131232080;
	public static final int san_request_failed_wireless = 2131232081;
	public static final int san_reward_card_bg = 2131232082;
	public static final int san_reward_end_icon_bg = 2131232083;
	public static final int san_shape_notification_button = 2131232084;
	public static final int san_titlebar_close_bg = 2131232085;
	public static final int san_titlebar_return_bg = 2131232086;
	/**
	 * Seven consecutive IDs, 2131232087 through 2131232093, cover the san_vast_player_* fields.
	 */
	public static final int san_vast_player_reward_close = 2131232087;
	public static final int san_vast_player_reward_close_bg = 2131232088;
	public static final int san_vast_player_reward_sound_off = 2131232089;
	public static final int san_vast_player_reward_sound_on = 2131232090;
	public static final int san_vast_player_reward_time_bg = 2131232091;
	public static final int san_vast_player_reward_time_bg2 = 2131232092;
	public static final int san_vast_player_sound_selector = 2131232093;
	public static final int san_video_icon_play = 2131232094;
	/**
	 * test_custom_background and test_level_drawable sit at 2131232216 and 2131232217, after 121
	 * unused numbers following 2131232094.
	 */
	public static final int test_custom_background = 2131232216;
	public static final int test_level_drawable = 2131232217;
	/**
	 * The two highest IDs in the class, 2131232228 and 2131232229, eleven above
	 * test_level_drawable.
	 */
	public static final int tooltip_frame_dark = 2131232228;
	public static final int tooltip_frame_light = 2131232229;
}
