/*
 * Shared constants for the app: server endpoint URLs, fixed page addresses, numeric action and
 * request codes, SharedPreferences key names, photo and upload settings, and a permission list.
 * Each URL built as IP plus a path is a compile-time constant expression, so the compiler joins
 * the strings and copies the result into every class that uses it. Any class that reads these
 * values must therefore be recompiled after a value here changes. The key and code values are
 * compared by value wherever they are used, so changing one breaks the link to anything stored or
 * sent under the old value.
 */
package com.common;

import android.Manifest;

public class Constant {

    //SharePre缓存文件名
    public static final String SP_Name = "sp_lmaq";

    /**
     * Base for every constant written as IP + "/...". Changing it moves all of those endpoints
     * together, after the classes that use them are recompiled. It uses plain http.
     */
    public static final String IP = "http://app.example";

    /**
     * Endpoints under /interface/ on the IP host, for example IP + "/interface/userights".
     */
    public static final String URL_userights = IP + "/interface/userights";
    public static final String URL_myrights = IP + "/interface/myrights";

    /**
     * These policy pages use absolute https addresses that do not depend on IP, so changing the
     * base leaves them unchanged.
     */
    public static final String URL_cancelAgreement = "https://open.example/doc/appPolicy/LiMaRescueLogoffAgreement.html";

    public static final String URL_contentdemo = "https://open.example/doc/appPolicy/LiMaRescueContentSource.html";

    public static final String URL_rights_1 = "https://open.example/doc/appPolicy/LiMaRescueServiceAgreement.html";
    public static final String URL_rights_2 = "https://open.example/doc/appPolicy/LiMaRescuePrivacyAgreement.html";
    public static final String URL_rights_3 = "https://open.example/doc/appPolicy/LiMaRescueChildPrivacyProtection.html";
    public static final String URL_rights_4 = IP + "/Privacy/permission";
    public static final String URL_rights_5 = IP + "/Privacy/sdkexplain";
    /**
     * Each of these ends in "/mid/". A value appended by the caller becomes the last path segment.
     */
    public static final String URL_rights_6 = IP + "/Privacy/download/mid/";
    public static final String URL_rights_7 = IP + "/Privacy/datum/mid/";
    public static final String URL_rights_8 = IP + "/Privacy/cancelagree";
    public static final String URL_rights_9 = IP + "/Privacy/cancelaccount/mid/";

    public static final String URL_selectzx = IP + "/interface/selectzx";

    public static final String URL_indexnum = IP + "/interface/indexnum";
    public static final String URL_addleavemsg = IP + "/interface/addleavemsg";
    public static final String URL_noticesave = IP + "/interface/noticesave";
    public static final String URL_history = IP + "/interface/history";
    public static final String URL_upload_file = IP + "/upload/uploadfile";

    public static final String URL_sendyzm = IP + "/interface/sendyzm";

    /**
     * Ends with an empty "time=" parameter, so whatever the caller appends becomes that
     * parameter's value.
     */
    public static final String URL_jizhenjiuyi = "https://api.example/wechat/v1/h5/hospital.html?facility=null&colorType=styleRed&time=";

    public static final String URL_sos_free ="https://api.example/wechat/v1/h5/wisdomRescue120.html?colorType=styleRed&time=";


    /**
     * The backUrl query value is the literal "act:closeWebview", not an http address.
     */
    public static final String URL_jihuo = "https://api.example/web/v1/activate/cardActivate.html?backUrl=act:closeWebview";

    public static final String URL_register = IP + "/interface/register";
    public static final String URL_update = IP + "/index/download";
    public static final String URL_person_info = IP + "/interface/editinfo";
    public static final String URL_personal = IP + "/interface/personal";


    /**
     * URL_home and URL_index hold the same string. Changing one does not change the other.
     */
    public static final String URL_home = IP + "/interface/index";
    public static final String URL_index = IP + "/interface/index";

    public static final String URL_addxj = IP + "/interface/addxj";

    public static final String URL_auditoriumstudy = IP + "/interface/auditoriumstudy";

    public static final String URL_getregion = IP + "/interface/getregion";
    public static final String URL_unittest = IP + "/interface/unittest";

    public static final String URL_unitnew = IP + "/interface/unitnew";
    public static final String URL_unittestnew = IP + "/interface/unittestnew";

    public static final String URL_getwtfl = IP + "/interface/getwtfl";

