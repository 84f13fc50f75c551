/*
 * Pull-refresh header contract with four numbered states, fed drag distance, release and
 * completion events.
 */
package com.ixdavo.yunduijiang.view.sexpandablelistview;

interface BaseRefreshHeader {

    int STATE_NORMAL = 0;

    int STATE_RELEASE_TO_REFRESH = 1;

    int STATE_REFRESHING = 2;

    int STATE_DONE = 3;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();

}
