/*
 * Holds the relative paths of the server's endpoints as public static strings, grouped by feature:
 * login and registration, home and content lists, VIP and book orders, user profile, favourites,
 * password and phone changes, addresses, redemption, distribution and commission, transfers,
 * search, HTML pages and upgrade checks. No value has a leading slash. Several names share one
 * value, so the same endpoint can be reached through different fields.
 */
package com.bravavan.lwmorelink.common.contact;

public class HttpContact {
    /**
     * Same path as login_send_code below, so code login and the login page's code request go to
     * one endpoint.
     */
    public static String smsLoginOrRegister = "sms/loginOrRegister"; //验证码登录或注册
    public static String login_send_code = "sms/loginOrRegister"; //登录页面发送验证码
    /**
     * Same value as aiysLoginOrRegister further down, so both logins use one endpoint.
     */
    public static String login = "loginOrRegister";  //登录
    public static String register_send_code = "sms/register"; //注册页面发送验证码
    public static String register = "register/mobile"; //注册
    /**
     * Unlike the code-based paths above, this one sits under login rather than sms.
     */
    public static String pass_login = "login/password"; //密码登录

    public static String INDEX_NAVIGATION = "index"; //首页导航
    /**
     * Uses the panel prefix, while the navigation entry above is a bare index.
     */
    public static String INDEX_FORNTDETAIL = "panel/frontDetail"; //首页活动查看全部

    //获取儿歌(专辑)列表
    public static String confluence_list = "confluence/list";

    //获取分享给小盆友列表 (资源列表)
    public static String audio_list = "audio/list";

    //获取儿歌分类
    public static String confluence_type = "confluence_type/list";

    //儿歌分类 分页获取分类下所有内容
    public static String confluence_type_list = "confluence_type/list";

    //圈子列表（帖子）
    public static String getPicture_list = "confluenceItem/pictureList";
    /**
     * Item path under the picture prefix, kept next to getPicture_list even though that one sits
     * under confluenceItem.
     */
    public static String getPicture_list_item = "picture/listItem";

    //动态列表
    public static String picture_list = "picture/list";

    //获取视频列表
    public static String confluenceItemVideoCourseList = "confluenceItem/videoCourseList";

    //获取音频列表
    public static String confluenceItemAudioList = "confluenceItem/audioList";

    //图片详情
    public static String picture_details = "picture/detail";

    //儿歌(专辑)详情
    public static String confluence_details = "confluence/detail";

    //音频详情
    public static String audioDetails = "audio/detail";

    //vip 第一步
    public static String createAliPayAppIos = "virtualOrder/createAliPayAndroid";
    //vip 第二步
    public static String createAppIosWxPay = "virtualOrder/createAppAndroidWxPay";
    /**
     * These VIP order paths share the virtualOrder prefix with the two pay steps above.
     */
    public static String virtual_order_list = "virtualOrder/myList";//vip订单列表
    public static String create_order = "virtualOrder/create"; //vip订单生成
    public static String auth_info = "certification/myCertification";//获取认证信息
    /**
     * A bare resource with no action segment, like extract_cash further down.
     */
    public static String auth_submit = "certification";//提交认证


    //获取用户基本信息
    public static String get_user_info = "profile/getCurrentUserInfo";
    //更新用户基本信息
    public static String update_user_info = "profile/updateUserInfo";
    //选择年龄
    public static String SELECT_AGE = "age/list";
    //地区列表
    public static String AREA_LIST = "area/list";
    //添加收藏
    public static String add_collect = "collect/create";
    //取消收藏
    public static String esc_collect = "collect/cancel";
    //获取收藏列表
    public static String collect_list = "collect/list";
    //是否收藏
    public static String is_collect = "collect/isCollect";

    //修改密码发送验证码
    public static String modify_pass_send_code = "sms/pswChange";
    //修改密码
    public static String modify_pass = "password/change";

    //更换手机号，同时发送验证码，更换成功清除SP
    public static String modify_update_phone_new_send_code = "sms/newMobileChange"; //验证码更换新手机号

    /**
     * Code request for the old number. The new number uses modify_update_phone_new_send_code
     * above, so changing a number involves two separate sms paths.
     */
    public static String modify_update_phone_old_send_code = "sms/mobileChange"; //验证码

    //单次图片上传
    public static String upload_file = "storage/upload_file_oss";

    //获取所有地址
    public static String address_list = "deliver/myList";

    /**
     * These four address paths share the deliver prefix with address_list.
     */
    public static String modify_address = "deliver/update"; //修改地址
    public static String address_details = "deliver/detail"; //地址详情
    public static String create_address = "deliver/create"; //创建地址
    public static String del_address = "deliver/delete"; //删除地址

    //合成兑换码检验
    public static String redeem_verification = "redeem/verification";
    //分销员后台检验兑换码
    public static String commerceVerification = "commerce/verification";
    //分销员 根据手机号获取姓名
    public static String commerceGetInfo = "commerce/getInfo";

    //提现明细
    public static String extract_cash_list = "extractCash/myList";

    //分销员首页数据
    public static String partner_index = "distributor/myDistributor";
    //所有伙伴列表
    public static String partner_my_list = "extendUser/myList";



    //我的库存佣金列表
    public static String commision_mylist = "commision/myList";

    //提现申请
    public static String extract_cash = "extractCash";

    //分销系统登录
    public static String aiysLoginOrRegister = "loginOrRegister";

    //我的积分
    public static String my_commision = "commision/myCommision";
    //绑定登陆账号和扫码账号
    public static String extendUserBind = "extendUser/bind";


    //商品规格列表
    public static String member_list = "merchandise/list";
    //创建订单
    public static String book_wx_pay = "bookOrder/wxAppAndroidPay";
    /**
     * Alipay counterpart of book_wx_pay; both sit under bookOrder, like order_list, order_detail
     * and order_cancel.
     */
    public static String book_al_pay = "bookOrder/createAliPayAndroid";
    //订单查看
    public static String order_list = "bookOrder/list";
    //我的冻结车票
    public static String my_frozenList = "commision/myFrozenList";
    //交易记录列表
    public static String trans_account_list = "transferAccount/list";
    //交易记录详情
    public static String trans_account_detail = "transferAccount/detail";
    //转账
    public static String trans_account_create = "transferAccount/create";
    //确认收款
    public static String trans_account_update = "transferAccount/update";

    //订单详情
    public static String order_detail = "bookOrder/detail";
    //订单取消
    public static String order_cancel = "bookOrder/cancel";

    //是否为分销员
    public static String mine_list = "list";
    //获取物流信息
    public static String order_wuliu = "bookOrder/kdniao";
    /**
     * The three search paths are split by content kind (confluence, picture and audio), matching
     * the list paths above.
     */
    public static String search_confluence_list = "search/confluenceList";
    public static String search_picture_list = "search/pictureList";
    public static String search_audio_list = "search/audioList";
    public static String bookUser_myList = "bookUser/myList";

    /**
     * Shares the bookUser prefix with bookUser_myList.
     */
    public static String bookUser_myFrontDetail = "bookUser/myFrontDetail";


    /**
     * These four are HTML page paths under aiys/html rather than API actions; their short names
     * stand as written.
     */
    public static String fwxy = "aiys/html/fwxy";
    public static String gywm = "aiys/html/gywm";
    public static String hhrgz = "aiys/html/hhrgz";
    public static String jsgz = "aiys/html/jsgz";

    //获取安卓升级信息
    public static String upgradingCheck = "upgrading/check";
}
