/*
 * Maps names to fixed int values and holds nothing else: no methods, no instance state, only
 * static final int fields set from literals. Because each field is a compile-time constant, javac
 * copies its value into every class that reads it, so a changed number only reaches callers once
 * they are recompiled as well. The names fall into prefix groups (abc_, emoji_, notification_ and
 * notify_, tooltip_), and within each group the values rise with the names in string order, with a
 * few numbers skipped. Every name this class shares with SupportDrawableIds carries the same
 * number there, so callers may read those entries from either class.
 */
package com.vanniktech.emoji.drawable;

/**
 * The suppressed inspections flag fields that no code reads and public members that could be less
 * visible. Dropping the annotation only brings those IDE warnings back and changes nothing at run
 * time.
 */
@SuppressWarnings({"unused", "WeakerAccess"}) public final class EmojiDrawableIds {
  // The abc_ group runs from 2131230774 to 2131230860, one number per name in alphabetical order.
  // No two fields in this class share a value, which matters if callers switch on them, since Java
  // rejects a switch with duplicate case constants.
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230774;
  public static final int abc_action_bar_item_background_material = 2131230775;
  public static final int abc_btn_borderless_material = 2131230776;
  public static final int abc_btn_check_material = 2131230777;
  // 2131230778, the number between abc_btn_check_material and this line, is not held by any name
  // here. SupportDrawableIds gives it to abc_btn_check_material_anim, a name this class does not
  // declare.
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230779;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230780;
  public static final int abc_btn_colored_material = 2131230781;
  public static final int abc_btn_default_mtrl_shape = 2131230782;
  public static final int abc_btn_radio_material = 2131230783;
  // 2131230784 is skipped the same way. SupportDrawableIds holds it as
  // abc_btn_radio_material_anim.
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230785;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230786;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230787;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230788;
  public static final int abc_cab_background_internal_bg = 2131230789;
  public static final int abc_cab_background_top_material = 2131230790;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230791;
  public static final int abc_control_background_material = 2131230792;
  public static final int abc_dialog_material_background = 2131230793;
  public static final int abc_edit_text_material = 2131230794;
  public static final int abc_ic_ab_back_material = 2131230795;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230796;
  public static final int abc_ic_clear_material = 2131230797;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230798;
  public static final int abc_ic_go_search_api_material = 2131230799;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230800;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230801;
  public static final int abc_ic_menu_overflow_material = 2131230802;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230803;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230804;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230805;
  public static final int abc_ic_search_api_material = 2131230806;
  public static final int abc_ic_star_black_16dp = 2131230807;
  public static final int abc_ic_star_black_36dp = 2131230808;
  public static final int abc_ic_star_black_48dp = 2131230809;
  public static final int abc_ic_star_half_black_16dp = 2131230810;
  public static final int abc_ic_star_half_black_36dp = 2131230811;
  public static final int abc_ic_star_half_black_48dp = 2131230812;
  public static final int abc_ic_voice_search_api_material = 2131230813;
  public static final int abc_item_background_holo_dark = 2131230814;
  public static final int abc_item_background_holo_light = 2131230815;
  public static final int abc_list_divider_material = 2131230816;
  public static final int abc_list_divider_mtrl_alpha = 2131230817;
  public static final int abc_list_focused_holo = 2131230818;
  public static final int abc_list_longpressed_holo = 2131230819;
  public static final int abc_list_pressed_holo_dark = 2131230820;
  public static final int abc_list_pressed_holo_light = 2131230821;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230822;
  public static final int abc_list_selector_background_transition_holo_light = 2131230823;
  public static final int abc_list_selector_disabled_holo_dark = 2131230824;
  public static final int abc_list_selector_disabled_holo_light = 2131230825;
  public static final int abc_list_selector_holo_dark = 2131230826;
  public static final int abc_list_selector_holo_light = 2131230827;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230828;
  // No name in this class holds 2131230829, the number between abc_menu_hardkey_panel_mtrl_mult
  // and this field. SupportDrawableIds skips the same number.
  public static final int abc_popup_background_mtrl_mult = 2131230830;
  public static final int abc_ratingbar_indicator_material = 2131230831;
  public static final int abc_ratingbar_material = 2131230832;
  public static final int abc_ratingbar_small_material = 2131230833;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230834;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230835;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230836;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230837;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230838;
  public static final int abc_seekbar_thumb_material = 2131230839;
  public static final int abc_seekbar_tick_mark_material = 2131230840;
  public static final int abc_seekbar_track_material = 2131230841;
  public static final int abc_spinner_mtrl_am_alpha = 2131230842;
  public static final int abc_spinner_textfield_background_material = 2131230843;
  public static final int abc_switch_thumb_material = 2131230844;
  public static final int abc_switch_track_mtrl_alpha = 2131230845;
  public static final int abc_tab_indicator_material = 2131230846;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230847;
  public static final int abc_text_cursor_material = 2131230848;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230849;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230850;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230851;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230852;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230853;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230854;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230855;
  public static final int abc_textfield_default_mtrl_alpha = 2131230856;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230857;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230858;
  public static final int abc_textfield_search_material = 2131230859;
  // This is the last abc_ value. The emoji_ group that follows starts at 2131231311, which is 451
  // higher.
  public static final int abc_vector_test = 2131230860;
  // emoji_backspace takes 2131231311. The eight category names then take 2131231312 to 2131231319
  // in alphabetical order, from activities to travelandplaces.
  public static final int emoji_backspace = 2131231311;
  public static final int emoji_ios_category_activities = 2131231312;
  public static final int emoji_ios_category_animalsandnature = 2131231313;
  public static final int emoji_ios_category_flags = 2131231314;
  public static final int emoji_ios_category_foodanddrink = 2131231315;
  public static final int emoji_ios_category_objects = 2131231316;
  public static final int emoji_ios_category_smileysandpeople = 2131231317;
  public static final int emoji_ios_category_symbols = 2131231318;
  public static final int emoji_ios_category_travelandplaces = 2131231319;
  // The sheet values follow the string order of the names, not the numeric order of their
  // suffixes: sheet_0 = 2131231320, sheet_1 = 2131231321, then sheet_10 to sheet_19 = 2131231322
  // to 2131231331, then sheet_2 = 2131231332. Deriving a sheet's value as sheet_0 plus an index
  // therefore gives the wrong field: sheet_0 + 2 = 2131231322, which is sheet_10 and not sheet_2.
  public static final int emoji_ios_sheet_0 = 2131231320;
  public static final int emoji_ios_sheet_1 = 2131231321;
  // sheet_2 comes straight after sheet_19 (2131231331), and sheet_2 minus sheet_1 is 11, not 1.
  // Each single-digit sheet from 2 to 4 sits just after the last two-digit sheet that begins with
  // the previous digit.
  public static final int emoji_ios_sheet_2 = 2131231332;
  // sheet_3 = 2131231343 follows sheet_29 = 2131231342, the same pattern as sheet_2.
  public static final int emoji_ios_sheet_3 = 2131231343;
  public static final int emoji_ios_sheet_4 = 2131231354;
  // sheet_5 = 2131231365 follows sheet_49 = 2131231364. The next number, 2131231366, goes to
  // sheet_50, because "50" sorts after "5" and before "6".
  public static final int emoji_ios_sheet_5 = 2131231365;
  // Because sheet_5 has only one two-digit follower (sheet_50), sheet_6 to sheet_9 take the
  // consecutive numbers 2131231367 to 2131231370.
  public static final int emoji_ios_sheet_6 = 2131231367;
  public static final int emoji_ios_sheet_7 = 2131231368;
  public static final int emoji_ios_sheet_8 = 2131231369;
  public static final int emoji_ios_sheet_9 = 2131231370;
  // sheet_10 to sheet_19 fill the ten numbers between sheet_1 and sheet_2.
  public static final int emoji_ios_sheet_10 = 2131231322;
  public static final int emoji_ios_sheet_11 = 2131231323;
  public static final int emoji_ios_sheet_12 = 2131231324;
  public static final int emoji_ios_sheet_13 = 2131231325;
  public static final int emoji_ios_sheet_14 = 2131231326;
  public static final int emoji_ios_sheet_15 = 2131231327;
  public static final int emoji_ios_sheet_16 = 2131231328;
  public static final int emoji_ios_sheet_17 = 2131231329;
  public static final int emoji_ios_sheet_18 = 2131231330;
  public static final int emoji_ios_sheet_19 = 2131231331;
  // sheet_20 to sheet_29 fill 2131231333 to 2131231342, just after sheet_2.
  public static final int emoji_ios_sheet_20 = 2131231333;
  public static final int emoji_ios_sheet_21 = 2131231334;
  public static final int emoji_ios_sheet_22 = 2131231335;
  public static final int emoji_ios_sheet_23 = 2131231336;
  public static final int emoji_ios_sheet_24 = 2131231337;
  public static final int emoji_ios_sheet_25 = 2131231338;
  public static final int emoji_ios_sheet_26 = 2131231339;
  public static final int emoji_ios_sheet_27 = 2131231340;
  public static final int emoji_ios_sheet_28 = 2131231341;
  public static final int emoji_ios_sheet_29 = 2131231342;
  // sheet_30 to sheet_39 fill 2131231344 to 2131231353, just after sheet_3.
  public static final int emoji_ios_sheet_30 = 2131231344;
  public static final int emoji_ios_sheet_31 = 2131231345;
  public static final int emoji_ios_sheet_32 = 2131231346;
  public static final int emoji_ios_sheet_33 = 2131231347;
  public static final int emoji_ios_sheet_34 = 2131231348;
  public static final int emoji_ios_sheet_35 = 2131231349;
  public static final int emoji_ios_sheet_36 = 2131231350;
  public static final int emoji_ios_sheet_37 = 2131231351;
  public static final int emoji_ios_sheet_38 = 2131231352;
  public static final int emoji_ios_sheet_39 = 2131231353;
  // sheet_40 to sheet_49 fill 2131231355 to 2131231364, just after sheet_4.
  public static final int emoji_ios_sheet_40 = 2131231355;
  public static final int emoji_ios_sheet_41 = 2131231356;
  public static final int emoji_ios_sheet_42 = 2131231357;
  public static final int emoji_ios_sheet_43 = 2131231358;
  public static final int emoji_ios_sheet_44 = 2131231359;
  public static final int emoji_ios_sheet_45 = 2131231360;
  public static final int emoji_ios_sheet_46 = 2131231361;
  public static final int emoji_ios_sheet_47 = 2131231362;
  public static final int emoji_ios_sheet_48 = 2131231363;
  public static final int emoji_ios_sheet_49 = 2131231364;
  // sheet_50 sits one below sheet_6. It is the highest-numbered sheet name but not the highest
  // sheet value, which belongs to sheet_9 (2131231370).
  public static final int emoji_ios_sheet_50 = 2131231366;
  // emoji_recent = 2131231371 follows sheet_9, since "emoji_recent" sorts after every "emoji_ios_"
  // name.
  public static final int emoji_recent = 2131231371;
  // The notification_ and notify_ names take the twelve consecutive numbers 2131232058 to
  // 2131232069 in alphabetical order. SupportDrawableIds has the same twelve names with the same
  // values.
  public static final int notification_action_background = 2131232058;
  public static final int notification_bg = 2131232059;
  public static final int notification_bg_low = 2131232060;
  public static final int notification_bg_low_normal = 2131232061;
  public static final int notification_bg_low_pressed = 2131232062;
  public static final int notification_bg_normal = 2131232063;
  public static final int notification_bg_normal_pressed = 2131232064;
  public static final int notification_icon_background = 2131232065;
  public static final int notification_template_icon_bg = 2131232066;
  public static final int notification_template_icon_low_bg = 2131232067;
  public static final int notification_tile_bg = 2131232068;
  public static final int notify_panel_notification_icon_bg = 2131232069;
  // The two tooltip_ values, 2131232190 and 2131232191, are the highest in this class and match
  // SupportDrawableIds.
  public static final int tooltip_frame_dark = 2131232190;
  public static final int tooltip_frame_light = 2131232191;
}
