package com.obdarel.launcher;

public final class R {
    public static final class attr {
        public static final int direction=0x7f010000;
        public static final int defaultScreen=0x7f010001;
        public static final int cellWidth=0x7f010002;
        public static final int cellHeight=0x7f010003;
        public static final int longAxisStartPadding=0x7f010004;
        public static final int longAxisEndPadding=0x7f010005;
        public static final int shortAxisStartPadding=0x7f010006;
        public static final int shortAxisEndPadding=0x7f010007;
        public static final int shortAxisCells=0x7f010008;
        public static final int longAxisCells=0x7f010009;
        public static final int type=0x7f01000a;
        public static final int className=0x7f01000b;
        public static final int packageName=0x7f01000c;
        public static final int screen=0x7f01000d;
        public static final int x=0x7f01000e;
        public static final int y=0x7f01000f;
        public static final int spanX=0x7f010010;
        public static final int spanY=0x7f010011;
        public static final int icon=0x7f010012;
        public static final int title=0x7f010013;
        public static final int uri=0x7f010014;
        public static final int categoryId=0x7f010015;
        public static final int apClassName=0x7f010016;
        public static final int apPackageName=0x7f010017;
        public static final int ignoreZone=0x7f010018;
    }
    public static final class styleable {
        /** Attributes that can be used with a DeleteZone.
         */
        public static final int[] DeleteZone = {
            0x7f010000
        };
        /**
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #HandleView_direction com.obdarel.launcher:direction}</code></td><td></td></tr>
          </table>
          @see #HandleView_direction
         */
        public static final int[] HandleView = {
            0x7f010000
        };
        /**
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #Workspace_defaultScreen com.obdarel.launcher:defaultScreen}</code></td><td></td></tr>
          </table>
          @see #Workspace_defaultScreen
         */
        public static final int[] Workspace = {
            0x7f010001
        };
        /**
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #CellLayout_cellWidth com.obdarel.launcher:cellWidth}</code></td><td></td></tr>
          <tr><td><code>{@link #CellLayout_cellHeight com.obdarel.launcher:cellHeight}</code></td><td></td></tr>
          <tr><td><code>{@link #CellLayout_longAxisStartPadding com.obdarel.launcher:longAxisStartPadding}</code></td><td></td></tr>
          <tr><td><code>{@link #CellLayout_longAxisEndPadding com.obdarel.launcher:longAxisEndPadding}</code></td><td></td></tr>
          <tr><td><code>{@link #CellLayout_shortAxisStartPadding com.obdarel.launcher:shortAxisStartPadding}</code></td><td></td></tr>
          <tr><td><code>{@link #CellLayout_shortAxisEndPadding com.obdarel.launcher:shortAxisEndPadding}</code></td><td></td></tr>
          <tr><td><code>{@link #CellLayout_shortAxisCells com.obdarel.launcher:shortAxisCells}</code></td><td></td></tr>
          <tr><td><code>{@link #CellLayout_longAxisCells com.obdarel.launcher:longAxisCells}</code></td><td></td></tr>
          </table>
          @see #CellLayout_cellWidth
          @see #CellLayout_cellHeight
          @see #CellLayout_longAxisCells
          @see #CellLayout_longAxisEndPadding
          @see #CellLayout_longAxisStartPadding
          @see #CellLayout_shortAxisCells
          @see #CellLayout_shortAxisEndPadding
          @see #CellLayout_shortAxisStartPadding
         */
        public static final int[] CellLayout = {
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009
        };
        /**
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #Favorite_type com.obdarel.launcher:type}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_className com.obdarel.launcher:className}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_packageName com.obdarel.launcher:packageName}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_screen com.obdarel.launcher:screen}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_x com.obdarel.launcher:x}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_y com.obdarel.launcher:y}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_spanX com.obdarel.launcher:spanX}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_spanY com.obdarel.launcher:spanY}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_icon com.obdarel.launcher:icon}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_title com.obdarel.launcher:title}</code></td><td></td></tr>
          <tr><td><code>{@link #Favorite_uri com.obdarel.launcher:uri}</code></td><td></td></tr>
          </table>
          @see #Favorite_className
          @see #Favorite_icon
          @see #Favorite_packageName
          @see #Favorite_screen
          @see #Favorite_spanX
          @see #Favorite_spanY
          @see #Favorite_title
          @see #Favorite_type
          @see #Favorite_uri
          @see #Favorite_x
          @see #Favorite_y
         */
        public static final int[] Favorite = {
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013, 0x7f010014
        };
        /** 
            Category item default attributes.
         */
        public static final int[] AppCategory = {
            0x7f010015, 0x7f010016, 0x7f010017
        };
        /** 
         * These are used with the ClippedImageView class.
         */
        public static final int[] ClippedImageView = {
            0x7f010018
        };
        /**
          <p>This symbol is the offset where the {@link com.obdarel.launcher.R.attr#direction}
          attribute's value can be found in the {@link #HandleView} array.
         */
        public static final int HandleView_direction = 0;
        public static final int Workspace_defaultScreen = 0;
        public static final int CellLayout_cellWidth = 0;
        public static final int CellLayout_cellHeight = 1;
        public static final int CellLayout_longAxisStartPadding = 2;
        public static final int CellLayout_longAxisEndPadding = 3;
        public static final int CellLayout_shortAxisStartPadding = 4;
        public static final int CellLayout_shortAxisEndPadding = 5;
        public static final int CellLayout_shortAxisCells = 6;
        public static final int CellLayout_longAxisCells = 7;
        public static final int Favorite_type = 0;
        public static final int Favorite_className = 1;
        public static final int Favorite_packageName = 2;
        public static final int Favorite_screen = 3;
        public static final int Favorite_x = 4;
        public static final int Favorite_y = 5;
        public static final int Favorite_spanX = 6;
        public static final int Favorite_spanY = 7;
        public static final int Favorite_icon = 8;
        public static final int Favorite_title = 9;
        public static final int Favorite_uri = 10;
        public static final int AppCategory_categoryId = 0;
        public static final int AppCategory_apClassName = 1;
        public static final int AppCategory_apPackageName = 2;
        public static final int ClippedImageView_ignoreZone = 0;
    };
    
