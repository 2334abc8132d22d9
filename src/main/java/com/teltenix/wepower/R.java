package com.teltenix.wepower;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorAccent = 2131034158;
        public static int colorPrimary = 2131034159;
        public static int colorPrimaryDark = 2131034160;
        public static int color_2073c1 = 2131034161;
        public static int color_9bc53b = 2131034162;
        public static int color_f3f7ff = 2131034163;
        public static int color_lightGreen = 2131034164;

        private color() {
        }
    }

    public static final class drawable {
        public static int launch_background = 2131165309;
        public static int launch_easycyc = 2131165310;
        public static int launch_ebike = 2131165311;
        public static int launch_fr = 2131165312;
        public static int launch_highwing = 2131165313;
        public static int launch_india = 2131165314;
        public static int launch_karaa = 2131165315;
        public static int launch_racer = 2131165316;
        public static int launch_smart = 2131165317;
        public static int launch_spain = 2131165318;
        public static int launch_swepower = 2131165319;
        public static int launch_tw = 2131165320;
        public static int launch_ultra = 2131165321;
        public static int launch_verttire = 2131165322;
        public static int launch_virvolt = 2131165323;
        public static int launch_wepower = 2131165324;
        public static int launch_zebra = 2131165325;
        public static int launch_zeus = 2131165326;
        public static int launch_zoomy = 2131165327;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int launcher_logo_dsbike = 2131492865;
        public static int launcher_logo_easycyc = 2131492866;
        public static int launcher_logo_ebike = 2131492867;
        public static int launcher_logo_egreen = 2131492868;
        public static int launcher_logo_geroad = 2131492869;
        public static int launcher_logo_highwing = 2131492870;
        public static int launcher_logo_karaa = 2131492871;
        public static int launcher_logo_racer = 2131492872;
        public static int launcher_logo_smart = 2131492873;
        public static int launcher_logo_teebike = 2131492874;
        public static int launcher_logo_ultra = 2131492875;
        public static int launcher_logo_verttire = 2131492876;
        public static int launcher_logo_virvolt = 2131492877;
        public static int launcher_logo_wepower = 2131492878;
        public static int launcher_logo_zebra = 2131492879;
        public static int launcher_logo_zeus = 2131492880;
        public static int launcher_logo_zoomy = 2131492881;
        public static int splash_easycyc_bg = 2131492882;
        public static int splash_easycyc_bottom = 2131492883;
        public static int splash_easycyc_logo = 2131492884;
        public static int splash_ebike_bg = 2131492885;
        public static int splash_ebike_bottom = 2131492886;
        public static int splash_ebike_logo = 2131492887;
        public static int splash_fr_botton = 2131492888;
        public static int splash_fr_logo = 2131492889;
        public static int splash_fr_title = 2131492890;
        public static int splash_highwing_bg = 2131492891;
        public static int splash_highwing_logo = 2131492892;
        public static int splash_india_bottom = 2131492893;
        public static int splash_india_logo = 2131492894;
        public static int splash_karaa_bg = 2131492895;
        public static int splash_karaa_logo = 2131492896;
        public static int splash_karaa_title = 2131492897;
        public static int splash_racer_bg = 2131492898;
        public static int splash_racer_bottom = 2131492899;
        public static int splash_racer_logo = 2131492900;
        public static int splash_smart_bg = 2131492901;
        public static int splash_spain_bg = 2131492902;
        public static int splash_tw_bg = 2131492903;
        public static int splash_tw_bottom = 2131492904;
        public static int splash_tw_logo = 2131492905;
        public static int splash_ultra_bg = 2131492906;
        public static int splash_verttire_bottom = 2131492907;
        public static int splash_verttire_logo = 2131492908;
        public static int splash_verttire_title = 2131492909;
        public static int splash_virvolt_bg = 2131492910;
        public static int splash_virvolt_bottom = 2131492911;
        public static int splash_virvolt_logo = 2131492912;
        public static int splash_wepower_bg = 2131492913;
        public static int splash_wepower_bottom = 2131492914;
        public static int splash_wepower_logo = 2131492915;
        public static int splash_zebra_bg = 2131492916;
        public static int splash_zeus_bg = 2131492917;
        public static int splash_zeus_bottom = 2131492918;
        public static int splash_zeus_logo = 2131492919;
        public static int splash_zoomy_bg = 2131492920;
        public static int splash_zoomy_bottom = 2131492921;
        public static int splash_zoomy_logo = 2131492922;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name_dsbike = 2131558428;
        public static int app_name_easycyc = 2131558429;
        public static int app_name_ebike = 2131558430;
        public static int app_name_egreen = 2131558431;
        public static int app_name_geroad = 2131558432;
        public static int app_name_highwing = 2131558433;
        public static int app_name_karaa = 2131558434;
        public static int app_name_racer = 2131558435;
        public static int app_name_smartwheel = 2131558436;
        public static int app_name_teebike = 2131558437;
        public static int app_name_ultra = 2131558438;
        public static int app_name_verttire = 2131558439;
        public static int app_name_virvolt = 2131558440;
        public static int app_name_wepower = 2131558441;
        public static int app_name_zebra = 2131558442;
        public static int app_name_zeus = 2131558443;
        public static int app_name_zoomy = 2131558444;
        public static int permission_gps_msg = 2131558504;
        public static int permission_location_msg = 2131558505;
        public static int permission_location_msg2 = 2131558506;
        public static int toast_permission_locationFail = 2131558511;
        public static int xml_comm_cancel = 2131558514;
        public static int xml_comm_open = 2131558515;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131623941;
        public static int AppTheme_Base = 2131623942;
        public static int LaunchTheme_easycyc = 2131624100;
        public static int LaunchTheme_ebike = 2131624101;
        public static int LaunchTheme_fr = 2131624102;
        public static int LaunchTheme_highwing = 2131624103;
        public static int LaunchTheme_india = 2131624104;
        public static int LaunchTheme_karaa = 2131624105;
        public static int LaunchTheme_racer = 2131624106;
        public static int LaunchTheme_smart = 2131624107;
        public static int LaunchTheme_spain = 2131624108;
        public static int LaunchTheme_tw = 2131624109;
        public static int LaunchTheme_ultra = 2131624110;
        public static int LaunchTheme_verttire = 2131624111;
        public static int LaunchTheme_virvolt = 2131624112;
        public static int LaunchTheme_wepower = 2131624113;
        public static int LaunchTheme_zebra = 2131624114;
        public static int LaunchTheme_zeus = 2131624115;
        public static int LaunchTheme_zoomy = 2131624116;
        public static int NormalTheme = 2131624117;

        private style() {
        }
    }
}
