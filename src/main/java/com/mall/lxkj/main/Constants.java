/*
 * Holds the server host and the relative request paths the app's screens use to reach the backend.
 * The paths are grouped roughly by feature: home data, food shops and their carts, addresses,
 * orders, coupons, group buying, points, flash sales, lottery, bargaining, VIP and information
 * publishing, agency services and live comments. Nothing here runs. The paths carry no host, so a
 * request needs MAIN_API or another base in front of them. Several names hold the very same path,
 * so the interface is a lookup table rather than a one-to-one map of endpoints.
 */
package com.mall.lxkj.main;

/**
 * Fields in an interface are implicitly public, static and final, and these are compile-time
 * String constants. Classes that read them get the value copied in when they are compiled, so
 * after changing a path every module that uses it has to be rebuilt, not just this one.
 */
public interface Constants {

    /**
     * Scheme and host only, with no trailing slash, while each path below has no leading slash.
     * Whatever joins them must put a single "/" between the two, since doubling or omitting it
     * changes the URL the server sees.
     */
    String MAIN_API = "http://203.0.113.10";

    /**
     * Most calls in this table live under apiService/member, as these home-screen ones do, while a
     * few later groups use apiService/common, api/user or supplyanddemand/api instead.
     */
    String HOME = "apiService/member/homeData";
    String PHOME = "apiService/member/proprietaryHomeData";
    String BANNER = "apiService/member/carouselList";
    String NEWCOUPON = "apiService/member/newcomersCouponList";
    String GETNEWCOUPON = "apiService/member/getNewcomersCoupon";
    String HOT = "apiService/member/hotKeywords";
    String LIVEMESSAGE = "apiService/member/liveMessage";

    /**
     * Food-shop endpoints use "shop" in their paths while general-mall ones use "store", e.g.
     * shopGoodsDetail here versus storeGoodsDetail in GOODSDETAILS, so taking the constant from
     * the wrong family calls the other family's endpoint.
     */
    String FOODSHOPDETAILS = "apiService/member/shopDetail";        //美食店铺详情
    String FOODSGOODSDETAILS = "apiService/member/shopGoodsDetail";  //商品详情
    String FOODSGOODSLIST = "apiService/member/shopGoodsList";          //商品列表
    String FOODSCOMMENT = "apiService/member/shopGoodsCommentList";     //商品评论
    /**
     * The numbered COLLECTION and COLLECTSHOP names follow no single pattern: COLLECTION2 is
     * collectStore while COLLECTION1 further down is collectShop, so check the path string rather
     * than the suffix when choosing one.
     */
    String COLLECTION2 = "apiService/member/collectStore";  //店铺收藏
    String COLLECTSHOP = "apiService/member/collectShopList";  //收藏列表

    String CARTSHOPLIST = "apiService/member/storeCart";        //购物车列表
    String FOODSCARTSHOPLIST = "apiService/member/shopCart";        //美食购物车列表

    /**
     * DELCART1 and DELCARTSHOPLIST hold the same delStoreCart path but are separate constants, so
     * editing one leaves the other on the old endpoint.
     */
    String DELCART1 = "apiService/member/delStoreCart";        //删除购物车
    String DELCARTSHOPLIST = "apiService/member/delStoreCart";        //删除购物车
    String DELCARTFOODS = "apiService/member/delShopCart";        //美食删除购物车
    String EDITCARTSHOPLIST = "apiService/member/editStoreCart";          //编辑购物车数量
    String FOODSEDITCARTSHOPLIST = "apiService/member/editShopCart";         //美食编辑购物车数量
    String ADDCART1 = "apiService/member/addStoreCart";          //添加购物车
    String ADDCART2 = "apiService/member/addShopCart";         //美食添加购物车


    String FOODSPAY = "apiService/member/shopOrderPay";          //美食支付

    /**
     * The food cart has two checkout paths that differ only by the Out/In word in the path, so
     * ADDORDERFOODS and ADDORDERFOODS2 are not interchangeable.
     */
    String ADDORDERFOODS = "apiService/member/shopCartOutPlaceOrder";      //美食购物车外卖结算下单
    String ADDORDERFOODS2 = "apiService/member/shopCartInPlaceOrder";   //美食购物车堂食结算下单

