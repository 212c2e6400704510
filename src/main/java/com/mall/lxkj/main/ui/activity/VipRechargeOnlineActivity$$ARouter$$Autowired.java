/*
 * Fills a VipRechargeOnlineActivity's pType and title fields from the same-named string extras of
 * its launching Intent; inject casts its argument without checking, so it must receive that
 * activity type.
 */
package com.mall.lxkj.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipRechargeOnlineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipRechargeOnlineActivity substitute = (VipRechargeOnlineActivity)target;
    substitute.pType = substitute.getIntent().getStringExtra("pType");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