    public static final class xml {
    	public static final int default_workspace = 0x7f050000;
    	public static final int jrd_application_category = 0x7f050001;
    	public static final int jrd_default_workspace = 0x7f050002;
    	public static final int jrd_display_setting = 0x7f050003;
    };
    
    public static final class style {
    	public static final int SearchButton = 0x7f0e0005;
        public static final int Theme = 0x7f0e0000;
        public static final int AnimationPreview = 0x7f0e0001;
        public static final int WorkspaceIcon = 0x7f0e0002;
        public static final int WorkspaceIcon_Portrait = 0x7f0e0003;
        public static final int WorkspaceIcon_Landscape = 0x7f0e0004;
        public static final int HotseatButton = 0x7f0e0006;
        public static final int HotseatButton_Left = 0x7f0e0007;
        public static final int HotseatButton_Right = 0x7f0e0008;
    };
    
	public static final class string {	
		public static final int reserved1_category_name=0x7f0d0000;
		public static final int reserved2_category_name=0x7f0d0001;
		public static final int downloaded_category_name=0x7f0d0002;
    
		public static final int communication_category_name=0x7f0d0003;
    	public static final int multiMedia_category_name=0x7f0d0004;
    	public static final int tools_category_name=0x7f0d0005;
    	public static final int games_category_name=0x7f0d0006;
    