    //美食地址管理
    String ADDRESSLISTFOODS = "apiService/member/shopAddressList";
    /**
     * DELADDRESSFOODS and DELADDRESSLISTFOODS are likewise identical, and ADDRESSDETAILSFOODS
     * points at saveShopAddress, so the "details" name is the save call.
     */
    String DELADDRESSFOODS = "apiService/member/delShopAddress";
    String DELADDRESSLISTFOODS = "apiService/member/delShopAddress";
    String ADDRESSDETAILSFOODS = "apiService/member/saveShopAddress";
    /**
     * ORDERCANTEENLIST and ORDERACTIIVITESLIST further down both resolve to shopOrderList.
     */
    String ORDERCANTEENLIST = "apiService/member/shopOrderList";
    String TABLELIST = "apiService/member/shopDiningTableList";         //桌台列表

    String FOODSORDERDEL = "apiService/member/cancelShopOrderComment";     //美食取消订单评论
    String QISHOUSTATE = "apiService/member/getShopOrderRiderStatus";   //美食骑手状态

    String COMMENTFOODS = "apiService/member/addShopOrderComment";     //美食提交评论
    String JFSHOPORDEROK = "apiService/member/confirmProprietaryOrder";       //确认收货
    String STOREBUYAGAIN = "apiService/member/storeBuyAgain";       //再次购买
    String RIDERPAY = "apiService/member/rewardRiderPay";          //骑手奖励费
    /**
     * One of three paths under apiService/common rather than apiService/member, alongside
     * UPLOADFILE and VERSIONUPDATE.
     */
    String LOGISTICLIST = "apiService/common/logisticsInfo";          //物流信息
    String ORDERSHOPORDERDELFOODS1 = "apiService/member/shopOrderDetail";          //美食订单详情

    String DianshangRuzhu = "apiService/member/storeSettledApply";  //商家入住申请
    String QiShouRuzhu = "apiService/member/riderSettledApply";      //骑手入住申请
    String ShangJiaRuzhi = "apiService/member/shopSettledApply";      //商家入驻申请
    String RenZheng = "apiService/member/infoCertification";//信息发布认证提交

    String youhuiquanList = "apiService/member/proprietaryCouponDepotList";           //券列表
    String lingquYouhuiquan = "apiService/member/getCoupon";             //领取优惠券
    String duihuanYouhuiquan = "apiService/member/exchangeCoupon";            //券兑换
    String goumaiYouhuiquan = "apiService/member/couponPlaceOrder";          //券购买
    String MYCOUPONLIATBEAN = "apiService/member/couponList";//我的优惠券

    /**
     * xiaoxiType and INFOCLASSLIST both hold infoCategoryList.
     */
    String xiaoxiType = "apiService/member/infoCategoryList";//信息分类
    String fabuxiaoxi = "apiService/member/publishInformation";         //发布信息
    String xiaoxirenzheng = "apiService/member/getInfoCertificationRecord";          //信息发布认证

//团购
    String GROUPLIST = "apiService/member/storeGroupGoodsList";            //团购列表
    String GROUPDETAILS = "apiService/member/storeGroupGoodsDetail";       //团购详情
    String ORDERGROUPLIST = "apiService/member/storeGroupOrderList";            //团购订单列表
    String ADDORDERGROUP = "apiService/member/storeGroupGoodsPlaceOrder";       //团购结算下单
    String ORDERSHOPORDERDELG = "apiService/member/storeGroupOrderDetail";     //团购订单详情

//积分
    String ORDEREXCHANGLIST = "apiService/member/exchangeOrderList";            //兑换订单列表
    String ADDORDERJF = "apiService/member/userpointGoodsPlaceOrder";       //兑换结算下单
    String ORDERSHOPORDERDELJF = "apiService/member/exchangeOrderDetail";     //兑换订单详情
    String JFGOODSDETAILS = "apiService/member/userpointGoodsDetail";     //积分兑换详情
    String JFGOODSLIST = "apiService/member/userpointGoodsList";     //积分兑换列表
    String JIFENLIATBEAN = "apiService/member/billUserpointList";//积分列表
    String JFPAY = "apiService/member/userpointGoodsOrderPay";

    //抢购
    String SECKILLLIST = "apiService/member/storeSeckillGoodsList";               //秒杀商品列表
    String SECKILLDETAILS = "apiService/member/storeSeckillGoodsDetail";         //秒杀商品详情
    String ADDORDER2 = "apiService/member/storeSeckillGoodsPlaceOrder";   //秒杀生成订单
    String ORDERSECKILLLIST = "apiService/member/storeSeckillOrderList";             //秒杀订单列表
    String ORDERSHOPORDERDELS = "apiService/member/storeSeckillOrderDetail";      //秒杀订单详情
    String TIMESSECKILLLIST = "apiService/member/storeSeckillTimeList";           //秒杀活动时间