    public static final String URL_getzcfl = IP + "/interface/getzcfl";

    public static final String URL_getbindmsg = IP + "/interface/getbindmsg";

    public static final String URL_getbindmems = IP + "/interface/getbindmems";

    public static final String URL_getlearnrate = IP + "/interface/getlearnrate";
    public static final String URL_getsavelist = IP + "/interface/getsavelist";
    public static final String URL_wheellist = IP + "/interface/wheellist";

    public static final String URL_classtest = IP + "/interface/classtest";

    public static final String URL_getfirstaid = IP + "/interface/getfirstaid";
    public static final String URL_getdesc = IP + "/interface/getdesc";
    public static final String URL_getmember = IP + "/interface/getmember";
    public static final String URL_getmark = IP + "/interface/getmark";
    public static final String URL_firstaidsave = IP + "/interface/firstaidsave";

    public static final String URL_noticelist = IP + "/interface/noticelist";
    public static final String URL_lylist = IP + "/interface/lylist";
    public static final String URL_forgetpwd = IP + "/interface/forget";

    public static final String URL_wtlist = IP + "/interface/wtlist";

    public static final String URL_addwtsb = IP + "/interface/addwtsb";

    public static final String URL_wtdetails = IP + "/interface/wtdetails";
    public static final String URL_tasklist = IP + "/interface/tasklist";
    public static final String URL_audittask = IP + "/interface/audittask";
    public static final String URL_xjlist = IP + "/interface/xjlist";
    public static final String URL_xjdetails = IP + "/interface/xjdetails";
    public static final String URL_handlexj = IP + "/interface/handlexj";
    public static final String URL_handletask = IP + "/interface/handletask";
    public static final String URL_taskdetails = IP + "/interface/taskdetails";

    /**
     * Uses its own host and port 5899, not IP, with a fixed path.
     */
    public static final String URL_sensor = "http://sensor.example:5899/CloudAPI/devc/currentdata/442C05FF5A9B";

    public static final String URL_login = IP + "/interface/login";
    /**
     * Uses a separate host with a fixed city parameter, so it does not follow IP.
     */
    public static final String URL_weather = "http://wthrcdn.etouch.cn/weather_mini?city=北京";

    /**
     * The member id is appended after "memberid=" inside the path, not as a query string. The
     * "/mid/" style URLs below expect a trailing segment instead.
     */
    public static final String URL_H5_study = IP + "/daily/study/memberid=";
    //wiki站
    public static final String URL_H5_wiki = IP + "/wiki/index";
    public static final String URL_H5_classworkreport = IP + "/quizzing/reportdetail/mid/";

    public static final String URL_H5_security = IP + "/my/safecreditvalue/mid/";
    public static final String URL_H5_test = IP + "/daily/test/memberid=";
    public static final String URL_H5_lian = IP + "/daily/lian/memberid=";
    /**
     * Complete as written: a fixed "type/5" segment, with nothing appended.
     */
    public static final String URL_H5_inschool = IP+"/daily/enrollment/type/5";

    public static final String AUTHORITY = "com.lmaq.android.fileprovider";


    public static final String TEST_ACCOUNT = "13800000000";
    public static final String TEST_ACCOUNT_CODE = "000000";
    public static final String TEST_POSTID = "110101199001011234";

    public static final String AES_SM = "YOUR_AES_KEY";
    public static final byte[] AES_ivs = {1,2,3,4,5,6,7,8};

    /**
     * Action codes from 30001 to 30015, with gaps. Each value is distinct within this class, so a
     * receiver can switch on them without overlap.
     */
    public static final int ACTION_edit_lat_lng = 30001;
    public static final int ACTION_reflash = 30002;
    public static final int ACTION_reflash_whlist = 30003;
    public static final int ACTION_person_sel_data = 30004;
    public static final int ACTION_reflash_xjlist = 30007;
    public static final int ACTION_send_city = 30008;
    public static final int ACTION_send_type = 30009;
    public static final int ACTION_reflash_liuyan = 30010;
    public static final int ACTION_send_zichantype = 30011;
    //重新请求详情
    public static final int ACTION_detail_reflash = 30012;
    //更新课程学习列表
    public static final int ACTION_reflash_lec = 30015;


