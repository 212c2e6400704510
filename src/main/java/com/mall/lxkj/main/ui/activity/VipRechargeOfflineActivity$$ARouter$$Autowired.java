/*
 * Fills the VipRechargeOfflineActivity passed to inject with the "vipMonthListS" and "cid" string
 * extras from its launching Intent. getStringExtra returns null for a missing extra, so that field
 * is then null.
 */
package com.mall.lxkj.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipRechargeOfflineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipRechargeOfflineActivity substitute = (VipRechargeOfflineActivity)target;
    substitute.vipMonthListS = substitute.getIntent().getStringExtra("vipMonthListS");
    substitute.cid = substitute.getIntent().getStringExtra("cid");
  }
}
