package com.elnedor.tellingtime;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int colorAccent = 2131034156;
        public static int colorHeader = 2131034157;
        public static int colorPrimary = 2131034158;
        public static int colorPrimaryDark = 2131034159;
        public static int colorQuizHeader = 2131034160;
        public static int red = 2131034193;
        public static int white = 2131034208;
    }

    public static final class dimen {
        private dimen() {}

        public static int pin_size = 2131099760;
        public static int status_text_size = 2131099761;
    }

    public static final class drawable {
        private drawable() {}

        public static int balloon_blue = 2131165264;
        public static int balloon_green = 2131165265;
        public static int balloon_pink = 2131165266;
        public static int balloon_red = 2131165267;
        public static int balloon_yellow = 2131165268;
        public static int bg_clock = 2131165269;
        public static int bg_clock_roman = 2131165270;
        public static int btn_game = 2131165275;
        public static int btn_next = 2131165276;
        public static int btn_play = 2131165277;
        public static int btn_quiz = 2131165278;
        public static int btn_set_clock = 2131165283;
        public static int btn_settings = 2131165284;
        public static int btn_simple_learn = 2131165285;
        public static int btn_stop_clock = 2131165286;
        public static int button_click = 2131165287;
        public static int c_1 = 2131165288;
        public static int c_2 = 2131165289;
        public static int c_3 = 2131165290;
        public static int c_4 = 2131165291;
        public static int c_5 = 2131165292;
        public static int c_6 = 2131165293;
        public static int clock_new = 2131165294;
        public static int countdown = 2131165295;
        public static int countdown_niddle = 2131165296;
        public static int game_bg = 2131165297;
        public static int game_header = 2131165298;
        public static int home = 2131165299;
        public static int home_bg = 2131165300;
        public static int home_clock = 2131165301;
        public static int home_clock_niddle_big = 2131165302;
        public static int home_clock_niddle_small = 2131165303;
        public static int hour = 2131165304;
        public static int ic_launcher_background = 2131165311;
        public static int ic_launcher_foreground = 2131165312;
        public static int icon = 2131165313;
        public static int learn_time_header = 2131165314;
        public static int main_bg = 2131165315;
        public static int meet_us_on_facebook = 2131165316;
        public static int meet_us_on_fb = 2131165317;
        public static int minute = 2131165318;
        public static int more_apps = 2131165319;
        public static int new_hour_set = 2131165320;
        public static int new_minute_set = 2131165321;
        public static int new_niddle = 2131165322;
        public static int new_simple_niddle_minute = 2131165323;
        public static int option_bg_press = 2131165337;
        public static int option_btn_click = 2131165338;
        public static int play_again = 2131165339;
        public static int poping_ballon = 2131165340;
        public static int poping_ballon_play_again = 2131165341;
        public static int popup_bg = 2131165342;
        public static int quiz_bg = 2131165343;
        public static int quiz_clock = 2131165344;
        public static int quiz_clock_shadow = 2131165345;
        public static int quiz_header = 2131165346;
        public static int quiz_niddle_big = 2131165347;
        public static int quiz_niddle_small = 2131165348;
        public static int quiz_option_bg = 2131165349;
        public static int rate_us = 2131165350;
        public static int second_niddle = 2131165351;
        public static int set_bg = 2131165352;
        public static int set_clock_bg = 2131165353;
        public static int set_clock_header = 2131165354;
        public static int set_clock_niddle_big = 2131165355;
        public static int set_clock_niddle_small = 2131165356;
        public static int set_hour_niddle = 2131165357;
        public static int set_minute_niddle = 2131165358;
        public static int share_now = 2131165359;
        public static int simple_niddle_hour = 2131165360;
        public static int simple_niddle_minute = 2131165361;
        public static int simple_time_bg = 2131165362;
        public static int splash_screen = 2131165363;
        public static int stop_button_press = 2131165364;
        public static int stop_clock_bg = 2131165365;
        public static int stop_clock_button = 2131165366;
        public static int stop_clock_niddle_bigl = 2131165367;
        public static int stop_clock_niddle_small = 2131165368;
        public static int stop_header = 2131165369;
        public static int swap_number = 2131165370;
        public static int swap_roman = 2131165371;
    }

    public static final class id {
        private id() {}

        public static int aaa = 2131230730;
        public static int activity_home = 2131230788;
        public static int activity_main = 2131230789;
        public static int activity_quiz = 2131230790;
        public static int activity_simple_learn = 2131230791;
        public static int activity_spalash = 2131230792;
        public static int btn_stop_clock = 2131230821;
        public static int go_button = 2131230879;
        public static int ib_more_app = 2131230892;
        public static int ib_on_facebook = 2131230893;
        public static int ib_rate_us = 2131230894;
        public static int ib_share_now = 2131230895;
        public static int iv_countdown = 2131230907;
        public static int iv_game = 2131230908;
        public static int iv_home = 2131230909;
        public static int iv_hour_niddle = 2131230910;
        public static int iv_hours = 2131230911;
        public static int iv_main_watch = 2131230912;
        public static int iv_minute = 2131230913;
        public static int iv_minute_niddle = 2131230914;
        public static int iv_play = 2131230915;
        public static int iv_quiz = 2131230916;
        public static int iv_quiz_activity = 2131230917;
        public static int iv_quiz_home = 2131230918;
        public static int iv_quiz_hour = 2131230919;
        public static int iv_quiz_minute = 2131230920;
        public static int iv_second = 2131230921;
        public static int iv_set_clock = 2131230922;
        public static int iv_set_clock_home = 2131230923;
        public static int iv_set_hour = 2131230924;
        public static int iv_set_minute = 2131230925;
        public static int iv_setting = 2131230926;
        public static int iv_simple_learn = 2131230927;
        public static int iv_simple_learn_home = 2131230928;
        public static int iv_stop_clock = 2131230929;
        public static int iv_stop_clock_home = 2131230930;
        public static int iv_swap_watch = 2131230931;
        public static int level_display = 2131230937;
        public static int ll_hours = 2131230943;
        public static int ll_minutes = 2131230944;
        public static int pushpin1 = 2131230976;
        public static int pushpin2 = 2131230977;
        public static int pushpin3 = 2131230978;
        public static int pushpin4 = 2131230979;
        public static int pushpin5 = 2131230980;
        public static int rl_game = 2131230989;
        public static int rl_header = 2131230990;
        public static int rl_quiz_header = 2131230991;
        public static int rl_set_clock = 2131230992;
        public static int rl_set_clock_header = 2131230993;
        public static int rl_setting = 2131230994;
        public static int rl_simple_learn = 2131230995;
        public static int rl_simple_learn_header = 2131230996;
        public static int rl_stop_clock = 2131230997;
        public static int rl_stop_clock_header = 2131230998;
        public static int score_display = 2131231000;
        public static int score_label = 2131231001;
        public static int status_display = 2131231043;
        public static int tv_high_score = 2131231076;
        public static int tv_hour1 = 2131231077;
        public static int tv_hour2 = 2131231078;
        public static int tv_minute1 = 2131231079;
        public static int tv_minute2 = 2131231080;
        public static int tv_next = 2131231081;
        public static int tv_option1 = 2131231082;
        public static int tv_option2 = 2131231083;
        public static int tv_option3 = 2131231084;
    }

    public static final class layout {
        private layout() {}

        public static int activity_game = 2131427356;
        public static int activity_game1 = 2131427357;
        public static int activity_home = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_quiz = 2131427360;
        public static int activity_set_clock = 2131427361;
        public static int activity_simple_learn = 2131427362;
        public static int activity_spalash = 2131427363;
        public static int activity_stop_clock = 2131427364;
        public static int activity_test = 2131427365;
        public static int dialog_setting = 2131427367;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;
    }

    public static final class raw {
        private raw() {}

        public static int clock_ticking = 2131558400;
        public static int good_job = 2131558401;
        public static int hint = 2131558402;
        public static int right_click = 2131558403;
        public static int time_bg = 2131558404;
        public static int wrong_click = 2131558405;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131623964;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131689477;
    }
}
