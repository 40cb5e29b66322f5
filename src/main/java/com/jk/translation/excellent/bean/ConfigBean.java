/*
 * Carries several boolean switches and one share string on top of BaseBean, reachable only through
 * getters and setters; with no constructor of its own, every switch stays false and shareMore
 * stays null until its setter runs.
 */
package com.jk.translation.excellent.bean;

import com.braredor.common.http.bean.BaseBean;

public class ConfigBean extends BaseBean {

    private boolean vip;

    private boolean duozhang_vip;

    //文字和OCR翻译是否需要开通VIP
    private boolean isTextOrExcel_Vip;

    /**
     * The only non-boolean setting here; null until setShareMore is called.
     */
    private String shareMore;

    //是否显示红包
    private boolean show_redpacket;

    private boolean text_trial;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isDuozhang_vip() {
        return duozhang_vip;
    }

    public void setDuozhang_vip(boolean duozhang_vip) {
        this.duozhang_vip = duozhang_vip;
    }

    public boolean isShow_redpacket() {
        return show_redpacket;
    }

    public void setShow_redpacket(boolean show_redpacket) {
        this.show_redpacket = show_redpacket;
    }

    /**
     * The accessors drop the field's own is prefix, so they are named isTextOrExcel_Vip and
     * setTextOrExcel_Vip rather than isIsTextOrExcel_Vip.
     */
    public boolean isTextOrExcel_Vip() {
        return isTextOrExcel_Vip;
    }

    public void setTextOrExcel_Vip(boolean textOrExcel_Vip) {
        isTextOrExcel_Vip = textOrExcel_Vip;
    }

    public String getShareMore() {
        return shareMore;
    }

    public void setShareMore(String shareMore) {
        this.shareMore = shareMore;
    }

    public boolean isText_trial() {
        return text_trial;
    }

    public void setText_trial(boolean text_trial) {
        this.text_trial = text_trial;
    }
}
