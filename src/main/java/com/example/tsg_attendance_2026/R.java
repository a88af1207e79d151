package com.example.tsg_attendance_2026;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034160;
        public static int colorPrimary = 2131034161;
        public static int colorPrimaryDark = 2131034162;
        public static int cream = 2131034174;
        public static int ic_tsg_logo_background = 2131034223;
        public static int teal_700 = 2131035071;
        public static int white = 2131035074;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099794;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_employee_black_24dp = 2131165352;
        public static int ic_key_black_24dp = 2131165355;
        public static int ic_key_white_24dp = 2131165356;
        public static int ic_launcher_background = 2131165358;
        public static int ic_launcher_foreground = 2131165359;
        public static int ic_lock_open_black_24dp = 2131165360;
        public static int ic_people_white_24dp = 2131165373;
        public static int ic_switch_camera = 2131165375;
        public static int ic_upload_to_server = 2131165376;
        public static int ic_upload_white = 2131165377;
        public static int image_error = 2131165378;
        public static int input_border = 2131165379;
        public static int logotsgclean = 2131165380;
        public static int logotsgkecil = 2131165381;
        public static int photokosong = 2131165466;
        public static int picleft = 2131165467;
        public static int picright = 2131165468;
        public static int themes_1280 = 2131165474;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_settings = 2131230788;
        public static int btGetLoc = 2131230829;
        public static int btn = 2131230830;
        public static int btnATakeNotice = 2131230831;
        public static int btnUploadNotice = 2131230832;
        public static int image = 2131230969;
        public static int imageAlert = 2131230970;
        public static int image_capture_button = 2131230971;
        public static int image_upload_button = 2131230972;
        public static int imgin = 2131230973;
        public static int imglogo = 2131230974;
        public static int imgout = 2131230975;
        public static int jam = 2131230984;
        public static int jamin = 2131230985;
        public static int jamout = 2131230986;
        public static int latTV = 2131230990;
        public static int laypw = 2131230992;
        public static int layun = 2131230993;
        public static int lblcicyle = 2131230994;
        public static int lblhead = 2131230995;
        public static int lblname = 2131230996;
        public static int lblpegawai = 2131230997;
        public static int lblsubarea = 2131230998;
        public static int load2 = 2131231008;
        public static int loading = 2131231009;
        public static int longTV = 2131231011;
        public static int mapview = 2131231014;
        public static int radioCuti = 2131231138;
        public static int radioIzin = 2131231139;
        public static int radioJob = 2131231140;
        public static int radioJob2 = 2131231141;
        public static int radioOnsite = 2131231142;
        public static int radioSakit = 2131231143;
        public static int radioWFH = 2131231144;
        public static int radioWFO = 2131231145;
        public static int textChoice = 2131231240;
        public static int tgl = 2131231255;
        public static int txrematt = 2131231276;
        public static int txtpw = 2131231277;
        public static int txtun = 2131231278;
        public static int vertical_centerline = 2131231285;
        public static int viewFinder = 2131231287;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 2131427356;
        public static int activity_main = 2131427357;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int ic_tsg_logo = 2131623938;
        public static int ic_tsg_logo_foreground = 2131623939;
        public static int ic_tsg_logo_round = 2131623940;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_settings = 2131755037;
        public static int app_name = 2131755039;
        public static int app_version = 2131755040;
        public static int start_capture = 2131755249;
        public static int stop_capture = 2131755252;
        public static int take_photo = 2131755253;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_TSG_Attendance_2026 = 2131820663;
        public static int Theme_TSG_Attendance_2026 = 2131821241;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int network_security_config = 2131951622;

        private xml() {
        }
    }
}
