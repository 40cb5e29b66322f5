package com.braredor.common;

/**
 * The common module's ButterKnife id constants (the copy of R's ids that the ButterKnife build
 * plugin generates for a library module). Only the annotations read these values; the
 * hand-kept *_ViewBinding classes look each view up by its real R.id. The four values that the
 * decompiled code inlined (4365, 4488, 4545, 4686) keep their numbers.
 */
public final class R2 {

    public static final class id {
        public static final int camera = 4101;
        public static final int check_box = 4112;
        public static final int ct_share_pdf = 4135;
        public static final int fl_camera_root = 4170;
        public static final int fl_layout = 4172;
        public static final int flash_on_or_close = 4180;
        public static final int iv_back = 4230;
        public static final int iv_close = 4236;
        public static final int iv_image = 4250;
        public static final int iv_img = 4252;
        public static final int pdfView = 4330;
        public static final int qr_result_view = 4350;
        public static final int recyclerView = 4365;
        public static final int recycler_view = 4366;
        public static final int rl_top_container = 4390;
        public static final int sing_img_recycler_view = 4420;
        public static final int sticker_layout = 4440;
        public static final int tablayout = 4488;
        public static final int toolbar = 4545;
        public static final int tv_add_password = 4570;
        public static final int tv_add_sing = 4572;
        public static final int tv_cancel_password = 4590;
        public static final int tv_page_num = 4640;
        public static final int tv_photo_album = 4642;
        public static final int tv_scan_code = 4660;
        public static final int tv_title = 4680;
        public static final int viewPager = 4686;
    }
}