    //抽奖
    String chonujiang = "apiService/member/doLottery";           //抽奖
    String ORDERPRIZELIST = "apiService/member/lotteryOrderList";            //抽奖订单列表
    String ORDERSHOPORDERDELCJ = "apiService/member/lotteryOrderDetail";     //抽奖订单详情
    String chonujiangdata = "apiService/member/lotteryData";          //抽奖列表

    //砍价
    String GETBARORDERGOODS = "apiService/member/getStoreBargainOrderGoods";    //砍价商品列表
    String BARGAININADD = "apiService/member/joinStoreBargainGoods";          //发起砍价
    String BARPAY = "apiService/member/storeBargainOrderPay";         //支付
    String BARGAININHELP = "apiService/member/storeHelpBargainOrder";        //帮忙砍价
    String HELPBARGAININSTATE = "apiService/member/getStoreHelpBargainOrderState";   //帮忙砍价 助力动画
    String BARGAININSTATE = "apiService/member/storeBargainStateDetail";    //帮忙砍价 砍价状态
    String BARGAININTIP = "apiService/member/storeBargainGoodsCarouselMsg"; //砍价提示
    String BARGAINLIST = "apiService/member/storeBargainGoodsList";     //砍价列表

    //代金券
    String COUPONPAY = "apiService/member/couponOrderPay";        //优惠券支付
    String OFFLINEVIPORDER = "apiService/member/offlineVipPlaceOrder";            //线下vip结算下单
    String OFFLINEVIPLIST = "apiService/member/offlineVipCategoryList";              //线下vip分类列表
    String OFFLINEVIPDETAILS = "apiService/member/offlineVipCategoryDetail";      //线下vip列表详情
    String OFFLINEVIPORDERPAY = "apiService/member/offlineVipOrderPay";    //线下vip支付
    //信息发布
    String ONLINEVIPPRICE = "apiService/member/onlineVipPrice";         //线上vip充值金额列表
    String ONLINEVIPORDER = "apiService/member/onlineVipPlaceOrder";            //线上vip结算下单
    String ONLINEVIPORDERPAY = "apiService/member/onlineVipOrderPay";            //线上vip支付
    String INFOVIPPRICE = "apiService/member/informationMonthlyPrice";              //信息发布包月图文/视频
    String INFOMONTHORDER = "apiService/member/informationMonthlyPlaceOrder";      //下单——信息发布—包月
    String INFOVIPORDERPAY = "apiService/member/informationMonthlyOrderPay";    //支付——信息发布—包月
    /**
     * This path sits under supplyanddemand/api, a different prefix from its neighbours, as do the
     * comment, online-status, like and guide-image paths further down.
     */
    String GETCITYLIST = "supplyanddemand/api/getcityList";    //获取城市列表
    String INFOPAY = "apiService/member/informationOrderPay";               //信息发布支付订单
    String INFOLIST = "apiService/member/informationList";                   //信息列表
    String INFODETAILS = "apiService/member/informationDetail";              //信息详情
    /**
     * COLLECTIONINFO and COLLECTION4 below are the same collectInformation path.
     */
    String COLLECTIONINFO = "apiService/member/collectInformation";   //收藏
    String COLLECTSHOP4 = "apiService/member/collectInformationList";   //收藏列表
    String INFOCLASSLIST = "apiService/member/infoCategoryList";               //信息分类列表
    String MYVIPLIST = "apiService/member/myVipList";                    //信息发布会员剩余次数
    String MYINFOLIST = "apiService/member/myInformationList";                //我的信息
    /**
     * The enterprise, job-post and agency paths from here use api/user, while PLEASERULE uses api
     * with no user segment.
     */
    String ENTERPRISE = "api/user/workpostList";                      //找企业
    String SARCHENTERPRISE = "api/user/searchWorkPost";                  //找企业搜索
    String WORKPOSTDETAILS = "api/user/workPostDetail";               //企业岗位详情
    String SIGNUPWORKPOST = "api/user/signUpWorkPost";               //企业岗位报名
    String SIGN = "apiService/member/sign";       //签到

    //经纪人服务
    String AGENCYDETAILS = "api/user/agencyFirstPage";
    String AGENCYLIST = "api/user/agencyList";
    String AGENCYPOSTLIST = "api/user/agencyWorkPost";
    String LEAVEDETAILS = "api/user/leaveDetail";
    String NOVICE = "api/user/faqList";
    String PLEASERULE = "api/inviteRuleList";
    String REGISTRATIONLIST = "api/user/registrationList";
    String SCREENAGENCY = "api/user/screenAgency";
    String SEARCHAGENCYLIST = "api/user/searchAgency";
    String SIGNUPLOG = "api/user/signUpLog";
    String SIGNUPDETAILS = "api/user/signUpDetail";
    String SUBSURETRAIN = "api/user/subSureTrain";
    /**
     * The path ends in a fixed extra segment written into the constant, so the version-check path
     * cannot vary at call time without building a different string.
     */
    String VERSIONUPDATE = "apiService/common/updateAppVersion/1";