    	public static final int sharedUserId = 0x7f0d0007;
    	public static final int process = 0x7f0d0008;
    	public static final int application_name = 0x7f0d0009;
    	public static final int uid_name = 0x7f0d000a;
    	public static final int folder_name = 0x7f0d000b;
    	public static final int chooser_wallpaper = 0x7f0d000c;
    	public static final int pick_wallpaper = 0x7f0d000e;
    	public static final int wallpaper_instructions = 0x7f0d000d;
    	public static final int activity_not_found = 0x7f0d000f;
    	public static final int configure_wallpaper = 0x7f0d0010;
    	public static final int rename_folder_label = 0x7f0d0011;
    	public static final int rename_folder_title = 0x7f0d0012;
    	public static final int rename_action = 0x7f0d0013;
    	public static final int cancel_action = 0x7f0d0014;
    	public static final int menu_item_add_item = 0x7f0d0015;
    	public static final int group_applications = 0x7f0d0016;
    	public static final int group_shortcuts = 0x7f0d0017;
    	public static final int group_folder = 0x7f0d0018;
    	public static final int group_live_folders = 0x7f0d0019;
    	public static final int group_widgets = 0x7f0d001a;
    	public static final int group_wallpapers = 0x7f0d001b;
    	public static final int add_folder = 0x7f0d001c;
    	public static final int add_clock = 0x7f0d001d;
    	public static final int add_photo_frame = 0x7f0d001e;
    	public static final int out_of_space = 0x7f0d001f;
    	public static final int shortcut_installed = 0x7f0d0020;
    	public static final int shortcut_uninstalled = 0x7f0d0021;
    	public static final int shortcut_duplicate = 0x7f0d0022;
    	public static final int title_select_shortcut = 0x7f0d0023;
    	public static final int title_select_live_folder = 0x7f0d0024;
    	public static final int all_apps_button_label = 0x7f0d0025;
    	public static final int all_apps_home_button_label = 0x7f0d0026;
    	public static final int menu_wallpaper = 0x7f0d0028;
		public static final int menu_add = 0x7f0d0027;
		public static final int menu_search = 0x7f0d0029;
		public static final int menu_notifications = 0x7f0d002a;
		public static final int menu_gestures = 0x7f0d002b;
		public static final int menu_settings = 0x7f0d002c;
		public static final int permlab_install_shortcut = 0x7f0d002d;
		public static final int permdesc_install_shortcut = 0x7f0d002e;
		public static final int permlab_uninstall_shortcut = 0x7f0d002f;
		public static final int permdesc_uninstall_shortcut = 0x7f0d0030;
		public static final int permlab_read_settings = 0x7f0d0031;
		public static final int permdesc_read_settings = 0x7f0d0032;
		public static final int permlab_write_settings = 0x7f0d0033;
		public static final int permdesc_write_settings = 0x7f0d0034;
		public static final int gadget_error_text = 0x7f0d0035;
		public static final int default_browser_url = 0x7f0d0036;
		public static final int jrd_launcher_app_name = 0x7f0d0037;
		public static final int jrd_launcher_name_ap_move_to_category = 0x7f0d0038;
		public static final int jrd_launcher_btn_txt_cancel = 0x7f0d0039;
		public static final int jrd_launcher_txt_new_category_dialog_title = 0x7f0d003a;
		public static final int jrd_launcher_txt_new_category_dialog_title2 = 0x7f0d003b;
		public static final int jrd_launcher_num_ap_of_category = 0x7f0d003c;
		public static final int jrd_launcher_menu_editable = 0x7f0d003d;
		public static final int jrd_launcher_menu_done = 0x7f0d003e;
		public static final int jrd_launcher_choose_category_title = 0x7f0d003f;
		public static final int jrd_launcher_choose_category_txt2 = 0x7f0d0040;
		public static final int jrd_launcher_choose_category_but_txt = 0x7f0d0041;
		public static final int jrd_launcher_add_category_menu = 0x7f0d0042;
		public static final int jrd_launcher_add_category_done = 0x7f0d0043;
		public static final int jrd_other_category_dialog_title = 0x7f0d0044;
		public static final int jrd_launcher_display_setting = 0x7f0d0045;
		public static final int jrd_launcher_idle_number_setting = 0x7f0d0046;
		public static final int jrd_default_idle_number = 0x7f0d0047;
		public static final int jrd_current_idle_number_txt = 0x7f0d0048;
		public static final int jrd_category_cannot_add_txt = 0x7f0d0049;
		public static final int jrd_alert_dialog_cancel = 0x7f0d004a;
		public static final int jrd_alert_dialog_ok = 0x7f0d004b;
		public static final int jrd_add_category_fail_txt = 0x7f0d004c;
		public static final int jrd_restart_launcher_toast = 0x7f0d004d;
		public static final int jrd_rename_category_fail_txt = 0x7f0d004e;
		public static final int jrd_add_same_category_fail_txt = 0x7f0d004f;
		public static final int jrd_rename_category_same_name_fail_txt = 0x7f0d0050;
		public static final int jrd_category_name_can_not_empty = 0x7f0d0051;
		public static final int jrd_delete_category_toast_txt = 0x7f0d0052;
		public static final int communication_category_name_translate = 0x7f0d0053;
		public static final int multiMedia_category_name_translate = 0x7f0d0054;
		public static final int tools_category_name_translate = 0x7f0d0056;
		public static final int games_category_name_translate = 0x7f0d0055;
		public static final int internet_category_name_translate = 0x7f0d0058;
		public static final int other_category_name_translate = 0x7f0d0059;
		public static final int group_themes = 0x7f0d005a;
		public static final int theme_instructions = 0x7f0d005c;
		public static final int pop_window_themes = 0x7f0d005b;
		public static final int delet_cell_toast_txt = 0x7f0d005d;
		public static final int charge_dialog_msg = 0x7f0d005e;
		public static final int button_ok = 0x7f0d005f;
		public static final int charge_dialog_title = 0x7f0d0060;
		public static final int charge_alert_do_not_show_again = 0x7f0d0067;
		public static final int new_item = 0x7f0d0062;
		public static final int jrd_main_menu_switch_view_str = 0x7f0d0061;
		public static final int menu_manage_apps = 0x7f0d0063;
		public static final int title_select_application = 0x7f0d0064;
		public static final int toast_cell_unchangeable = 0x7f0d0065;
		public static final int progress_bar_txt = 0x7f0d0066;
		public static final int downloaded_category_name_translate = 0x7f0d0057;
	};

