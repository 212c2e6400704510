/*
 * Holds the module's server root and the relative endpoint paths for the account screens: help,
 * updates, verification codes, uploads, withdrawals, income and bill logs, messages, sign-in,
 * invitations and points. Every member is an implicit public static final String, so each path is
 * a compile-time constant. The paths carry no leading slash and use three prefixes: "api/",
 * "apiService/" and "supplyanddemand/api/". Nothing in this interface joins them to the root.
 */
package com.mall.lxkj.mine;

public interface Constants {
    /**
     * Server root, with no trailing slash. In these files only ImageEvaluateAdapter0 uses it,
     * placing it directly in front of image paths.
     */
    String MINE_API = "http://203.0.113.10";

    /**
     * Unlike most entries, this path carries the longer "supplyanddemand/api/" prefix, as do
     * EDITPAYPASSWORD and CLOSEMSGLIST.
     */
    String FAQ = "supplyanddemand/api/getengineerhelplist";  //常见问题

    String VERSIONUPDATE = "api/user/checkUpdate";//版本更新

    String CHECKPHONE = "api/user/checkPhone";//检测手机号是否被注册

    String ALIPAYCONFIRM = "api/addAlipay";//支付宝认证

    String EMAILCONFIRM = "api/addEmail";//邮箱认证

    String SENDCODE = "apiService/member/getAuthCode";//发送验证码

    String UPLOADFILE = "apiService/common/fileUpload";//上传文件

    String PHONECONFIRM = "api/phoneconfirm";//验证码

    String EDITPASSWORD = "api/findpassword";//修改密码

    String PAYCODE = "api/buyQrcode";//APP收款码

    String VILATEUSERPHONE = "api/user/vilateUserPhone";//验证手机号

    String LOGOUT = "api/user/SignOut";//退出登录

    String CASH = "api/user/subwithdraw";//提现申请

    String INCOMELOG = "api/user/IncomeLog";//收入明细

    String JOIN = "api/user/joinAgency";//加盟

    String EDITPAYPASSWORD = "supplyanddemand/api/engineerupdatepaypassword";//修改支付密码

    String CLOSEMSGLIST = "supplyanddemand/api/engineerdeletenotices";//删除系统消息列表

    String SUBIDCARDINFO = "api/user/subIdCardInfo";//上传身份证信息

    //修改用户信息
    String EDITUSERINFO = "apiService/member/editProfile";

    String FEEDBACK = "apiService/member/feedback";//意见反馈

    String ABOUT = "api/user/aboutUs";//关于我们

    String CANCELLATION = "api/user/cancelAccount";//注销账号

    String SUBQUITLOG = "api/user/subQuitLog";//提交离职申请

    String SETWITHDRAW = "api/user/setWithdraw";//设置提现

    String UPDATEPHONE = "api/user/updateBindPhone";//修改手机号

    /**
     *          ------------------------------实名认证-----------------------------------------------------------------------------------
     */
    String IDCARDDISTINGUISH = "api/user/IDCardDistinguish";//身份证信息识别

    /**
     *          ------------------------------提现日志-----------------------------------------------------------------------------------
     */
    String WITHDRAWLOG = "api/user/withdrawLog";//提现日志

    /**
     *          ------------------------------明细日志-----------------------------------------------------------------------------------
     */
    String BILLLIST = "apiService/member/billBalanceList";

    /**
     *          ------------------------------消息-----------------------------------------------------------------------------------
     */
    String MSGLIST = "api/user/msgList";//消息列表

    String ADDPAYPASSWORD = "apiService/member/changePayPasswordByCode";

    /**
     *          ------------------------------签到-----------------------------------------------------------------------------------
     */
    String ADDCOLOCK = "api/addSign";

    /**
     * Grouped with ADDCOLOCK under the sign-in heading. Both use the bare "api/" prefix.
     */
    String QIANDAOLIST = "api/signList";

    /**
     *          ------------------------------我的邀请-----------------------------------------------------------------------------------
     */
    String INVITATIONLIST = "api/user/myInvitation";//我的邀请

    /**
     *          ------------------------------我的积分-----------------------------------------------------------------------------------
     */
    String INTEGRALLIST = "api/pointLogList";//我的积分

}
