/*
 * Stand-in for the app's backend: account endpoints (splash, SMS codes, login, register, WeChat
 * binding, passwords, profile, sign-in, bills, messages, settings, wallet, update check).
 */
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

final class AccountApi {

    private static final Random RANDOM = new Random();
    static final int SIGN_POINTS = 5;

    private AccountApi() {
    }

    static void register(StubServer on, Store s) {
        on.on("supplyanddemand/api/guideImage", r -> J.ok().put("image", s.home.get("guideImage")));

        on.on("apiService/member/getAuthCode", r -> {
            String phone = r.s("mobile", "phone");
            if (!phone.matches("1\\d{10}")) return J.fail("手机号格式错误！");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(phone, code);
            s.lastCodes.put(phone, code);
            return J.ok("验证码已发送");
        });

        on.on("apiService/member/login", r -> login(s, r));
        on.on("apiService/member/register", r -> {
            String phone = r.s("mobile", "phone");
            if (!phone.matches("1\\d{10}")) return J.fail("手机号格式错误！");
            if (s.userByPhone(phone) != null) return J.fail("该手机号已注册，请直接登录");
            if (r.s("password").isEmpty()) return J.fail("请输入密码");
            if (!useCode(s, phone, r.s("authCode", "code"))) return J.fail("验证码错误");
            Store.User u = newUser(s, phone);
            u.password = Api.md5Of(r.s("password"));
            return J.ok("注册成功").put("uid", u.uid);
        });
        on.on("apiService/member/bindMobile", r -> {
            String phone = r.s("mobile", "phone");
            String openid = r.s("openid");
            if (openid.isEmpty()) return J.fail("缺少微信授权信息");
            if (!phone.matches("1\\d{10}")) return J.fail("手机号格式错误！");
            if (!useCode(s, phone, r.s("authCode", "code"))) return J.fail("验证码错误");
            Store.User u = s.userByPhone(phone);
            if (u == null) {
                u = newUser(s, phone);
                if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
                if (!r.s("avatar").isEmpty()) u.avatar = r.s("avatar");
            }
            for (Store.User o : s.users.values()) if (openid.equals(o.openid)) o.openid = "";
            u.openid = openid;
            return J.ok("绑定成功").put("uid", u.uid);
        });
        on.on("apiService/member/myProfile", r -> {
            Store.User u = Api.user(s, r);
            return u == null ? J.fail(Api.LOGIN_FIRST) : profile(s, u);
        });
        on.on("apiService/member/changePasswordByCode", r -> {
            Store.User u = Api.user(s, r);
            String phone = r.s("mobile", "phone");
            if (phone.isEmpty() && u != null) phone = u.mobile;
            Store.User target = s.userByPhone(phone);
            if (target == null) return J.fail("该手机号未注册");
            String pwd = r.s("password", "newPassword", "newpassword");
            if (pwd.isEmpty()) return J.fail("请输入新密码");
            if (!useCode(s, phone, r.s("authCode", "code"))) return J.fail("验证码错误");
            target.password = Api.md5Of(pwd);
            return J.ok("密码修改成功");
        });
        on.on("api/findpassword", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (!u.password.equalsIgnoreCase(r.s("oldpassword", "oldPassword"))) return J.fail("旧密码错误");
            if (r.s("password").isEmpty()) return J.fail("请输入新密码");
            u.password = Api.md5Of(r.s("password"));
            return J.ok("密码修改成功");
        });
        on.on("apiService/member/changePayPasswordByCode", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (r.s("password").isEmpty()) return J.fail("请输入支付密码");
            if (!useCode(s, u.mobile, r.s("authCode", "code"))) return J.fail("验证码错误");
            u.payPassword = Api.md5Of(r.s("password"));
            return J.ok("支付密码设置成功");
        });
        on.on("supplyanddemand/api/engineerupdatepaypassword", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (u.payPassword.isEmpty()) return J.fail("请先设置支付密码");
            if (!u.payPassword.equalsIgnoreCase(r.s("oldpaypassword"))) return J.fail("原支付密码错误");
            if (r.s("newpaypassword").isEmpty()) return J.fail("请输入新支付密码");
            u.payPassword = Api.md5Of(r.s("newpaypassword"));
            return J.ok("支付密码修改成功");
        });

        StubServer.Handler version = r -> J.ok().put("number", s.appVersion.get("number"))
                .put("version", s.appVersion.get("version")).put("content", s.appVersion.get("content"))
                .put("file", "{base}/download/" + s.appVersion.get("file"));
        on.on("apiService/common/updateAppVersion/1", version);
        on.on("api/user/checkUpdate", version);

        on.on("apiService/member/newcomersCouponList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<Store.Coupon> l = new ArrayList<>();
            if (!u.newcomerClaimed) for (Store.Coupon c : s.coupons.values()) if ("1".equals(c.newcomer)) l.add(c);
            return J.ok().put("dataList", l);
        });
        on.on("apiService/member/getNewcomersCoupon", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (u.newcomerClaimed) return J.fail("新人优惠券已领取过了");
            for (Store.Coupon c : s.coupons.values()) if ("1".equals(c.newcomer)) MallApi.give(s, u, c);
            u.newcomerClaimed = true;
            return J.ok("领取成功");
        });

        StubServer.Handler sign = r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (!u.signDays.add(Store.today())) return J.fail("今日已签到!");
            Api.points(s, u, SIGN_POINTS, "每日签到");
            return J.ok("签到成功").put("userPoint", SIGN_POINTS);
        };
        on.on("apiService/member/sign", sign);
        on.on("api/addSign", sign);
        on.on("api/signList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            String month = r.s("date");
            if (!month.matches("\\d{4}-\\d{2}")) month = Store.today().substring(0, 7);
            List<J> days = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
            } catch (java.text.ParseException e) {
                return J.fail("日期格式错误");
            }
            int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < n; i++) {
                String d = df.format(c.getTime());
                days.add(new J().put("date", d).put("point", SIGN_POINTS).put("sign", u.signDays.contains(d) ? "1" : "0"));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return J.ok().put("state", u.signDays.contains(Store.today()) ? "1" : "0").put("dataList", days);
        });

        StubServer.Handler logout = r -> Api.user(s, r) == null ? J.fail(Api.LOGIN_FIRST) : J.ok("已退出");
        on.on("apiService/member/logout", logout);
        on.on("api/user/SignOut", logout);
        on.on("api/user/cancelAccount", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            s.users.remove(u.uid);
            return J.ok("账号已注销");
        });

        StubServer.Handler msgList = r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<Store.Message> l = new ArrayList<>();
            String type = r.s("messageType", "type");
            for (Store.Message m : s.messages) {
                if ((m.uid.isEmpty() || m.uid.equals(u.uid)) && (type.isEmpty() || type.equals(m.messageType))) l.add(m);
            }
            return J.page(r, l);
        };
        on.on("apiService/member/msgList", msgList);
        on.on("api/user/msgList", msgList);
        on.on("supplyanddemand/api/engineerdeletenotices", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<String> ids = java.util.Arrays.asList(r.s("ids", "id").split(","));
            s.messages.removeIf(m -> m.uid.equals(u.uid) && ids.contains(m.id));
            return J.ok("已删除");
        });

        on.on("apiService/member/feedback", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (r.s("content").isEmpty()) return J.fail("请输入您要反馈的内容");
            java.util.Map<String, String> f = new java.util.LinkedHashMap<>();
            f.put("uid", u.uid);
            f.put("content", r.s("content"));
            f.put("mobile", r.s("mobile", "phone"));
            f.put("createDate", Store.now());
            s.feedbacks.add(f);
            return J.ok("提交成功");
        });

        on.on("apiService/member/billBalanceList", r -> bills(s, r, "balance", ""));
        on.on("apiService/member/billUserpointList", r -> bills(s, r, "point", r.s("type")));
        on.on("api/pointLogList", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<J> l = new ArrayList<>();
            for (Store.Bill b : s.bills) {
                if (!b.uid.equals(u.uid) || !"point".equals(b.kind)) continue;
                l.add(new J().put("title", b.title).put("createDate", b.createDate)
                        .put("type", "1".equals(b.type) ? "1" : "0").put("point", b.value.replace("+", "").replace("-", "")));
            }
            return J.page(r, l);
        });

        on.on("apiService/common/fileUpload", r -> upload(s, r));
        on.on("apiService/member/editProfile", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (!r.s("avatar", "headImage", "image").isEmpty()) u.avatar = absolute(r.s("avatar", "headImage", "image"));
            if (!r.s("nickname", "nickName").isEmpty()) u.nickname = r.s("nickname", "nickName");
            if (!r.s("sex").isEmpty()) u.sex = r.s("sex");
            if (!r.s("reportimage").isEmpty()) u.reportImages = r.s("reportimage");
            if (!r.s("archiveData").isEmpty()) u.archiveData = r.s("archiveData");
            return J.ok("保存成功");
        });
        on.on("api/user/updateUserInfo", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (!r.s("signname").isEmpty()) u.signname = r.s("signname");
            if (!r.s("nickname").isEmpty()) u.nickname = r.s("nickname");
            return J.ok("保存成功");
        });
        on.on("api/addAlipay", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (r.s("account").isEmpty() || r.s("username").isEmpty()) return J.fail("账号和姓名不能为空！");
            u.alipayAccount = r.s("account");
            u.alipayName = r.s("username");
            return J.ok("绑定成功");
        });
        on.on("api/user/subIdCardInfo", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (r.s("name").isEmpty() || r.s("idcard").isEmpty()) return J.fail("身份证信息不完整");
            for (String k : new String[]{"img1", "img2", "name", "sex", "nation", "address", "idcard", "birth", "issue", "invalidtime", "issuetime"}) {
                u.idcard.put(k, r.s(k));
            }
            u.authentication = "1";
            return J.ok("认证成功");
        });
        on.on("api/buyQrcode", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if ("1".equals(u.qrcodeState)) return J.fail("您已拥有永久二维码");
            BigDecimal price = Store.dec(s.qrcodePrice);
            if (Store.dec(u.balance).compareTo(price) < 0) return J.fail("余额不足");
            Api.balance(s, u, price.negate(), "购买永久二维码");
            u.qrcodeState = "1";
            return J.ok("购买成功");
        });
        on.on("api/user/subQuitLog", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (r.s("reason").isEmpty()) return J.fail("请输入离职原因");
            u.quitReason = r.s("reason");
            u.quitImages = r.s("images");
            return J.ok("提交成功，等待审核！");
        });
        on.on("api/user/vilateUserPhone", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            return useCode(s, u.mobile, r.s("code", "authCode")) ? J.ok("验证成功") : J.fail("验证码错误");
        });
        on.on("api/user/updateBindPhone", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            String phone = r.s("phone", "mobile");
            if (!phone.matches("1\\d{10}")) return J.fail("手机号格式错误！");
            Store.User other = s.userByPhone(phone);
            if (other != null && other != u) return J.fail("该手机号已被其他账号绑定");
            if (!useCode(s, phone, r.s("code", "authCode"))) return J.fail("验证码错误");
            u.mobile = phone;
            return J.ok("绑定成功");
        });
        on.on("api/user/myInvitation", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<J> l = new ArrayList<>();
            for (Store.User o : s.users.values()) {
                if (o.inviterUid.equals(u.uid)) l.add(new J().put("name", o.nickname).put("createDate", o.registerDate));
            }
            return J.page(r, l);
        });
        on.on("api/user/aboutUs", r -> {
            J j = J.ok();
            for (java.util.Map.Entry<String, String> e : s.about.entrySet()) j.put(e.getKey(), e.getValue());
            return j;
        });
        on.on("supplyanddemand/api/getengineerhelplist", r -> J.ok().put("dataList", s.helps));
        on.on("api/user/faqList", r -> J.ok().put("dataList", s.faqs));
        on.on("api/inviteRuleList", r -> J.ok().put("dataList", s.inviteRules));
        // reading the photos is an outside service: it reads the card the host gave (StubServer.setIdCard)
        on.on("api/user/IDCardDistinguish", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (!s.uploads.containsKey(r.s("img1").replaceFirst("^.*/upload/", ""))) return J.fail("请上传身份证人像面");
            if (!s.uploads.containsKey(r.s("img2").replaceFirst("^.*/upload/", ""))) return J.fail("请上传身份证国徽面");
            if (s.idCard == null) return J.fail("未能识别身份证信息，请重新上传");
            J j = J.ok("识别成功");
            for (String k : new String[]{"name", "sex", "nation", "birth", "address", "idcard", "issue", "issuetime", "invalidtime"}) {
                j.put(k, s.idCard.get(k));
            }
            return j;
        });

        // wallet: income (balance bills earned) and withdrawals to the bound Alipay account
        on.on("api/user/IncomeLog", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<J> l = new ArrayList<>();
            for (Store.Bill b : s.bills) {
                if (b.uid.equals(u.uid) && "balance".equals(b.kind) && "1".equals(b.type)) {
                    l.add(new J().put("title", b.title).put("money", b.value).put("createDate", b.createDate));
                }
            }
            return J.page(r, l);
        });
        on.on("api/user/withdrawLog", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            List<J> l = new ArrayList<>();
            for (Store.Bill b : s.bills) {
                if (b.uid.equals(u.uid) && "withdraw".equals(b.title.split(":")[0])) {
                    l.add(new J().put("money", b.value.replace("-", "")).put("createDate", b.createDate).put("status", "1")
                            .put("zfbaccount", u.alipayAccount).put("zfbname", u.alipayName));
                }
            }
            return J.page(r, l);
        });
        on.on("api/user/subwithdraw", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (u.alipayAccount.isEmpty()) return J.fail("请先绑定支付宝账号");
            BigDecimal m = r.money("money");
            if (m.signum() <= 0) return J.fail("请输入提现金额");
            if (Store.dec(u.balance).compareTo(m) < 0) return J.fail("余额不足");
            Api.balance(s, u, m.negate(), "withdraw:提现到支付宝 " + u.alipayAccount);
            return J.ok("提现申请已提交");
        });
        on.on("api/user/setWithdraw", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (!r.s("account").isEmpty()) u.alipayAccount = r.s("account");
            if (!r.s("username").isEmpty()) u.alipayName = r.s("username");
            return J.ok("设置成功");
        });

        // video comments (EditDialog)
        on.on("supplyanddemand/api/videoCommentList", r -> {
            Store.User me = Api.user(s, r);
            List<J> l = new ArrayList<>();
            for (Store.VideoComment c : s.videoComments) {
                if (!c.videoId.equals(r.s("videoId"))) continue;
                Store.User w = s.users.get(c.uid);
                l.add(new J().put("commentId", c.commentId).put("content", c.content).put("createDate", c.createDate)
                        .put("hits", c.hitBy.size()).put("isHit", me != null && c.hitBy.contains(me.uid) ? "1" : "0")
                        .put("icon", w == null ? "" : w.avatar).put("nickname", w == null ? "用户" : w.nickname));
            }
            Collections.reverse(l);
            return J.page(r, l);
        });
        on.on("supplyanddemand/api/addComment", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            if (r.s("content").isEmpty()) return J.fail("评论内容不能为空！");
            Store.VideoComment c = new Store.VideoComment();
            c.commentId = s.nextId();
            c.videoId = r.s("videoId");
            c.uid = u.uid;
            c.content = r.s("content");
            c.createDate = Store.now();
            s.videoComments.add(c);
            return J.ok("评论成功");
        });
        on.on("supplyanddemand/api/hitComment", r -> {
            Store.User u = Api.user(s, r);
            if (u == null) return J.fail(Api.LOGIN_FIRST);
            for (Store.VideoComment c : s.videoComments) {
                if (!c.commentId.equals(r.s("commentId"))) continue;
                if ("1".equals(r.s("type"))) c.hitBy.add(u.uid);
                else c.hitBy.remove(u.uid);
                return J.ok();
            }
            return J.fail("评论不存在");
        });
    }

    private static J login(Store s, Req r) {
        String type = r.s("type");
        if ("3".equals(type)) {
            String openid = r.s("openid");
            if (openid.isEmpty()) return J.fail("微信授权失败");
            for (Store.User u : s.users.values()) if (openid.equals(u.openid)) return J.ok("登录成功").put("uid", u.uid);
            return J.ok("请绑定手机号").put("uid", "");
        }
        String phone = r.s("mobile", "phone");
        if (!phone.matches("1\\d{10}")) return J.fail("手机号格式错误！");
        Store.User u = s.userByPhone(phone);
        if ("2".equals(type)) {
            String code = r.s("authCode", "code");
            if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) return J.fail("验证码错误");
            if (u == null) return new J().put("result", "2").put("resultNote", "该手机号未注册，请先注册");
            s.smsCodes.remove(phone);
            return J.ok("登录成功").put("uid", u.uid);
        }
        if (u == null) return new J().put("result", "2").put("resultNote", "该手机号未注册，请先注册");
        if (u.password.isEmpty() || !u.password.equalsIgnoreCase(r.s("password"))) return J.fail("账号或密码错误");
        return J.ok("登录成功").put("uid", u.uid);
    }

    /** True when the code is the one last issued to this phone; a code is accepted once. */
    static boolean useCode(Store s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) return false;
        s.smsCodes.remove(phone);
        return true;
    }

    private static Store.User newUser(Store s, String phone) {
        Store.User u = new Store.User();
        u.uid = s.nextId();
        u.mobile = phone;
        u.number = "8" + u.uid;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.avatar = "{base}/img/avatar-" + u.uid + ".png";
        u.registerDate = Store.now();
        s.users.put(u.uid, u);
        return u;
    }

    static J profile(Store s, Store.User u) {
        return J.ok().put("uid", u.uid).put("mobile", u.mobile).put("phone", u.mobile).put("nickname", u.nickname)
                .put("avatar", u.avatar).put("sex", u.sex).put("number", u.number).put("balance", u.balance)
                .put("userpoint", u.userpoint).put("registerDate", u.registerDate)
                .put("hasPayPassword", u.payPassword.isEmpty() ? "0" : "1").put("hasCoupon", u.newcomerClaimed ? "0" : "1")
                .put("platformVipState", u.platformVipState).put("storeVipState", u.storeVipState)
                .put("dineInVipState", u.dineInVipState).put("infoVipState", u.infoVipState)
                .put("rechargePhone", s.about.get("customer")).put("rechargeWechatQRCode", s.home.get("rechargeWechatQRCode"))
                .put("wechatQRCode", s.home.get("wechatQRCode")).put("reportimage", u.reportImages).put("archiveData", u.archiveData);
    }

    private static J bills(Store s, Req r, String kind, String type) {
        Store.User u = Api.user(s, r);
        if (u == null) return J.fail(Api.LOGIN_FIRST);
        List<J> l = new ArrayList<>();
        for (Store.Bill b : s.bills) {
            if (b.uid.equals(u.uid) && kind.equals(b.kind) && (type.isEmpty() || type.equals(b.type))) {
                l.add(new J().put("title", b.title.replaceFirst("^withdraw:", "")).put("createDate", b.createDate)
                        .put("value", b.value).put("type", b.type));
            }
        }
        return J.page(r, l);
    }

    /** Stores each uploaded file and answers with the path of the (first) stored file. */
    private static J upload(Store s, Req r) {
        if (r.files.isEmpty()) return J.fail("没有上传文件");
        List<String> urls = new ArrayList<>();
        for (java.util.Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String original = f.getKey().substring(f.getKey().indexOf('|') + 1);
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".bin";
            String name = s.nextId() + ext.replaceAll("[^.A-Za-z0-9]", "");
            s.uploads.put(name, f.getValue());
            urls.add("/upload/" + name);
        }
        return J.ok("上传成功").put("url", urls.get(0)).put("urls", urls);
    }

    /** Upload paths come back relative (the app prefixes its host); stored profile images are made absolute. */
    static String absolute(String url) {
        return url.startsWith("/") ? "{base}" + url : url;
    }

    static String date(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }
}
