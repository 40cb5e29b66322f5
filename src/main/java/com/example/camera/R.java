package com.example.camera;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int adjustViewBounds = 2130968616;
        public static final int aspectRatio = 2130968635;
        public static final int autoFocus = 2130968637;
        public static final int cameraType = 2130968721;
        public static final int facing = 2130968941;
        public static final int flash = 2130968965;

        private attr() {
        }
    }

    public static final class color {
        public static final int camera_levels_line = 2131099709;
        public static final int newwst_photo_bg = 2131100040;

        private color() {
        }
    }

    public static final class drawable {
        public static final int lock_bg_sty = 2131231050;

        private drawable() {
        }
    }

    public static final class id {
        public static final int angleLayout = 2131296341;
        public static final int auto = 2131296367;
        public static final int azimuth = 2131296369;
        public static final int back = 2131296370;
        public static final int backBtn = 2131296371;
        public static final int bg = 2131296380;
        public static final int bottom = 2131296382;
        public static final int camera = 2131296398;
        public static final int cameraLevelsView = 2131296399;
        public static final int cameraVerticalLayout = 2131296400;
        public static final int cameraVerticalView = 2131296401;
        public static final int front = 2131296596;
        public static final int image = 2131296627;
        public static final int imageview = 2131296639;
        public static final int layout = 2131296737;
        public static final int left = 2131296757;
        public static final int levelsView = 2131296759;
        public static final int lockBtn = 2131296815;
        public static final int off = 2131296891;
        public static final int on = 2131296894;
        public static final int redEye = 2131296980;
        public static final int right = 2131296993;
        public static final int ruleLayout = 2131297021;
        public static final int ruleView = 2131297022;
        public static final int scan = 2131297034;
        public static final int sosBtn = 2131297085;
        public static final int surface_view = 2131297111;
        public static final int switchBtn = 2131297114;
        public static final int take = 2131297130;
        public static final int tc_view = 2131297131;
        public static final int texture_view = 2131297158;
        public static final int title = 2131297163;
        public static final int top = 2131297175;
        public static final int torch = 2131297181;
        public static final int x = 2131297408;
        public static final int y = 2131297423;
        public static final int zzLayout = 2131297432;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_angle = 2131492909;
        public static final int activity_compass = 2131492916;
        public static final int activity_levels = 2131492935;
        public static final int activity_torch = 2131492953;
        public static final int camera_zz = 2131492968;
        public static final int popupwindow_newestphoto = 2131493197;
        public static final int surface_view = 2131493211;
        public static final int texture_view = 2131493225;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int compass_bg = 2131558402;
        public static final int compass_jiantou = 2131558403;
        public static final int compass_red = 2131558404;
        public static final int ic_angle_lock = 2131558512;
        public static final int ic_angle_unlock = 2131558513;
        public static final int ic_back_white = 2131558518;
        public static final int ic_camera_lb = 2131558537;
        public static final int ic_camera_levels_image1 = 2131558538;
        public static final int ic_camera_levels_image2 = 2131558539;
        public static final int ic_camera_levels_line_image = 2131558540;
        public static final int ic_camera_levels_line_image2 = 2131558541;
        public static final int ic_camera_lt = 2131558542;
        public static final int ic_camera_rb = 2131558545;
        public static final int ic_camera_rt = 2131558546;
        public static final int ic_newest_photo = 2131558730;
        public static final int ic_qr_go = 2131558794;
        public static final int ic_rule_close = 2131558831;
        public static final int ic_torch_back = 2131558875;
        public static final int levelsview_bg = 2131558939;
        public static final int levelsview_point = 2131558940;
        public static final int selpic_back_black_image = 2131558943;
        public static final int selpic_back_white = 2131558944;
        public static final int sticker_delete = 2131558945;
        public static final int sticker_rotate = 2131558946;
        public static final int torch_off_bg = 2131558947;
        public static final int torch_off_icon = 2131558948;
        public static final int torch_on_icon = 2131558949;
        public static final int torch_oon_bg = 2131558950;
        public static final int torch_sos_off = 2131558951;
        public static final int torch_sos_on = 2131558952;

        private mipmap() {
        }
    }

    public static final class style {
        public static final int Widget_CameraView = 2131755613;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CameraView = {2130968616, 2130968635, 2130968637, 2130968721, 2130968941, 2130968965};
        public static final int CameraView_adjustViewBounds = 0;
        public static final int CameraView_aspectRatio = 1;
        public static final int CameraView_autoFocus = 2;
        public static final int CameraView_cameraType = 3;
        public static final int CameraView_facing = 4;
        public static final int CameraView_flash = 5;

        private styleable() {
        }
    }
}
