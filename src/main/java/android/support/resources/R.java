package android.support.resources;

public final class R {
    public static final class drawable {
        public static final int notification_action_background = 0x7f080091;
        public static final int notification_bg = 0x7f080092;
        public static final int notification_bg_low = 0x7f080093;
        public static final int notification_bg_low_normal = 0x7f080094;
        public static final int notification_bg_low_pressed = 0x7f080095;
        public static final int notification_bg_normal = 0x7f080096;
        public static final int notification_bg_normal_pressed = 0x7f080097;
        public static final int notification_icon_background = 0x7f080098;
        public static final int notification_template_icon_bg = 0x7f080099;
        public static final int notification_template_icon_low_bg = 0x7f08009a;
        public static final int notification_tile_bg = 0x7f08009b;
        public static final int notify_panel_notification_icon_bg = 0x7f08009c;
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0600ff;
        public static final int notification_icon_bg_color = 0x7f060100;
        public static final int ripple_material_light = 0x7f060145;
        public static final int secondary_text_default_material_light = 0x7f060149;
    }

    public static final class id {
        public static final int action_container = 0x7f090019;
        public static final int action_divider = 0x7f09001b;
        public static final int action_image = 0x7f09001c;
        public static final int action_text = 0x7f090022;
        public static final int actions = 0x7f090023;

        public static final int chronometer = 0x7f09004e;
        public static final int icon = 0x7f09008b;
        public static final int icon_group = 0x7f09008d;

        public static final int line1 = 0x7f0900a3;
        public static final int line3 = 0x7f0900a4;

        public static final int notification_background = 0x7f0900bd;
        public static final int notification_main_column = 0x7f0900be;
        public static final int notification_main_column_container = 0x7f0900bf;

        public static final int right_icon = 0x7f0900d7;
        public static final int right_side = 0x7f0900d8;

        public static final int tag_transition_group = 0x7f09010c;
        public static final int text = 0x7f09010d;
        public static final int text2 = 0x7f09010e;
        public static final int time = 0x7f090117;
        public static final int title = 0x7f090119;

        public static final int async = 0x7f090035;
        public static final int blocking = 0x7f090041;
        public static final int forever = 0x7f090080;
        public static final int info = 0x7f090090;
        public static final int italic = 0x7f090095;
        public static final int normal = 0x7f0900bc;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f07005e;
        public static final int compat_button_inset_vertical_material = 0x7f07005f;
        public static final int compat_button_padding_horizontal_material = 0x7f070060;
        public static final int compat_button_padding_vertical_material = 0x7f070061;
        public static final int compat_control_corner_material = 0x7f070062;
        public static final int notification_action_icon_size = 0x7f0700aa;
        public static final int notification_action_text_size = 0x7f0700ab;
        public static final int notification_big_circle_margin = 0x7f0700ac;
        public static final int notification_content_margin_start = 0x7f0700ad;
        public static final int notification_large_icon_height = 0x7f0700ae;
        public static final int notification_large_icon_width = 0x7f0700af;
        public static final int notification_main_column_padding_top = 0x7f0700b0;
        public static final int notification_media_narrow_margin = 0x7f0700b1;
        public static final int notification_right_icon_size = 0x7f0700b2;
        public static final int notification_right_side_padding_top = 0x7f0700b3;
        public static final int notification_small_icon_background_padding = 0x7f0700b4;
        public static final int notification_small_icon_size_as_large = 0x7f0700b5;
        public static final int notification_subtext_size = 0x7f0700b6;
        public static final int notification_top_pad = 0x7f0700b7;
        public static final int notification_top_pad_large_text = 0x7f0700b8;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f0d0104;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0a0009;
    }

    public static final class layout {
        public static final int notification_action = 0x7f0b0037;
        public static final int notification_action_tombstone = 0x7f0b0038;
        public static final int notification_template_custom_big = 0x7f0b003f;
        public static final int notification_template_icon_group = 0x7f0b0040;
        public static final int notification_template_part_chronometer = 0x7f0b0044;
        public static final int notification_template_part_time = 0x7f0b0045;
    }

    public static final class styleable {
        public static final int[] FontFamily = {
                0x7f0300dc, 0x7f0300dd, 0x7f0300de, 0x7f0300df,
                0x7f0300e0, 0x7f0300e1
        };
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f,
                0x7f0300da, 0x7f0300e2, 0x7f0300e3
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