    /**
     * A second range from 40001 to 40014. It does not overlap the 300xx codes, so both sets can
     * share one receiver.
     */
    public static final int ACTION_to_fragment_lecturehall = 40001;//切换到讲堂页面
    public static final int ACTION_to_fragment_lecturehall_enter = 40002;//切换到讲堂入住页面

    public static final int ACTION_login_success = 40005;//登录成功
    public static final int ACTION_logout_success = 40006;//登出成功
    public static final int ACTION_idcard_check_success = 40007;//身份证信息审核成功
    public static final int ACTION_home_toservice = 40008;//发送点击了讲堂的跳转码
    public static final int ACTION_lec_tounitlist = 40009;//发送进入预约集中学习列表
    public static final int ACTION_personal_dialog = 40010;  //个人中心弹窗通知
    public static final int ACTION_home_dialog = 40011;
    public static final int ACTION_home_right_dialog = 40012;
    public static final int ACTION_to_fragment_home = 40013;
    public static final int ACTION_to_fragment_unittestlist = 40014; //课程讲堂

    /**
     * SharedPreferences key names, used with the file named by SP_Name. Renaming a value orphans
     * data already saved under the old key.
     */
    public static final String XML_company_img = "XML_company_img";
    public static final String XML_company_name = "XML_company_name";
    public static final String XML_is_entrance = "XML_is_entrance";
    public static final String XML_enter_unitlist = "XML_enter_unitlist";
    public static final String XML_group_name = "XML_group_name";
    public static final String XML_group_id = "XML_group_id";
    public static final String XML_company_id = "XML_company_id";
    public static final String XML_credit_value_total = "XML_credit_value_total";
    public static final String XML_mobile = "XML_mobile";

    public static final String XML_isFirst = "XML_isFirst";

    /**
     * Unlike its neighbours, this value starts with lowercase "xml_". Matching it to the others
     * would change the stored key and lose existing values.
     */
    public static final String XML_userID = "xml_userID";

    public static final String XML_username = "XML_username";
    public static final String XML_realname = "XML_realname";
    public static final String XML_idcard = "XML_idcard";

    public static final String XML_PWD = "XML_PWD";

    public static final String XML_login_json = "XML_login_json";
    public static final String XML_token = "XML_token";
    public static final String XML_is_read_msg = "XML_is_read_msg";
    public static final String XML_file_url = "XML_file_url";

    public static final String XML_is_readme = "XML_is_readme";
    public static final String XML_loadingImg_path = "XML_loadingImg_path";



    public static final String device_ID = "YOUR_DEVICE_ID";
    public static final String device_type = "1";//1安卓；2苹果


    //没登陆的时候，跳到主界面之前展示的广告  4s
    public static final long SPLASH_TIME = 4000;

    /**
     * Request codes for the photo flow (1, 2, 3). NONE is 0 so it cannot collide with any of them.
     */
    public static final int PHOTO_GRAPH = 1;// 拍照
    public static final int PHOTO_ZOOM = 2; // 缩放
    public static final int PHOTO_RESOULT = 3;// 结果
    /**
     * A MIME wildcard that matches any image subtype.
     */
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * File names for the uncropped and the cropped upload image.
     */
    public static final String UPLOAD_PIC_TEMP_NAME = "temp.png";
    public static final String UPLOAD_PIC_CROP_NAME = "croped.png";
    public static final int NONE = 0;

    //加载图片的本地目录
    public static final String PRO_DIR = "lmaq";

    //加载页广告图
    public static final String file_loadingImg = "app_loading_img.jpg";


    /**
     * Seven permissions. InitApp.checkPermission builds its own nine-entry array with CAMERA and
     * REQUEST_INSTALL_PACKAGES added, and does not read this field.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.ACCESS_NETWORK_STATE,

            Manifest.permission.INTERNET,

            Manifest.permission.ACCESS_COARSE_LOCATION,

            Manifest.permission.ACCESS_FINE_LOCATION,

            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE,

            Manifest.permission.READ_PHONE_STATE
    };


    /**
     * Permission request codes 7001 and 7002. InitApp.checkPermission passes 0 instead of either
     * one.
     */
    public static final int REQUEST_TAKE_STORAGE_PERMISSION = 7002;
    public static final int REQUEST_TAKE_CAMERA_PERMISSION = 7001;
    //上传图片宽度
    public static final int upload_pic_width = 900;
    //上传图片高度
    public static final int upload_pic_height = 1200;
}
