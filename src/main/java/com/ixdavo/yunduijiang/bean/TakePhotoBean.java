package com.ixdavo.yunduijiang.bean;

/**
 * Reply of the panel snapshot request.
 */
public class TakePhotoBean extends CommonBean {
}
