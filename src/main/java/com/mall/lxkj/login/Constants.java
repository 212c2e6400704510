/*
 * Holds the base service address and the relative paths of the member endpoints for registration,
 * auth codes, password reset, login, profile and mobile binding.
 */
package com.mall.lxkj.login;

public interface Constants {
    String LOGIN_API="http://203.0.113.1/apiService";
    String REGISTER="apiService/member/register";//注册
    String SENDCODE="apiService/member/getAuthCode";//发送验证码
    String RETRIEVE="apiService/member/changePasswordByCode";//找回密码
    String LOGIN="apiService/member/login";//登录
    String USERINFO="apiService/member/myProfile";//用户信息
    String BINDPHONENUMBER="apiService/member/bindMobile";//绑定手机号
}
