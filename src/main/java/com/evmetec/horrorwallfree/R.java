package com.evmetec.horrorwallfree;

public final class R {

    public static final class attr {
    }

    public static final class dimen {
        public static final int ambilwarna_hsvHeight = 2131099648;
        public static final int ambilwarna_hsvWidth = 2131099649;
        public static final int ambilwarna_hueWidth = 2131099650;
        public static final int ambilwarna_spacer = 2131099651;
    }

    public static final class drawable {
        public static final int ambilwarna_arrow_down = 2130837504;
        public static final int ambilwarna_arrow_right = 2130837505;
        public static final int ambilwarna_cursor = 2130837506;
        public static final int ambilwarna_hue = 2130837507;
        public static final int ambilwarna_target = 2130837508;
        public static final int dirt = 2130837509;
        public static final int dirt_normal = 2130837510;
        public static final int ic_launcher = 2130837511;
        public static final int night_bk = 2130837512;
        public static final int night_dn = 2130837513;
        public static final int night_ft = 2130837514;
        public static final int night_lf = 2130837515;
        public static final int night_rt = 2130837516;
        public static final int night_up = 2130837517;
        public static final int rajawali_tex = 2130837518;
        public static final int skull = 2130837519;
        public static final int skysphere = 2130837520;
        public static final int sphere_normal = 2130837521;
        public static final int sphere_texture = 2130837522;
        public static final int stone = 2130837523;
        public static final int stone2 = 2130837524;
        public static final int thumbnail = 2130837525;
        public static final int tomb = 2130837526;
        public static final int tree = 2130837527;
        public static final int tree2 = 2130837528;
        public static final int wood = 2130837529;
        public static final int wood_normal = 2130837530;
    }

    public static final class id {
        public static final int ambilwarna_cursor = 2131230724;
        public static final int ambilwarna_dialogView = 2131230720;
        public static final int ambilwarna_pref_widget_kotak = 2131230729;
        public static final int ambilwarna_state = 2131230726;
        public static final int ambilwarna_target = 2131230725;
        public static final int ambilwarna_viewContainer = 2131230721;
        public static final int ambilwarna_viewHue = 2131230723;
        public static final int ambilwarna_viewSatBri = 2131230722;
        public static final int ambilwarna_warnaBaru = 2131230728;
        public static final int ambilwarna_warnaLama = 2131230727;
    }

    public static final class layout {
        public static final int ambilwarna_dialog = 2130903040;
        public static final int ambilwarna_pref_widget = 2130903041;
    }

    public static final class raw {
        public static final int bumpmap_material_fragment = 2131034112;
        public static final int bumpmap_phong_material = 2131034113;
        public static final int color_picker_material_fragment = 2131034114;
        public static final int color_picker_material_vertex = 2131034115;
        public static final int cube_map_material_fragment = 2131034116;
        public static final int cube_map_material_vertex = 2131034117;
        public static final int diffuse_material_fragment = 2131034118;
        public static final int diffuse_material_vertex = 2131034119;
        public static final int gouraud_material_fragment = 2131034120;
        public static final int gouraud_material_vertex = 2131034121;
        public static final int masked_material_fragment = 2131034122;
        public static final int masked_material_vertex = 2131034123;
        public static final int particle_material_fragment = 2131034124;
        public static final int particle_material_vertex = 2131034125;
        public static final int phong_material_fragment = 2131034126;
        public static final int phong_material_vertex = 2131034127;
        public static final int scenef21_mtl = 2131034128;
        public static final int scenef21_obj = 2131034129;
        public static final int simple_alpha_material_fragment = 2131034130;
        public static final int simple_material_fragment = 2131034131;
        public static final int simple_material_vertex = 2131034132;
        public static final int skybox_material_fragment = 2131034133;
        public static final int skybox_material_vertex = 2131034134;
        public static final int specular_mask_material_fragment = 2131034135;
        public static final int sphere_material_fragment = 2131034136;
        public static final int sphere_material_vertex = 2131034137;
        public static final int toon_material_fragment = 2131034138;
        public static final int video_material_fragment = 2131034139;
        public static final int video_material_vertex = 2131034140;
    }

    public static final class string {
        public static final int about_sum = 2131165198;
        public static final int about_title = 2131165197;
        public static final int app_name = 2131165184;
        public static final int color1_title = 2131165191;
        public static final int colorbg_title = 2131165192;
        public static final int first_header = 2131165193;
        public static final int lwp_author = 2131165187;
        public static final int lwp_desc = 2131165186;
        public static final int lwp_name = 2131165185;
        public static final int market_sum = 2131165196;
        public static final int market_title = 2131165195;
        public static final int more_header = 2131165194;
        public static final int picker_toast_prefix = 2131165188;
        public static final int picker_toast_suffix = 2131165189;
        public static final int settings_title = 2131165190;
    }

    public static final class xml {
        public static final int settings = 2130968576;
        public static final int wallpaper = 2130968577;
    }
}
