package com.cytavel.xiaomeixin;

/**
 * Integer resource ids use type byte 0x0a. The integer itself is read from resources at run time.
 */
public final class R$integer
{
    public static final int abc_config_activityDefaultDur = 0x7f0a0001;
    public static final int abc_config_activityShortDur = 0x7f0a0002;
    public static final int bottom_sheet_slide_duration = 0x7f0a0003;
    public static final int cancel_button_image_alpha = 0x7f0a0004;
    public static final int design_snackbar_text_max_lines = 0x7f0a0000;
    public static final int status_bar_notification_info_maxnum = 0x7f0a0005;
}
