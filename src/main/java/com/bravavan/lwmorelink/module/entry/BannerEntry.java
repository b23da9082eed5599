package com.bravavan.lwmorelink.module.entry;

import java.io.Serializable;

/**
 * 轮播图
 */
public class BannerEntry implements Serializable {
}
