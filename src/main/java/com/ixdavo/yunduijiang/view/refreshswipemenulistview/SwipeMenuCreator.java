/*
 * Callback that is handed a SwipeMenu to build or configure.
 */
package com.ixdavo.yunduijiang.view.refreshswipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
