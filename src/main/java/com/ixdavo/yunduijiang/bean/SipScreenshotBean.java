/*
 * Immutable carrier of an image URL string, a closed flag and an answer state, all fixed by the
 * only constructor.
 */
package com.ixdavo.yunduijiang.bean;

public class SipScreenshotBean {
    private String imgUrls;
    private boolean isClosedAc;
    /**
     * This initial 0 is always overwritten by the constructor argument, because the only
     * constructor assigns answerState.
     */
    private int answerState=0;//0：未接听 ；1：接听
    public SipScreenshotBean(String imgUrl,boolean isClosedAcs,int answerStates){
        this.imgUrls=imgUrl;
        this.isClosedAc=isClosedAcs;
        answerState=answerStates;
    }
    public String getImgUrls(){
        return imgUrls;
    }
    public boolean isClosedAc(){
        return isClosedAc;
    }
    public int getAnswerState(){
        return answerState;
    }
}
