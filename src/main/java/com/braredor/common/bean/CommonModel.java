package com.braredor.common.bean;

/**
 * Icon and text row of the common module. It is the app's CommonModel (public intro, drawableId
 * and tips with their accessors) under the common module's name.
 */
public class CommonModel extends com.jk.translation.excellent.bean.CommonModel {

    public CommonModel() {
    }
}
