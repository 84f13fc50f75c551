/*
 * Holds one album: its name, its image list and a count that nothing here ties to the list size.
 */
package com.ixdavo.yunduijiang.utils;

import com.ixdavo.yunduijiang.bean.ImageItem;

import java.util.List;

/**
 * 相册实体
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