    public static final class raw {
        public static final int allapps = 0x7f060000;
    };
    public static final class layout {
        public static final int all_apps = 0x7f030001;
        public static final int all_apps_2d = 0x7f030002;
        public static final int all_apps_3d = 0x7f030003;
        public static final int application = 0x7f030004;
        public static final int application_boxed = 0x7f030005;
        public static final int folder_icon = 0x7f030009;
        public static final int launcher = 0x7f030017;
        public static final int live_folder_grid = 0x7f03001a;
        public static final int live_folder_icon = 0x7f03001b;
        public static final int live_folder_list = 0x7f03001c;
        public static final int pick_item = 0x7f03001d;
        public static final int rename_folder = 0x7f03001e;
        public static final int theme_chooser = 0x7f03001f;
        public static final int theme_item = 0x7f030020;
        public static final int user_folder = 0x7f030021;
        public static final int wallpaper_chooser = 0x7f030022;
        public static final int wallpaper_item = 0x7f030023;
        public static final int workspace_screen = 0x7f030024;
        public static final int jrd_launcher_category_item = 0x7f03000f;
        public static final int jrd_launcher_category_view = 0x7f030010;
        public static final int jrd_launcher_apitem = 0x7f03000e;
        public static final int jrd_launcher_edit_category_name_dialog = 0x7f030011;
        public static final int jrd_launcher_edit_category_view = 0x7f030012;
        public static final int jrd_launcher_mainmenu_view = 0x7f030013;
        public static final int jrd_seven_cell_preview = 0x7f030016;
        public static final int jrd_choose_category_dialog = 0x7f03000b;
        public static final int jrd_choose_category_dialog_layout = 0x7f03000c;
        public static final int list_category = 0x7f030018;
        public static final int jrd_edit_category_activity = 0x7f03000d;
        public static final int jrd_other_category_ap_dialog = 0x7f030014;
        public static final int add_list_item = 0x7f030000;
        public static final int list_checkbox_2lines = 0x7f030019;
        public static final int jrd_other_category_dialog_item = 0x7f030015;
        public static final int jrd_category_choice_dialog = 0x7f03000a;
        public static final int appwidget_error = 0x7f030007;
        public static final int charge_alert_dialog = 0x7f030008;
        public static final int application_list = 0x7f030006;
    };
    public static final class id {
        public static final int horizontal = 0x7f080001;
        public static final int vertical = 0x7f080000;
        public static final int name = 0x7f080004;
        public static final int icon = 0x7f080005;
        public static final int description = 0x7f080006;
        public static final int all_apps_2d_grid = 0x7f080003;
        public static final int folder_name = 0x7f08004f;
        public static final int folder_content = 0x7f08004d;
        public static final int folder_close = 0x7f08004c;
        public static final int theme = 0x7f080050;
        public static final int wallpaper = 0x7f080053;
        public static final int gallery = 0x7f080051;
        public static final int preview = 0x7f080031;
        public static final int all_apps_view = 0x7f080002;
        public static final int all_app_view_category = 0x7f080017;
        public static final int all_app_view = 0x7f08002c;
        public static final int category_bar = 0x7f08001c;
        public static final int category_name = 0x7f08001d;
        public static final int category_number = 0x7f08001e;
        public static final int category_view = 0x7f08001b;
        public static final int radio = 0x7f08001a;
        public static final int container = 0x7f080018;
        public static final int edit_categor_done = 0x7f080019;
        public static final int edit_categoryy_dialog_view = 0x7f080020;
        public static final int divide_view = 0x7f080022;
        public static final int category_dialog_title = 0x7f080021;
        public static final int category_dialog_name_edit = 0x7f080024;
        public static final int category_dialog_titile2 = 0x7f080023;
        public static final int category_editable = 0x7f080029;
        public static final int app_grid = 0x7f08001f;
        public static final int app_grid_edit = 0x7f08002a;
        public static final int main_menu_view = 0x7f08002b;
        public static final int category_edit_view = 0x7f080025;
        public static final int category_edit_bar = 0x7f080026;
        public static final int category_edit_name = 0x7f080027;
        public static final int category_edit_number = 0x7f080028;
        public static final int choose_category_listview = 0x7f080016;
        public static final int choose_category_view_host = 0x7f080010;
        public static final int category_choice_view = 0x7f08000e;
        public static final int category_choice_listview = 0x7f08000f;
        public static final int division = 0x7f080012;
        public static final int button_ok = 0x7f08000d;
        public static final int choose_category_ap_title = 0x7f080011;
        public static final int title2 = 0x7f080013;
        public static final int choose_category_button = 0x7f080015;
        public static final int messagePanel = 0x7f080007;
        public static final int titleDivider = 0x7f080008;
        public static final int scrollView = 0x7f080009;
        public static final int dialog_message = 0x7f08000a;
        public static final int buttonPanel = 0x7f08000b;
        public static final int checkbox_show_again = 0x7f08000c;
        public static final int button = 0x7f080014;
        public static final int title = 0x7f080049;
        public static final int summary = 0x7f08004a;
        public static final int checkbox = 0x7f08004b;
        public static final int label = 0x7f08004e;
        public static final int app_name = 0x7f08002f;
        public static final int check_box = 0x7f080030;
        public static final int other_category_ap_ll = 0x7f08002d;
        public static final int other_category_ap_list = 0x7f08002e;
        public static final int top_view = 0x7f080032;
        public static final int left_preview = 0x7f080033;
        public static final int right_preview = 0x7f080034;
        public static final int bottom_view = 0x7f080035;
        public static final int drag_layer = 0x7f080036;
        public static final int workspace = 0x7f080037;
        public static final int cell1 = 0x7f080038;
        public static final int cell2 = 0x7f080039;
        public static final int cell3 = 0x7f08003a;
        public static final int cell4 = 0x7f08003b;
        public static final int cell5 = 0x7f08003c;
        public static final int all_apps_button_cluster = 0x7f08003d;
        public static final int phone_button = 0x7f08003e;
        public static final int all_apps_button = 0x7f080041;
        public static final int missed_call_indicator_bg = 0x7f08003f;
        public static final int missed_call_indicator_count = 0x7f080040;
        public static final int sms_button = 0x7f080042;
        public static final int new_sms_indicator_bg = 0x7f080043;
        public static final int new_sms_indicator_count = 0x7f080044;
        public static final int previous_screen = 0x7f080045;
        public static final int next_screen = 0x7f080046;
        public static final int delete_zone = 0x7f080047;
        public static final int short_cut_handle_translate = 0x7f080048;
        public static final int set = 0x7f080052;
    };
    public static final class drawable {
        public static final int default_wallpaper = 0x7f020012;
        public static final int default_wallpaper_small = 0x7f020013;
        public static final int focused_application_background = 0x7f020017;
        public static final int grid_selector = 0x7f020018;
        public static final int placeholder_google = 0x7f020083;
        public static final int pressed_application_background = 0x7f020084;
        public static final int shortcut_selector = 0x7f02008c;
        public static final int ic_launcher_shortcut = 0x7f02006a;
        public static final int ic_launcher_appwidget = 0x7f02005c;
        public static final int ic_launcher_application = 0x7f02005b;
        public static final int ic_launcher_bookmark1 = 0x7f02005d;
        public static final int ic_launcher_bookmark2 = 0x7f02005f;
        public static final int ic_launcher_bookmark3 = 0x7f020060;
        public static final int ic_launcher_bookmark4 = 0x7f020061;
        public static final int ic_launcher_bookmark5 = 0x7f020062;
        public static final int ic_launcher_bookmark6 = 0x7f020063;
        public static final int ic_launcher_bookmark7 = 0x7f020064;
        public static final int ic_launcher_bookmark8 = 0x7f020065;
        public static final int ic_launcher_bookmark9 = 0x7f020066;
        public static final int ic_launcher_bookmark10 = 0x7f02005e;
        public static final int ic_launcher_folder = 0x7f020067;
        public static final int ic_launcher_folder_open = 0x7f020068;
        public static final int ic_launcher_wallpaper = 0x7f02006c;
        public static final int ic_launcher_home = 0x7f020069;
        public static final int wallpaper1 = 0x7f020098;
        public static final int wallpaper2 = 0x7f0200ae;
        public static final int wallpaper3 = 0x7f0200c4;
        public static final int wallpaper4 = 0x7f0200da;
        public static final int wallpaper5 = 0x7f0200f0;
        public static final int wallpaper6 = 0x7f0200f4;
        public static final int wallpaper1_small = 0x7f0200ad;
        public static final int wallpaper2_small = 0x7f0200c3;
        public static final int wallpaper3_small = 0x7f0200d9;
        public static final int wallpaper4_small = 0x7f0200ef;
        public static final int wallpaper5_small = 0x7f0200f3;
        public static final int wallpaper6_small = 0x7f0200f5;
        public static final int trashcan = 0x7f020096;
        public static final int trashcan_hover = 0x7f020097;
        public static final int all_apps_button = 0x7f020000;
        public static final int all_apps_button_normal = 0x7f020002;
        public static final int all_apps_button_pressed = 0x7f020003;
        public static final int all_apps_button_focused = 0x7f020001;
        public static final int browser_button_normal = 0x7f02000a;
        public static final int browser_button_pressed = 0x7f02000b;
        public static final int home_button = 0x7f020028;
        public static final int home_button_normal = 0x7f02002a;
        public static final int home_button_pressed = 0x7f02002b;
        public static final int home_button_focused = 0x7f020029;
        public static final int phone_button = 0x7f020080;
        public static final int phone_button_normal = 0x7f020081;
        public static final int phone_button_pressed = 0x7f020082;
        public static final int sms_button = 0x7f02008d;
        public static final int sms_button_normal = 0x7f02008e;
        public static final int sms_button_pressed = 0x7f02008f;
        public static final int wallpaper7 = 0x7f0200f6;
        public static final int wallpaper8 = 0x7f0200f8;
        public static final int wallpaper9 = 0x7f0200fa;
        public static final int wallpaper7_small = 0x7f0200f7;
        public static final int wallpaper8_small = 0x7f0200f9;
        public static final int wallpaper9_small = 0x7f0200fb;
        public static final int hotseat_bg_left = 0x7f02002d;
        public static final int hotseat_bg_center = 0x7f02002c;
        public static final int hotseat_bg_right = 0x7f02002e;
        public static final int hotseat_browser_normal = 0x7f020031;
        public static final int hotseat_browser_pressed = 0x7f020032;
        public static final int hotseat_browser_focused = 0x7f020030;
        public static final int hotseat_browser = 0x7f02002f;
        public static final int hotseat_phone_normal = 0x7f020036;
        public static final int hotseat_phone_pressed = 0x7f020037;
        public static final int hotseat_phone_focused = 0x7f020035;
        public static final int hotseat_phone = 0x7f020034;
        public static final int wallpaper10 = 0x7f020099;
        public static final int wallpaper11 = 0x7f02009b;
        public static final int wallpaper12 = 0x7f02009d;
        public static final int wallpaper13 = 0x7f02009f;
        public static final int wallpaper14 = 0x7f0200a1;
        public static final int wallpaper10_small = 0x7f02009a;
        public static final int wallpaper11_small = 0x7f02009c;
        public static final int wallpaper12_small = 0x7f02009e;
        public static final int wallpaper13_small = 0x7f0200a0;
        public static final int wallpaper14_small = 0x7f0200a2;
        public static final int ic_launcher_theme = 0x7f02006b;
        public static final int ic_menu_theme = 0x7f02006d;
        public static final int wallpaper15 = 0x7f0200a3;
        public static final int wallpaper16 = 0x7f0200a5;
        public static final int wallpaper17 = 0x7f0200a7;
        public static final int wallpaper18 = 0x7f0200a9;
        public static final int wallpaper19 = 0x7f0200ab;
        public static final int wallpaper15_small = 0x7f0200a4;
        public static final int wallpaper16_small = 0x7f0200a6;
        public static final int wallpaper17_small = 0x7f0200a8;
        public static final int wallpaper18_small = 0x7f0200aa;
        public static final int wallpaper19_small = 0x7f0200ac;
        public static final int shortcut_handle_translate = 0x7f020089;
        public static final int theme_one_small = 0x7f020093;
        public static final int theme_two_small = 0x7f020095;
        public static final int wallpaper20 = 0x7f0200af;
        public static final int wallpaper21 = 0x7f0200b1;
        public static final int wallpaper22 = 0x7f0200b3;
        public static final int wallpaper23 = 0x7f0200b5;
        public static final int wallpaper24 = 0x7f0200b7;
        public static final int wallpaper20_small = 0x7f0200b0;
        public static final int wallpaper21_small = 0x7f0200b2;
        public static final int wallpaper22_small = 0x7f0200b4;
        public static final int wallpaper23_small = 0x7f0200b6;
        public static final int wallpaper24_small = 0x7f0200b8;
        public static final int wp_theme_one = 0x7f0200fc;
        public static final int wp_theme_two = 0x7f0200fd;
        public static final int theme_default_small = 0x7f020091;
        public static final int theme_one = 0x7f020092;   
        public static final int theme_default = 0x7f020090;	  
        public static final int theme_two = 0x7f020094;
        public static final int shortcut_handle_translate_theme_one = 0x7f02008a;
        public static final int shortcut_handle_translate_theme_two = 0x7f02008b;
    	public static final int box_launcher_bottom = 0x7f020005;
        public static final int box_launcher_top = 0x7f020006;
        public static final int box_launcher_top_normal = 0x7f020007;
        public static final int box_launcher_top_pressed = 0x7f020008;
        public static final int box_launcher_top_selected = 0x7f020009;
        public static final int wallpaper25 = 0x7f0200b9;
        public static final int wallpaper26 = 0x7f0200bb;
        public static final int wallpaper27 = 0x7f0200bd;
        public static final int wallpaper28= 0x7f0200bf;
        public static final int wallpaper29= 0x7f0200c1;
        public static final int wallpaper25_small = 0x7f0200ba;
        public static final int wallpaper26_small = 0x7f0200bc;
        public static final int wallpaper27_small = 0x7f0200be;
        public static final int wallpaper28_small= 0x7f0200c0;
        public static final int wallpaper29_small= 0x7f0200c2;
		public static final int home_arrows_left = 0x7f02001a;
		public static final int home_arrows_left_1 = 0x7f02001b;
		public static final int home_arrows_left_2 = 0x7f02001c;
		public static final int home_arrows_left_3 = 0x7f02001d;
		public static final int home_arrows_left_4 = 0x7f02001e;
		public static final int home_arrows_left_5 = 0x7f02001f;
		public static final int home_arrows_left_6 = 0x7f020020;
		public static final int home_arrows_right = 0x7f020021;
		public static final int home_arrows_right_1 = 0x7f020022;
		public static final int home_arrows_right_2 = 0x7f020023;
		public static final int home_arrows_right_3 = 0x7f020024;
		public static final int home_arrows_right_4 = 0x7f020025;
		public static final int home_arrows_right_5 = 0x7f020026;
		public static final int home_arrows_right_6 = 0x7f020027;
		public static final int ic_home_arrows_1_focus = 0x7f020039;
		public static final int ic_home_arrows_1_normal = 0x7f02003b;
		public static final int ic_home_arrows_1_press = 0x7f02003d;
		public static final int ic_home_arrows_2_focus = 0x7f02003f;
		public static final int ic_home_arrows_2_normal = 0x7f020041;
		public static final int ic_home_arrows_2_press = 0x7f020043;
		public static final int ic_home_arrows_3_focus = 0x7f020045;
		public static final int ic_home_arrows_3_normal = 0x7f020047;
		public static final int ic_home_arrows_3_press = 0x7f020049;
		public static final int ic_home_arrows_4_focus = 0x7f02004b;
		public static final int ic_home_arrows_4_normal = 0x7f02004d;
		public static final int ic_home_arrows_4_press = 0x7f02004f;
		public static final int ic_home_arrows_5_normal = 0x7f020051;
		public static final int ic_home_arrows_5_press = 0x7f020053;
		public static final int ic_home_arrows_6_normal = 0x7f020055;
		public static final int ic_home_arrows_6_press = 0x7f020057;
		public static final int ic_home_arrows_1_focus_right = 0x7f02003a;
		public static final int ic_home_arrows_1_normal_right = 0x7f02003c;
		public static final int ic_home_arrows_1_press_right = 0x7f02003e;
		public static final int ic_home_arrows_2_focus_right = 0x7f020040;
		public static final int ic_home_arrows_2_normal_right = 0x7f020042;
		public static final int ic_home_arrows_2_press_right = 0x7f020044;
		public static final int ic_home_arrows_3_focus_right = 0x7f020046;
		public static final int ic_home_arrows_3_normal_right = 0x7f020048;
		public static final int ic_home_arrows_3_press_right = 0x7f02004a;
		public static final int ic_home_arrows_4_focus_right = 0x7f02004c;
		public static final int ic_home_arrows_4_normal_right = 0x7f02004e;
		public static final int ic_home_arrows_4_press_right = 0x7f020050;
		public static final int ic_home_arrows_5_normal_right = 0x7f020052;
		public static final int ic_home_arrows_5_press_right = 0x7f020054;
		public static final int ic_home_arrows_6_normal_right = 0x7f020056;
		public static final int ic_home_arrows_6_press_right = 0x7f020058;
		public static final int jrd_launcher_alert_dialog_icon = 0x7f020079;
		public static final int default_wp = 0x7f020014;
		public static final int preview_background = 0x7f020085;
		public static final int preview_bg = 0x7f020086;
		public static final int preview_bg_focus = 0x7f020087;
		public static final int preview_bg_press = 0x7f020088;
		public static final int jrd_category_bar_background = 0x7f020074;
		public static final int jrd_category_bar_editable_background = 0x7f020075;
		public static final int jrd_edit_category_on = 0x7f020077;
		public static final int jrd_launcher_ap_icon1 = 0x7f02007a;
		public static final int jrd_launcher_ap_icon2 = 0x7f02007b;
		public static final int jrd_launcher_ap_icon3 = 0x7f02007c;
		public static final int count_indicator = 0x7f020010;
		public static final int count_indicator_out_ranges = 0x7f020011;
		public static final int jrd_launcher_editable = 0x7f02007d;
		public static final int icon_bg = 0x7f02006e;
		public static final int category_bar_editable = 0x7f02000c;
		public static final int category_edit_done_button_normal = 0x7f02000d;
		public static final int category_edit_done_button_pressed = 0x7f02000e;
		public static final int jrd_category_done_background = 0x7f020076;
		public static final int hotseat_left = 0x7f020033;
		public static final int hotseat_right = 0x7f020038;
		public static final int bg_appwidget_error = 0x7f020004;
		public static final int ic_home_menu_edit = 0x7f020059;
		public static final int ic_home_menu_switch_view = 0x7f02005a;
		public static final int jrd_launcher_filled_box = 0x7f02007e;
		public static final int jrd_home_button = 0x7f020078;
		public static final int dialog_divider_horizontal_light = 0x7f020016;
		public static final int jrd_btn_radio_off = 0x7f020072;
		public static final int jrd_btn_radio_on = 0x7f020073;
		public static final int jrd_btn_check = 0x7f02006f;
		public static final int jrd_btn_check_off = 0x7f020070;
		public static final int jrd_btn_check_on = 0x7f020071;
		public static final int pattern_carbon_fiber_dark = 0x7f02007f;
		public static final int wallpaper30 = 0x7f0200c5;
		public static final int wallpaper31 = 0x7f0200c7;
		public static final int wallpaper32 = 0x7f0200c9;
		public static final int wallpaper33 = 0x7f0200cb;
		public static final int wallpaper34 = 0x7f0200cd;
		public static final int wallpaper35 = 0x7f0200cf;
		public static final int wallpaper36 = 0x7f0200d1;
		public static final int wallpaper37 = 0x7f0200d3;
		public static final int wallpaper38 = 0x7f0200d5;
		public static final int wallpaper39 = 0x7f0200d7;
		public static final int wallpaper30_small = 0x7f0200c6;
		public static final int wallpaper31_small = 0x7f0200c8;
		public static final int wallpaper32_small = 0x7f0200ca;
		public static final int wallpaper33_small = 0x7f0200cc;
		public static final int wallpaper34_small = 0x7f0200ce;
		public static final int wallpaper35_small = 0x7f0200d0;
		public static final int wallpaper36_small = 0x7f0200d2;
		public static final int wallpaper37_small = 0x7f0200d4;
		public static final int wallpaper38_small = 0x7f0200d6;
		public static final int wallpaper39_small = 0x7f0200d8;
		public static final int delete_zone_selector = 0x7f020015;
		public static final int charge_title_icon = 0x7f02000f;
		public static final int wallpaper40 = 0x7f0200db;
		public static final int wallpaper41 = 0x7f0200dd;
		public static final int wallpaper42 = 0x7f0200df;
		public static final int wallpaper43 = 0x7f0200e1;
		public static final int wallpaper44 = 0x7f0200e3;
		public static final int wallpaper45 = 0x7f0200e5;
		public static final int wallpaper46 = 0x7f0200e7;
		public static final int wallpaper47 = 0x7f0200e9;
		public static final int wallpaper48 = 0x7f0200eb;
		public static final int wallpaper49 = 0x7f0200ed;
		public static final int wallpaper50 = 0x7f0200f1;
		public static final int wallpaper40_small = 0x7f0200dc;
		public static final int wallpaper41_small = 0x7f0200de;
		public static final int wallpaper42_small = 0x7f0200e0;
		public static final int wallpaper43_small = 0x7f0200e2;
		public static final int wallpaper44_small = 0x7f0200e4;
		public static final int wallpaper45_small = 0x7f0200e6;
		public static final int wallpaper46_small = 0x7f0200e8;
		public static final int wallpaper47_small = 0x7f0200ea;
		public static final int wallpaper48_small = 0x7f0200ec;
		public static final int wallpaper49_small = 0x7f0200ee;
		public static final int wallpaper50_small = 0x7f0200f2;
    	public static final int hellokitty_download_icon = 0x7f020019;
    };
    public static final class dimen {
        public static final int title_texture_width = 0x7f0b0000;
        public static final int button_bar_height = 0x7f0b0001;
        public static final int button_bar_height_portrait = 0x7f0b0002;
        public static final int status_bar_height = 0x7f0b0003;
        public static final int half_status_bar_height = 0x7f0b0004;
        public static final int delete_zone_size = 0x7f0b0005;
        public static final int delete_zone_padding = 0x7f0b0006;
        public static final int scroll_zone = 0x7f0b0007;
        public static final int workspace_cell_width = 0x7f0b0008;
        public static final int workspace_cell_height = 0x7f0b0009;
    };
    public static final class color {
        public static final int window_background = 0x7f090000;
        public static final int grid_dark_background = 0x7f090001;
        public static final int bubble_dark_background = 0x7f090002;
        public static final int delete_color_filter = 0x7f090003;
        public static final int appwidget_error_color = 0x7f090004;
        public static final int snag_callout_color = 0x7f090005;
        public static final int gesture_color = 0x7f090006;
        public static final int uncertain_gesture_color = 0x7f090007;
        public static final int white = 0x7f090008;
        public static final int black = 0x7f090009;
        public static final int bar_edit = 0x7f09000a;
        public static final int bar_normal = 0x7f09000b;
        public static final int bar_txt_normal = 0x7f09000c;
        public static final int bar_txt_edit = 0x7f09000d;
        public static final int alert_dialog_list_divider = 0x7f09000e;
        public static final int category_edit_view_background = 0x7f09000f;
        public static final int ltgrey = 0x7f090010;
        public static final int bright_text_dark_focused = 0x7f090011;
    };
    public static final class bool {
        public static final int whether_enable_full_screen_feature = 0x7f0c0000;
        public static final int whether_enable_category_main_menu_feature = 0x7f0c0001;
        public static final int charge_alert_is_custmized = 0x7f0c0002;
        public static final int is_show_loading_bar = 0x7f0c0003;
        public static final int is_show_icon_browser = 0x7f0c0004;
        public static final int icon_background_frame_iscustomized = 0x7f0c0005;
        public static final int jrd_main_menu_switch = 0x7f0c0006;
    };
    public static final class integer {
        // Duration of the fade in animation.
        public static final int config_allAppsFadeInTime = 0x7f0a0000;
        
