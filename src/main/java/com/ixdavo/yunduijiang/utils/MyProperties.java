package com.ixdavo.yunduijiang.utils;

import java.util.Properties;

/**
 * 多语言配置文件（load/getProperty/setProperty/store同java.util.Properties）
 */
public class MyProperties extends Properties {
}
