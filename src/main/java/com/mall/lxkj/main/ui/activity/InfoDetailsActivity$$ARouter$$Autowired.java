/*
 * Fills InfoDetailsActivity.infoId from the launching Intent's "infoId" string extra when the
 * router injects the target. It first fetches the router's SerializationService into a field.
 */
package com.mall.lxkj.main.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InfoDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InfoDetailsActivity substitute = (InfoDetailsActivity)target;
    substitute.infoId = substitute.getIntent().getStringExtra("infoId");
  }
}
