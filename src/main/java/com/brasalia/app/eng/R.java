package com.brasalia.app.eng;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int progress_height = 2130903667;
        public static final int progress_reach_color = 2130903668;
        public static final int progress_text_color = 2130903669;
        public static final int progress_text_offset = 2130903670;
        public static final int progress_text_size = 2130903671;
        public static final int progress_unreach_color = 2130903672;

        private attr() {
        }
    }

    public static final class color {
        public static final int aliceblue = 2131034139;
        public static final int antiquewhite = 2131034142;
        public static final int aqua = 2131034143;
        public static final int aquamarine = 2131034144;
        public static final int azure = 2131034145;
        public static final int b6 = 2131034146;
        public static final int beige = 2131034151;
        public static final int bg_content = 2131034154;
        public static final int bg_content2 = 2131034155;
        public static final int bisque = 2131034158;
        public static final int black = 2131034159;
        public static final int black_deep = 2131034160;
        public static final int blanchedalmond = 2131034161;
        public static final int blue = 2131034162;
        public static final int blueviolet = 2131034163;
        public static final int brown_nor = 2131034170;
        public static final int burlywood = 2131034171;
        public static final int cadetblue = 2131034174;
        public static final int chartreuse = 2131034179;
        public static final int chocolate = 2131034181;
        public static final int colorAccent = 2131034182;
        public static final int colorAccent2 = 2131034183;
        public static final int colorAccentTrans = 2131034184;
        public static final int colorButton = 2131034185;
        public static final int colorPrimary = 2131034186;
        public static final int colorPrimaryDark = 2131034187;
        public static final int colorSend = 2131034188;
        public static final int color_gray = 2131034189;
        public static final int coral = 2131034190;
        public static final int cornflowerblue = 2131034191;
        public static final int cornsilk = 2131034192;
        public static final int crimson = 2131034193;
        public static final int cyan = 2131034194;
        public static final int dark_red = 2131034195;
        public static final int darkblue = 2131034196;
        public static final int darkcyan = 2131034197;
        public static final int darkgoldenrod = 2131034198;
        public static final int darkgray = 2131034199;
        public static final int darkgreen = 2131034200;
        public static final int darkgrey = 2131034201;
        public static final int darkkhaki = 2131034202;
        public static final int darkmagenta = 2131034203;
        public static final int darkolivegreen = 2131034204;
        public static final int darkorange = 2131034205;
        public static final int darkorchid = 2131034206;
        public static final int darkred = 2131034207;
        public static final int darksalmon = 2131034208;
        public static final int darkseagreen = 2131034209;
        public static final int darkslateblue = 2131034210;
        public static final int darkslategray = 2131034211;
        public static final int darkslategrey = 2131034212;
        public static final int darkturquoise = 2131034213;
        public static final int darkviolet = 2131034214;
        public static final int deeppink = 2131034215;
        public static final int deepskyblue = 2131034216;
        public static final int dimgray = 2131034259;
        public static final int dimgrey = 2131034260;
        public static final int dodgerblue = 2131034261;
        public static final int dropdown_list_background_green = 2131034262;
        public static final int dropdown_list_divider_blue = 2131034263;
        public static final int f0 = 2131034266;
        public static final int floralwhite = 2131034267;
        public static final int fo = 2131034268;
        public static final int forestgreen = 2131034271;
        public static final int ft = 2131034272;
        public static final int fuchsia = 2131034273;
        public static final int gainsboro = 2131034274;
        public static final int ghostwhite = 2131034275;
        public static final int gold = 2131034276;
        public static final int goldenrod = 2131034277;
        public static final int gray = 2131034278;
        public static final int green = 2131034279;
        public static final int greenyellow = 2131034280;
        public static final int grey = 2131034281;
        public static final int honeydew = 2131034285;
        public static final int hotpink = 2131034286;
        public static final int huiF = 2131034287;
        public static final int indianred = 2131034288;
        public static final int indigo = 2131034289;
        public static final int ivory = 2131034290;
        public static final int khaki = 2131034291;
        public static final int lavender = 2131034292;
        public static final int lavenderblush = 2131034293;
        public static final int lawngreen = 2131034294;
        public static final int lemonchiffon = 2131034295;
        public static final int lightblue = 2131034296;
        public static final int lightcoral = 2131034297;
        public static final int lightcyan = 2131034298;
        public static final int lightgoldenrodyellow = 2131034299;
        public static final int lightgray = 2131034300;
        public static final int lightgreen = 2131034301;
        public static final int lightgrey = 2131034302;
        public static final int lightpink = 2131034303;
        public static final int lightsalmon = 2131034304;
        public static final int lightseagreen = 2131034305;
        public static final int lightskyblue = 2131034306;
        public static final int lightslategray = 2131034307;
        public static final int lightslategrey = 2131034308;
        public static final int lightsteelblue = 2131034309;
        public static final int lightyellow = 2131034310;
        public static final int lime = 2131034311;
        public static final int limegreen = 2131034312;
        public static final int linen = 2131034313;
        public static final int m = 2131034314;
        public static final int magenta = 2131034315;
        public static final int maroon = 2131034316;
        public static final int mediumaquamarine = 2131034345;
        public static final int mediumblue = 2131034346;
        public static final int mediumorchid = 2131034347;
        public static final int mediumpurple = 2131034348;
        public static final int mediumseagreen = 2131034349;
        public static final int mediumslateblue = 2131034350;
        public static final int mediumspringgreen = 2131034351;
        public static final int mediumturquoise = 2131034352;
        public static final int mediumvioletred = 2131034353;
        public static final int midnightblue = 2131034354;
        public static final int mintcream = 2131034355;
        public static final int mistyrose = 2131034356;
        public static final int moccasin = 2131034357;
        public static final int navajowhite = 2131034409;
        public static final int navy = 2131034410;
        public static final int oldlace = 2131034413;
        public static final int olive = 2131034414;
        public static final int olivedrab = 2131034415;
        public static final int orange = 2131034416;
        public static final int orangered = 2131034417;
        public static final int orchid = 2131034418;
        public static final int palegoldenrod = 2131034419;
        public static final int palegreen = 2131034420;
        public static final int paleturquoise = 2131034421;
        public static final int palevioletred = 2131034422;
        public static final int papayawhip = 2131034423;
        public static final int peachpuff = 2131034424;
        public static final int peru = 2131034425;
        public static final int pink = 2131034426;
        public static final int plum = 2131034427;
        public static final int powderblue = 2131034428;
        public static final int purple = 2131034437;
        public static final int purple_200 = 2131034438;
        public static final int purple_500 = 2131034439;
        public static final int purple_700 = 2131034440;
        public static final int red = 2131034442;
        public static final int rosybrown = 2131034445;
        public static final int royalblue = 2131034446;
        public static final int saddlebrown = 2131034447;
        public static final int salmon = 2131034448;
        public static final int sandybrown = 2131034449;
        public static final int seaShell = 2131034450;
        public static final int seagreen = 2131034451;
        public static final int select = 2131034456;
        public static final int sepline = 2131034457;
        public static final int sienna = 2131034458;
        public static final int silver = 2131034459;
        public static final int skin_nor = 2131034460;
        public static final int skin_nor2 = 2131034461;
        public static final int skin_sepline = 2131034462;
        public static final int skin_trans = 2131034463;
        public static final int skin_trans2 = 2131034464;
        public static final int skyblue = 2131034465;
        public static final int slateblue = 2131034466;
        public static final int slategray = 2131034467;
        public static final int slategrey = 2131034468;
        public static final int snow = 2131034469;
        public static final int springgreen = 2131034470;
        public static final int steelblue = 2131034471;
        public static final int tan = 2131034478;
        public static final int teal = 2131034479;
        public static final int teal_200 = 2131034480;
        public static final int teal_700 = 2131034481;
        public static final int textcolor = 2131034489;
        public static final int textcolor_dark = 2131034490;
        public static final int textcolor_gray = 2131034491;
        public static final int textcolor_light = 2131034492;
        public static final int thistle = 2131034493;
        public static final int tomato = 2131034494;
        public static final int transcolor = 2131034497;
        public static final int transparent = 2131034498;
        public static final int turquoise = 2131034499;
        public static final int violet = 2131034500;
        public static final int wheat = 2131034501;
        public static final int white = 2131034502;
        public static final int white_trans = 2131034503;
        public static final int whitesmoke = 2131034504;
        public static final int xian = 2131034505;
        public static final int yellow = 2131034506;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dash_line = 2131165289;
        public static final int ic_launcher_background = 2131165296;
        public static final int ic_launcher_foreground = 2131165297;
        public static final int lf = 2131165303;
        public static final int s = 2131165338;
        public static final int selector_bg_btn = 2131165339;
        public static final int shape_bg_btn_default = 2131165340;
        public static final int shape_bg_btn_pressed = 2131165341;
        public static final int shape_bg_gray_18 = 2131165342;
        public static final int shape_bg_green_20 = 2131165343;
        public static final int shape_bg_white_20 = 2131165344;
        public static final int skin_bg_selector = 2131165346;
        public static final int skin_bgcolorbtn_selector = 2131165347;
        public static final int skin_greenbtn_selector = 2131165348;
        public static final int skin_katie_selector = 2131165349;
        public static final int skin_nor_roundbg = 2131165350;
        public static final int skin_nor_transroundbg = 2131165351;
        public static final int skin_white2btn_selector = 2131165352;
        public static final int so = 2131165353;
        public static final int tt = 2131165357;
        public static final int view_yuan_morelist = 2131165358;
        public static final int wd = 2131165359;
        public static final int white_round2bg = 2131165360;
        public static final int white_round2bg_pressed = 2131165361;

        private drawable() {
        }
    }

    public static final class id {
        public static final int b1 = 2131230802;
        public static final int b1m = 2131230803;
        public static final int b2 = 2131230804;
        public static final int b2m = 2131230805;
        public static final int base = 2131230807;
        public static final int baseLayout = 2131230808;
        public static final int btnLyt = 2131230818;
        public static final int btn_review = 2131230819;
        public static final int btn_send = 2131230820;
        public static final int c1q = 2131230822;
        public static final int c1w = 2131230823;
        public static final int c2q = 2131230824;
        public static final int c2w = 2131230825;
        public static final int c3q = 2131230826;
        public static final int c3w = 2131230827;
        public static final int c4q = 2131230828;
        public static final int c4w = 2131230829;
        public static final int c5q = 2131230830;
        public static final int c5w = 2131230831;
        public static final int c6q = 2131230832;
        public static final int c6w = 2131230833;
        public static final int cancel = 2131230835;
        public static final int cancelGraspBtn = 2131230836;
        public static final int cancelGraspTxt = 2131230837;
        public static final int cardTitle = 2131230839;
        public static final int card_view = 2131230840;
        public static final int center = 2131230841;
        public static final int chart1 = 2131230846;
        public static final int chinses = 2131230849;
        public static final int clear_out = 2131230856;
        public static final int collectBtn = 2131230861;
        public static final int countDownView = 2131230868;
        public static final int d1c = 2131230872;
        public static final int d1e = 2131230873;
        public static final int d2c = 2131230874;
        public static final int d2e = 2131230875;
        public static final int d3c = 2131230876;
        public static final int d3e = 2131230877;
        public static final int d4c = 2131230878;
        public static final int d4e = 2131230879;
        public static final int d5c = 2131230880;
        public static final int d5e = 2131230881;
        public static final int dv1 = 2131230908;
        public static final int dv2 = 2131230909;
        public static final int dv3 = 2131230910;
        public static final int dv4 = 2131230911;
        public static final int dv5 = 2131230912;
        public static final int edit_contact = 2131230916;
        public static final int edit_contactmobile = 2131230917;
        public static final int edit_content = 2131230918;
        public static final int edit_title = 2131230920;
        public static final int english = 2131230922;
        public static final int englishTxt = 2131230923;
        public static final int engstudy_03 = 2131230924;
        public static final int engstudy_03txt = 2131230925;
        public static final int engstudy_04 = 2131230926;
        public static final int engstudy_04txt = 2131230927;
        public static final int engstudy_05 = 2131230928;
        public static final int engstudy_05txt = 2131230929;
        public static final int fl_start_layout = 2131230942;
        public static final int foot_layout1 = 2131230945;
        public static final int foot_layout3 = 2131230946;
        public static final int foot_layout4 = 2131230947;
        public static final int foot_layout_1_text = 2131230948;
        public static final int foot_layout_3_text = 2131230949;
        public static final int foot_layout_4_text = 2131230950;
        public static final int fragment_layout_part1 = 2131230952;
        public static final int fragment_layout_part3 = 2131230953;
        public static final int fragment_layout_part4 = 2131230954;
        public static final int geyan_lyric_content = 2131230955;
        public static final int geyan_lyric_layout = 2131230956;
        public static final int geyan_lyric_title = 2131230957;
        public static final int knowBtn = 2131230989;
        public static final int lastLearnTime = 2131230992;
        public static final int learnProgressBar = 2131230994;
        public static final int learnProgressTxt = 2131230995;
        public static final int levelTxt = 2131230998;
        public static final int li_about = 2131230999;
        public static final int li_agent = 2131231000;
        public static final int li_collect = 2131231001;
        public static final int li_policy = 2131231002;
        public static final int li_report = 2131231003;
        public static final int nickname = 2131231045;
        public static final int phoneticTxt = 2131231067;
        public static final int phraseTxt = 2131231068;
        public static final int phraseTxtLine = 2131231069;
        public static final int progressBar = 2131231073;
        public static final int progressRatePi = 2131231074;
        public static final int progressRatePiTxt = 2131231075;
        public static final int query = 2131231078;
        public static final int recyclerView = 2131231082;
        public static final int reg_sign = 2131231083;
        public static final int remainTimeTxt = 2131231084;
        public static final int rl_prompt_root = 2131231093;
        public static final int searchView = 2131231107;
        public static final int select = 2131231118;
        public static final int selectListView = 2131231119;
        public static final int sentenceTxt = 2131231122;
        public static final int serchbtn = 2131231123;
        public static final int startLearnBtn = 2131231148;
        public static final int top_edittext = 2131231192;
        public static final int topbar_leftbtn = 2131231193;
        public static final int topbar_rightbtn = 2131231194;
        public static final int topbar_title = 2131231195;
        public static final int transticTxt = 2131231204;
        public static final int transticTxtLine = 2131231205;
        public static final int tv_agent_and_policy = 2131231207;
        public static final int tv_prompt_agree = 2131231209;
        public static final int tv_prompt_content = 2131231210;
        public static final int tv_prompt_no = 2131231211;
        public static final int tv_prompt_title = 2131231212;
        public static final int unknownBtn = 2131231217;
        public static final int voiceBtn = 2131231223;
        public static final int wordDetailBtn = 2131231226;
        public static final int wordDetailtxt = 2131231227;
        public static final int y1 = 2131231240;
        public static final int y2 = 2131231241;
        public static final int y3 = 2131231242;
        public static final int y4 = 2131231243;
        public static final int y5 = 2131231244;
        public static final int y6 = 2131231245;
        public static final int ying = 2131231246;
        public static final int youdaoWebView = 2131231247;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_agent_and_policy = 2131427356;
        public static final int activity_detail = 2131427357;
        public static final int activity_engcol = 2131427358;
        public static final int activity_engdetail = 2131427359;
        public static final int activity_engstudy = 2131427360;
        public static final int activity_fragment_first = 2131427361;
        public static final int activity_fragment_four = 2131427362;
        public static final int activity_fragment_three = 2131427363;
        public static final int activity_main = 2131427364;
        public static final int activity_report = 2131427365;
        public static final int activity_select = 2131427366;
        public static final int activity_start = 2131427367;
        public static final int activity_youdao_word = 2131427368;
        public static final int layout_engword_item = 2131427386;
        public static final int layout_top = 2131427388;
        public static final int popup_start_prompt = 2131427423;
        public static final int select_item = 2131427427;
        public static final int select_out = 2131427428;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app1 = 2131492864;
        public static final int app2 = 2131492865;
        public static final int app3 = 2131492866;
        public static final int app4 = 2131492867;
        public static final int app_start_img = 2131492868;
        public static final int ic_launcher = 2131492869;
        public static final int ic_launcher_round = 2131492870;
        public static final int katie_del = 2131492871;
        public static final int katie_dtail = 2131492872;
        public static final int katie_enstar = 2131492873;
        public static final int katie_star = 2131492874;
        public static final int katie_voice = 2131492875;
        public static final int top_search = 2131492879;
        public static final int topbar_leftbtn = 2131492880;
        public static final int word_del = 2131492881;
        public static final int word_detail = 2131492882;
        public static final int word_enter = 2131492883;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int book = 2131623936;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689499;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_VestEngFront = 2131755470;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ProgressBarView_progress_height = 0;
        public static final int ProgressBarView_progress_reach_color = 1;
        public static final int ProgressBarView_progress_text_color = 2;
        public static final int ProgressBarView_progress_text_offset = 3;
        public static final int ProgressBarView_progress_text_size = 4;
        public static final int ProgressBarView_progress_unreach_color = 5;
        public static final int[] ProgressBarView = {attr.progress_height, attr.progress_reach_color, attr.progress_text_color, attr.progress_text_offset, attr.progress_text_size, attr.progress_unreach_color};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886081;
        public static final int data_extraction_rules = 2131886082;
        public static final int network_security_config = 2131886083;

        private xml() {
        }
    }
}