        // Duration of the fade out animation.
        public static final int config_allAppsFadeOutTime = 0x7f0a0001;
        
        // The delay between the applications being bound and subsequent
        // batches being bound when loading all of the applications.
        public static final int config_allAppsBatchLoadDelay = 0x7f0a0002;
        
        // The size of the batches bound when loading all of the applications.
        public static final int config_allAppsBatchSize = 0x7f0a0003;
        
        public static final int bottom_right_corner_shortcut = 0x7f0a0004;
        
        public static final int default_all_apps_view = 0x7f0a0005;
        
        public static final int default_category_number = 0x7f0a0006;
        
        public static final int downloaded_category_iscutomized = 0x7f0a0007;
        
        public static final int communication_category_iscutomized = 0x7f0a0008;
        
        public static final int multiMedia_category_iscutomized = 0x7f0a0009;
        
        public static final int games_category_iscutomized = 0x7f0a000a;
        
        public static final int tools_category_iscutomized = 0x7f0a000b;
        
        public static final int reserved1_category_iscutomized = 0x7f0a000c;
        
        public static final int reserved2_category_iscutomized = 0x7f0a000d;
        
        public static final int downloaded_category_id = 0x7f0a000e;
        
        public static final int communication_category_id = 0x7f0a000f;
        
        public static final int multiMedia_category_id = 0x7f0a0010;
        