    String SENDCODE = "apiService/member/getAuthCode";
    String MSGLIST = "apiService/member/msgList";
    String LOGOUT = "apiService/member/logout";
    String COLLECTION1 = "apiService/member/collectShop";
    String COLLECTSHOP2 = "apiService/member/collectStoreList";
    String COLLECTSHOP3 = "apiService/member/collectStoreGoodsList";
    String COLLECTION3 = "apiService/member/collectStoreGoods";
    String COLLECTION4 = "apiService/member/collectInformation";

//直播

    String ADDCOMMENT = "supplyanddemand/api/addComment";  //发布评论
    String UPDATEUSERONLINE = "supplyanddemand/api/updateUserOnline";  //更新用户在线状态
    String USERINFO = "apiService/member/myProfile";        //我的信息
    String UPDATEUSERINFO = "api/user/updateUserInfo";    //修改用户信息
    String VIDEOCOMMENTLIST = "supplyanddemand/api/videoCommentList";  //视频评论列表
    String HITCOMMENT = "supplyanddemand/api/hitComment";   //点赞/取赞
    String UPLOADFILE = "apiService/common/fileUpload";          //上传

    String ORDERBARGAININGLIST = "apiService/member/storeBargainOrderList";         //砍价订单列表
    String GOODSCOMMENT = "apiService/member/storeGoodsCommentList";      //宝贝评论
    String SEARCHTIPS = "apiService/member/searchTips";          //搜索

    String SHOPGOODSCATEGORYLIST1 = "apiService/member/shopGoodsCategoryList1";      //美食和超市分类
    String GOODSCLASSLIST = "apiService/member/storeGoodsCategoryList";      //产品分类
    /**
     * ONLINECLASS1 duplicates GOODSCLASSLIST, both storeGoodsCategoryList.
     */
    String ONLINECLASS1 = "apiService/member/storeGoodsCategoryList";      //产品分类
    String CANTEENCLASSLIST = "apiService/member/shopGoodsCategoryList";      //食堂分类
    String GOODSLIST = "apiService/member/storeGoodsList";          //商品列表
    String GOODSDETAILS = "apiService/member/storeGoodsDetail";          //商品详情
    String HMGOODSLIST = "apiService/member/proprietaryGoodsList";          //首页商品列表

    String ADDRESSLIST = "apiService/member/storeAddressList";  //地址列表
    String TIPLIST = "apiService/member/announcementList";  //公告列表
    String ADDRESSDETAILS = "apiService/member/saveStoreAddress";  //地址保存
    String DELADDRESS = "apiService/member/delStoreAddress";  //删除地址

    String GOODSPAY = "apiService/member/storeOrderPay";  //支付
    String ADDORDERCART = "apiService/member/storeCartPlaceOrder";  //购物车提交订单
    String ADDORDER1 = "apiService/member/storeGoodsPlaceOrder";  //提交订单

    String REFUNDLIST = "apiService/member/refundReasonList";  //退货原因列表
    String REFUNDORDER = "apiService/member/applyStoreOrderRefund";  //申请退货

    String GUIDEIMAGE = "supplyanddemand/api/guideImage";     //引导页

    String ORDERSHOPLIST = "apiService/member/storeOrderList";           //商城订单列表
    String ORDERACTIIVITESLIST = "apiService/member/shopOrderList";      //一店一码
    String ORDERSHOPORDERDEL = "apiService/member/storeOrderDetail";    //商品订单详情
    String ORDERSHOPORDERDELB = "apiService/member/storeBargainOrderDetail";
    String SHOPORDERDEL = "apiService/member/cancelStoreOrderComment";      //商品评论删除
    String COMMENTSHOP = "apiService/member/addStoreOrderComment";      //商品评论
    String SHOPORDEROK = "apiService/member/confirmStoreOrderComment";    //商品订单确认收货

    String SHOPDETAILS = "apiService/member/storeDetail";        //店铺详情
    String SIGNCONTRACT = "api/user/signContract";        //劳务合同签字

    String SHOPLIST = "apiService/member/shopList";               //商城列表页
    String DOWNINFO = "apiService/member/downInformation";
    String UOINFO = "apiService/member/upInformation";

    /**
     * SING and SIGNCONTRACT both point at api/user/signContract.
     */
    String SING = "api/user/signContract";//合同签字
}
