/*
 * Copies the integer extras "file_Type" and "fileType_child" from the CameraActivity's launching
 * Intent into its fileType and fileChildType fields, keeping each field's current value when an
 * extra is absent; ARouter calls inject() with the activity as target.
 */
package com.jk.translation.excellent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraActivity substitute = (CameraActivity)target;
    substitute.fileType = substitute.getIntent().getIntExtra("file_Type", substitute.fileType);
    substitute.fileChildType = substitute.getIntent().getIntExtra("fileType_child", substitute.fileChildType);
  }
}
