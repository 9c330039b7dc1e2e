package app.alvedor.ai.photoenhancer.photoclear.imageenhancer;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 0x7f030000;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static int preloaded_fonts = 0x7f030003;
  }

  public static final class attr {
    private attr() {}

    public static int backgroundColor = 0x7f04004b;

    public static int background_image = 0x7f040055;

    public static int foreground_image = 0x7f040211;

    public static int frameHeight = 0x7f040212;

    public static int frameWidth = 0x7f040214;

    public static int highLight = 0x7f040226;

    public static int highLightColor = 0x7f040227;

    public static int innerRadius = 0x7f04024d;

    public static int outerRadius = 0x7f040383;

    public static int ratio = 0x7f0403ba;

    public static int slider_icon = 0x7f0403fd;

    public static int strokeColor = 0x7f040421;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f060021;

    public static int colorAccent = 0x7f060034;

    public static int colorPrimary = 0x7f060035;

    public static int colorPrimaryDark = 0x7f060036;

    public static int colorPrimaryVariant = 0x7f060037;

    public static int color_ads = 0x7f060038;

    public static int color_white = 0x7f060039;

    public static int grey = 0x7f060073;

    public static int indicator_selected_clr = 0x7f060076;

    public static int orange = 0x7f060308;

    public static int primary_end_clr_ = 0x7f06030b;

    public static int primary_start_clr_ = 0x7f06030e;

    public static int stocke_card = 0x7f060319;

    public static int top = 0x7f060322;

    public static int transparent = 0x7f060323;

    public static int transparent_grey = 0x7f060324;

    public static int white = 0x7f060325;

    public static int yellow = 0x7f060326;
  }

  public static final class drawable {
    private drawable() {}

    public static int ad_icon_new = 0x7f080081;

    public static int ads_bg_lib = 0x7f080085;

    public static int ads_icon = 0x7f080086;

    public static int back_tabs = 0x7f080089;

    public static int btn_bg = 0x7f08008a;

    public static int btn_skip_grey_colr = 0x7f080093;

    public static int button_gradiant_bg = 0x7f080094;

    public static int camera = 0x7f080095;

    public static int capture_btn = 0x7f080096;

    public static int default_child_btn_color = 0x7f0800aa;

    public static int default_home_btn_color = 0x7f0800ab;

    public static int dialog_cancel = 0x7f0800b1;

    public static int download_icon = 0x7f0800b2;

    public static int enhance_icon = 0x7f0800b3;

    public static int enhanced = 0x7f0800b4;

    public static int flash = 0x7f0800b5;

    public static int gallery_icon = 0x7f0800b6;

    public static int ic_about = 0x7f0800b9;

    public static int ic_feedback = 0x7f0800c3;

    public static int ic_language = 0x7f0800c5;

    public static int ic_launcher_background = 0x7f0800c6;

    public static int ic_launcher_foreground = 0x7f0800c7;

    public static int ic_privacy_policy = 0x7f0800d0;

    public static int ic_rate = 0x7f0800d1;

    public static int ic_stat_onesignal_default = 0x7f0800d3;

    public static int img1 = 0x7f0800d4;

    public static int img2 = 0x7f0800d5;

    public static int img3 = 0x7f0800d6;

    public static int img4 = 0x7f0800d7;

    public static int img5 = 0x7f0800d8;

    public static int img6 = 0x7f0800d9;

    public static int indicator_default = 0x7f0800db;

    public static int indicator_selected = 0x7f0800dc;

    public static int indicator_selector = 0x7f0800dd;

    public static int logo = 0x7f0800de;

    public static int main_btn_bg = 0x7f0800ea;

    public static int main_theme_gradiant_clr = 0x7f0800eb;

    public static int main_tittle_logo = 0x7f0800ec;

    public static int onbrd_one = 0x7f08012c;

    public static int onbrd_three = 0x7f08012d;

    public static int onbrd_two = 0x7f08012e;

    public static int original = 0x7f08012f;

    public static int pic4 = 0x7f080130;

    public static int pic5 = 0x7f080131;

    public static int pixmagic = 0x7f080132;

    public static int reload_icon = 0x7f080133;

    public static int rv_item_background = 0x7f080134;

    public static int selected_child_btn_color = 0x7f080135;

    public static int selected_home_btn_color = 0x7f080136;

    public static int selector_child_btn = 0x7f080137;

    public static int selector_home_btn = 0x7f080138;

    public static int setting_alt_line = 0x7f080139;

    public static int share_icon = 0x7f08013a;

    public static int slider_icon = 0x7f08013b;

    public static int splash_icon = 0x7f08013c;

    public static int start_bg = 0x7f08013d;

    public static int swtich_camera = 0x7f08013e;

    public static int text_back = 0x7f080140;

    public static int top_banner = 0x7f080143;

    public static int try_now_btn_design = 0x7f080144;

    public static int turn_off_flash = 0x7f080145;
  }

  public static final class font {
    private font() {}

    public static int urbanist_bold = 0x7f090000;
  }

  public static final class id {
    private id() {}

    public static int about = 0x7f0a000e;

    public static int aboutImageEnhancer = 0x7f0a000f;

    public static int ad_advertiser = 0x7f0a0049;

    public static int ad_app_icon = 0x7f0a004a;

    public static int ad_body = 0x7f0a004b;

    public static int ad_call_to_action = 0x7f0a004c;

    public static int ad_headline = 0x7f0a004d;

    public static int ad_ic = 0x7f0a004e;

    public static int ad_media = 0x7f0a004f;

    public static int ad_price = 0x7f0a0050;

    public static int ad_stars = 0x7f0a0051;

    public static int ad_store = 0x7f0a0052;

    public static int ad_unit_content = 0x7f0a0053;

    public static int admobnative = 0x7f0a0057;

    public static int background_image = 0x7f0a0069;

    public static int banner_ad = 0x7f0a006a;

    public static int banner_lay = 0x7f0a006b;

    public static int banner_loader = 0x7f0a006c;

    public static int bottom_nav = 0x7f0a0074;

    public static int btnCamera = 0x7f0a007e;

    public static int btnGallery = 0x7f0a007f;

    public static int btnSkip = 0x7f0a0080;

    public static int btn_next = 0x7f0a0081;

    public static int btn_watch = 0x7f0a0082;

    public static int camera = 0x7f0a0086;

    public static int camera_view = 0x7f0a0087;

    public static int checkData = 0x7f0a0093;

    public static int dialog_title = 0x7f0a00bd;

    public static int dismissbtn = 0x7f0a00c6;

    public static int downloadIcon = 0x7f0a00c7;

    public static int editedRv = 0x7f0a00d8;

    public static int enhancebtn = 0x7f0a00df;

    public static int feedback = 0x7f0a00e7;

    public static int foreground_image = 0x7f0a00f7;

    public static int frame_layout = 0x7f0a00fa;

    public static int gallaryRv = 0x7f0a00fd;

    public static int general = 0x7f0a00fe;

    public static int guideline = 0x7f0a010c;

    public static int guideline2 = 0x7f0a010d;

    public static int guideline3 = 0x7f0a010e;

    public static int guideline4 = 0x7f0a010f;

    public static int guideline5 = 0x7f0a0110;

    public static int guideline6 = 0x7f0a0111;

    public static int guideline7 = 0x7f0a0112;

    public static int guidelineBottom = 0x7f0a0113;

    public static int guidelineEnd = 0x7f0a0114;

    public static int guidelineStart = 0x7f0a0115;

    public static int guidelineTop = 0x7f0a0116;

    public static int image = 0x7f0a0125;

    public static int imageUrl = 0x7f0a0126;

    public static int imageView = 0x7f0a0127;

    public static int imageView2 = 0x7f0a0128;

    public static int image_pick = 0x7f0a0129;

    public static int iv_camera_flash_mode = 0x7f0a0132;

    public static int iv_capture_image = 0x7f0a0133;

    public static int language = 0x7f0a0137;

    public static int languageValue = 0x7f0a0138;

    public static int linearLayout = 0x7f0a0141;

    public static int linearLayout2 = 0x7f0a0142;

    public static int linearLayout3 = 0x7f0a0143;

    public static int loading = 0x7f0a0146;

    public static int loadingAnim = 0x7f0a0147;

    public static int logo = 0x7f0a0148;

    public static int lottieAnimationView = 0x7f0a0149;

    public static int main = 0x7f0a014c;

    public static int main_lay = 0x7f0a014d;

    public static int materialDivider = 0x7f0a0152;

    public static int materialDivider2 = 0x7f0a0153;

    public static int materialToolbar = 0x7f0a0154;

    public static int native_ad = 0x7f0a018d;

    public static int native_lay = 0x7f0a018e;

    public static int native_loader = 0x7f0a018f;

    public static int parameter_image = 0x7f0a01c0;

    public static int parameter_name = 0x7f0a01c1;

    public static int parameters_recyclerview = 0x7f0a01c2;

    public static int privacyPolicy = 0x7f0a01d1;

    public static int rateUs = 0x7f0a01d5;

    public static int reloadIcon = 0x7f0a01d8;

    public static int sbImageSeek = 0x7f0a01e6;

    public static int setting_btn = 0x7f0a01fb;

    public static int shareIcon = 0x7f0a01fc;

    public static int shareWithFriends = 0x7f0a01fd;

    public static int slider_bar = 0x7f0a0208;

    public static int slider_image = 0x7f0a0209;

    public static int switch_camera = 0x7f0a0228;

    public static int tabLayout = 0x7f0a0229;

    public static int tabLayoutchild = 0x7f0a022a;

    public static int table_layout = 0x7f0a022c;

    public static int target = 0x7f0a023a;

    public static int textView = 0x7f0a0242;

    public static int textView2 = 0x7f0a0243;

    public static int textView3 = 0x7f0a0244;

    public static int textView4 = 0x7f0a0245;

    public static int textView45 = 0x7f0a0246;

    public static int toolbar = 0x7f0a0255;

    public static int toolbar_setting = 0x7f0a0256;

    public static int try_now = 0x7f0a0265;

    public static int viewPager = 0x7f0a026c;

    public static int webView = 0x7f0a0275;
  }

  public static final class layout {
    private layout() {}

    public static int activity_camera_preview = 0x7f0d001c;

    public static int activity_handle_onboarding_screen = 0x7f0d001d;

    public static int activity_loading = 0x7f0d001e;

    public static int activity_main = 0x7f0d001f;

    public static int activity_result = 0x7f0d0020;

    public static int activity_setting = 0x7f0d0021;

    public static int activity_splash = 0x7f0d0022;

    public static int banner_ad = 0x7f0d0024;

    public static int banner_layout = 0x7f0d0025;

    public static int bottom_sheet_layout = 0x7f0d0026;

    public static int dialog_loading = 0x7f0d0039;

    public static int fragment_disclamer_activity = 0x7f0d003b;

    public static int fragment_enhaced_photo = 0x7f0d003c;

    public static int fragment_enhance = 0x7f0d003d;

    public static int fragment_gallery = 0x7f0d003e;

    public static int fragment_holder = 0x7f0d003f;

    public static int fragment_loading = 0x7f0d0040;

    public static int fragment_onboarding_one = 0x7f0d0041;

    public static int fragment_onboarding_three = 0x7f0d0042;

    public static int fragment_onboarding_two = 0x7f0d0043;

    public static int fragment_permission = 0x7f0d0044;

    public static int image_compare_slider = 0x7f0d0045;

    public static int image_compare_slider1 = 0x7f0d0046;

    public static int image_item = 0x7f0d0047;

    public static int item_camera = 0x7f0d004a;

    public static int item_parameters = 0x7f0d004b;

    public static int native_admob_large = 0x7f0d007f;

    public static int native_admob_small = 0x7f0d0080;

    public static int native_layout_large = 0x7f0d0081;

    public static int native_layout_small = 0x7f0d0082;

    public static int result_dialog = 0x7f0d0094;

    public static int watchad_dialog = 0x7f0d009c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class raw {
    private raw() {}

    public static int imageprocessing = 0x7f110003;

    public static int loading = 0x7f110004;

    public static int splash_anim = 0x7f110005;
  }

  public static final class string {
    private string() {}

    public static int ai_enhance_desc = 0x7f12001b;

    public static int ai_tittle = 0x7f12001c;

    public static int allow_access = 0x7f12001d;

    public static int allow_access_detail = 0x7f12001e;

    public static int app_id = 0x7f120020;

    public static int app_name = 0x7f120021;

    public static int button_deny = 0x7f120029;

    public static int cancel = 0x7f120031;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120036;

    public static int email = 0x7f12004a;

    public static int enhancing_photo = 0x7f12004b;

    public static int firebase_database_url = 0x7f120055;

    public static int gcm_defaultSenderId = 0x7f120056;

    public static int google_api_key = 0x7f120057;

    public static int google_app_id = 0x7f120058;

    public static int google_crash_reporting_api_key = 0x7f120059;

    public static int google_storage_bucket = 0x7f12005a;

    public static int hello_blank_fragment = 0x7f12005b;

    public static int loading_desc = 0x7f12005f;

    public static int ok = 0x7f1200d8;

    public static int onboarding_one_desc = 0x7f1200d9;

    public static int onboarding_permissions_desc = 0x7f1200da;

    public static int onboarding_three_desc = 0x7f1200db;

    public static int onboarding_title_one = 0x7f1200dc;

    public static int onboarding_title_permissions = 0x7f1200dd;

    public static int onboarding_title_three = 0x7f1200de;

    public static int onboarding_title_two = 0x7f1200df;

    public static int onboarding_two_desc = 0x7f1200e0;

    public static int open_setting = 0x7f1200e1;

    public static int project_id = 0x7f1200ea;

    public static int try_now = 0x7f1200f9;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_ImageEnhancer = 0x7f130059;

    public static int RatingBar = 0x7f130145;

    public static int Theme_ImageEnhancer = 0x7f13022f;

    public static int full_screen_dialog = 0x7f130470;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ImageCompareSlider = {
      0x7f040055, 0x7f040211, 0x7f0403fd
    };

    public static int ImageCompareSlider_background_image = 0;

    public static int ImageCompareSlider_foreground_image = 1;

    public static int ImageCompareSlider_slider_icon = 2;

    public static int[] OverlayView = {
      0x7f04004b, 0x7f040212, 0x7f040214, 0x7f040226, 0x7f040227, 0x7f04024d, 0x7f040383,
      0x7f0403ba, 0x7f040421
    };

    public static int OverlayView_backgroundColor = 0;

    public static int OverlayView_frameHeight = 1;

    public static int OverlayView_frameWidth = 2;

    public static int OverlayView_highLight = 3;

    public static int OverlayView_highLightColor = 4;

    public static int OverlayView_innerRadius = 5;

    public static int OverlayView_outerRadius = 6;

    public static int OverlayView_ratio = 7;

    public static int OverlayView_strokeColor = 8;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150001;
  }
}
