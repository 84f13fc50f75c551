// The keep-alive binder that SmarthomeService and LocalService hand each other.
package com.ixdavo.yunduijiang;

interface IMyAidlInterface {
    String getValue();
}
