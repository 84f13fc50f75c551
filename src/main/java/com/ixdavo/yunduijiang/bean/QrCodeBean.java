package com.ixdavo.yunduijiang.bean;

/**
 * Reply of the open-door QR code request.
 */
public class QrCodeBean extends CommonBean {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
