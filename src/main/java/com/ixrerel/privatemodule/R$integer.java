/*
 * Holds the int IDs of integer resources. Each field is only a key, so callers pass it to
 * Resources.getInteger to read the stored number. Every value shares the 0x7f0b prefix and is a
 * compile-time constant, so reading classes inline it.
 */
package com.ixrerel.privatemodule;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 0x7f0b0000;

  public static final int abc_config_activityShortDur = 0x7f0b0001;

  public static final int animation_default_duration = 0x7f0b0002;

  public static final int app_bar_elevation_anim_duration = 0x7f0b0003;

  public static final int bottom_sheet_slide_duration = 0x7f0b0004;

  public static final int cancel_button_image_alpha = 0x7f0b0005;

  public static final int config_tooltipAnimTime = 0x7f0b0006;

  public static final int design_snackbar_text_max_lines = 0x7f0b0007;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0b0008;

  public static final int hide_password_duration = 0x7f0b0009;

  public static final int mtrl_btn_anim_delay_ms = 0x7f0b000a;

  public static final int mtrl_btn_anim_duration_ms = 0x7f0b000b;

  public static final int mtrl_chip_anim_duration = 0x7f0b000c;

  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0b000d;

  public static final int show_password_duration = 0x7f0b000e;

  public static final int status_bar_notification_info_maxnum = 0x7f0b000f;

  /**
   * The value steps from 0x7f0b000f to 0x7f0b0011, skipping 0x7f0b0010, so these IDs cannot be
   * walked by incrementing.
   */
  public static final int uikit_config_anim_activity_duration_time = 0x7f0b0011;

  public static final int uikit_config_anim_dialog_duration_time = 0x7f0b0012;

  private R$integer() {
  }
}
