package com.umeng;

public final class R {
    
	private R() {}
	
	public static final class drawable {
		
		private drawable() {}
		
        public static final int umeng_socialize_back_icon = 0x7f080189;
        public static final int umeng_socialize_btn_bg = 0x7f08018a;
        public static final int umeng_socialize_copy = 0x7f08018b;
        public static final int umeng_socialize_copyurl = 0x7f08018c;
        public static final int umeng_socialize_delete = 0x7f08018d;
        public static final int umeng_socialize_edit_bg = 0x7f08018e;
        public static final int umeng_socialize_menu_default = 0x7f080190;
        public static final int umeng_socialize_more = 0x7f080191;
        public static final int umeng_socialize_share_music = 0x7f080196;
        public static final int umeng_socialize_share_video = 0x7f080198;
        public static final int umeng_socialize_share_web = 0x7f080199;
        
	}
	
	public static final class id {
		
		private id() {}
		
		public static final int progress_bar_parent = 0x7f0902b2;
		public static final int root = 0x7f0902f9;
        public static final int socialize_image_view = 0x7f09033a;
        public static final int socialize_text_view = 0x7f09033b;
        public static final int umeng_back = 0x7f090441;
        public static final int umeng_del = 0x7f090442;
        public static final int umeng_image_edge = 0x7f090443;
        public static final int umeng_share_btn = 0x7f090444;
        public static final int umeng_share_icon = 0x7f090445;
        public static final int umeng_socialize_follow = 0x7f090446;
        public static final int umeng_socialize_follow_check = 0x7f090447;
        public static final int umeng_socialize_share_bottom_area = 0x7f090448;
        public static final int umeng_socialize_share_edittext = 0x7f090449;
        public static final int umeng_socialize_share_titlebar = 0x7f09044a;
        public static final int umeng_socialize_share_word_num = 0x7f09044b;
        public static final int umeng_socialize_titlebar = 0x7f09044c;
        public static final int umeng_title = 0x7f09044d;
        public static final int umeng_web_title = 0x7f09044e;
        public static final int webView = 0x7f090472;
        
	}
	
	public static final class string {
		
		private string() {}
		
	    public static final int app_name = 0x7f0f001d;
	    public static final int umeng_socialize_sharetodouban = 0x7f0f0308;
	    public static final int umeng_socialize_sharetolinkin = 0x7f0f0309;
	    public static final int umeng_socialize_sharetorenren = 0x7f0f030a;
	    public static final int umeng_socialize_sharetosina = 0x7f0f030b;
	    public static final int umeng_socialize_sharetotencent = 0x7f0f030c;
	    public static final int umeng_socialize_sharetotwitter = 0x7f0f030d;
	    
	}
	
	public static final class layout {
		
		private layout() {}
		
	    public static final int socialize_share_menu_item = 0x7f0c0157;
	    public static final int umeng_socialize_oauth_dialog = 0x7f0c016c;
	    public static final int umeng_socialize_share = 0x7f0c016d;
	    
	}
	
	public static final class style {
		
		private style() {}
		
	    public static final int Theme_UMDefault = 0x7f1001e0;
	    public static final int umeng_socialize_popup_dialog = 0x7f1002e9;
	    
	}
}