        public static final int tools_category_id = 0x7f0a0011;
        
        public static final int games_category_id = 0x7f0a0012;
        
        public static final int reserved1_category_id = 0x7f0a0013;
        
        public static final int reserved2_category_id = 0x7f0a0014;
        
        public static final int reserved3_category_id = 0x7f0a0015;
        
        public static final int reserved4_category_id = 0x7f0a0016;
        
        public static final int reserved5_category_id = 0x7f0a0017;
    };
    public static final class array {
    	public static final int hotseats = 0x7f070000;
    	public static final int hotseat_icons = 0x7f070001;
    	public static final int jrd_launcher_preference_entry = 0x7f070002;
    	public static final int jrd_launcher_preference_entry_value = 0x7f070003;
    	public static final int internal_app_packagename = 0x7f070004;
        public static final int wallpapers = 0x7f070007;

        public static final int extra_wallpapers = 0x7f070005;
        public static final int jrd_launcher_category_rename_remove = 0x7f070006;
    };
    public static final class anim {
    	public static final int all_apps_2d_fade_in = 0x7f040000;
    	public static final int all_apps_2d_fade_out = 0x7f040001;
    	public static final int fade_in_fast = 0x7f040002;
    	public static final int fade_in_slow = 0x7f040003;
    	public static final int fade_out_fast = 0x7f040004;
    	public static final int fade_out_slow = 0x7f040005;
    };
}
