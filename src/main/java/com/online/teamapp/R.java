package com.online.teamapp;

public final class R {
    private R() {}

    public static final class color {

        private color() {
        }

        public static int black = 2130903042;
        public static int purple_200 = 2130903062;
        public static int purple_500 = 2130903063;
        public static int purple_700 = 2130903064;
        public static int teal_200 = 2130903065;
        public static int teal_700 = 2130903066;
        public static int white = 2130903069;
    }

    public static final class drawable {
        private drawable() {}

        public static int about = 2131034114;
        public static int address = 2131034115;
        public static int background_image = 2131034119;
        public static int baseline_account_circle_24 = 2131034120;
        public static int baseline_article_24 = 2131034121;
        public static int baseline_chat_24 = 2131034122;
        public static int baseline_delete_24 = 2131034123;
        public static int baseline_done_24 = 2131034124;
        public static int baseline_done_all_24 = 2131034125;
        public static int baseline_help_24 = 2131034126;
        public static int baseline_home_24 = 2131034127;
        public static int baseline_logout_24 = 2131034128;
        public static int baseline_money_on_24 = 2131034129;
        public static int baseline_rule_24 = 2131034130;
        public static int baseline_settings_24 = 2131034131;
        public static int baseline_task_alt_24 = 2131034132;
        public static int baseline_warning_24 = 2131034133;
        public static int chat_data = 2131034134;
        public static int company = 2131034154;
        public static int daily_bonus = 2131034157;
        public static int earning = 2131034158;
        public static int email_verification = 2131034159;
        public static int facebookimage = 2131034160;
        public static int follow_filled = 2131034161;
        public static int follow_outline = 2131034162;
        public static int follow_task = 2131034163;
        public static int followers = 2131034164;
        public static int followerss = 2131034165;
        public static int following = 2131034166;
        public static int gift_icon = 2131034167;
        public static int googleimage = 2131034170;
        public static int guess_number = 2131034171;
        public static int ic_launcher_background = 2131034178;
        public static int ic_launcher_foreground = 2131034179;
        public static int img = 2131034184;
        public static int india = 2131034185;
        public static int internet_connection = 2131034186;
        public static int join1 = 2131034187;
        public static int join2 = 2131034188;
        public static int loginbackground = 2131034189;
        public static int loginbackground1 = 2131034190;
        public static int mlm = 2131034191;
        public static int next_task = 2131034192;
        public static int nodata = 2131034193;
        public static int outline_article_24 = 2131034209;
        public static int outline_chat_24 = 2131034210;
        public static int outline_find_in_page_24 = 2131034211;
        public static int outline_home_24 = 2131034212;
        public static int outline_money_on_24 = 2131034213;
        public static int outline_settings_24 = 2131034214;
        public static int outline_supervised_user_circle_24 = 2131034215;
        public static int pending = 2131034216;
        public static int posts = 2131034217;
        public static int posts_task = 2131034218;
        public static int privacy = 2131034219;
        public static int quiz = 2131034220;
        public static int quiz_icon = 2131034221;
        public static int quotes = 2131034222;
        public static int rank = 2131034223;
        public static int sliding_puzzle = 2131034224;
        public static int social_media = 2131034225;
        public static int spin_icon = 2131034226;
        public static int support = 2131034227;
        public static int team = 2131034228;
        public static int team_app_coin = 2131034229;
        public static int terms = 2131034230;
        public static int tic_tac_toe = 2131034231;
        public static int trophy = 2131034232;
        public static int twitterimage = 2131034233;
        public static int users = 2131034234;
        public static int video_icon = 2131034235;
        public static int whack_a_mole_game = 2131034236;
        public static int youtubeimage = 2131034237;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 2131296256;
        public static int ic_launcher_foreground = 2131296257;
        public static int ic_launcher_round = 2131296258;
    }


    public static final class string {

        private string() {
        }

        public static int app_name = 2131427331;
        public static int gcm_defaultSenderId = 2131427366;
        public static int google_api_key = 2131427367;
        public static int google_app_id = 2131427368;
        public static int google_crash_reporting_api_key = 2131427369;
        public static int google_storage_bucket = 2131427370;
        public static int project_id = 2131427446;
    }

    public static final class style {

        private style() {
        }

        public static int Theme_TeamApp = 2131492887;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131623936;
        public static int data_extraction_rules = 2131623937;
        public static int file_paths = 2131623938;
    }
}
