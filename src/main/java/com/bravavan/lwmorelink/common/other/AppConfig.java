package com.bravavan.lwmorelink.common.other;

/**
 * Build settings. The server's base URL is a setting: the system property "lwmorelink.server",
 * else this machine. The build type comes from "lwmorelink.buildType" (default "debug").
 */
public final class AppConfig {

    public static String getBuildType() {
        return System.getProperty("lwmorelink.buildType", "debug");
    }

    public static boolean isDebug() {
        return "debug".equals(getBuildType());
    }

    public static String getHostUrl() {
        return System.getProperty("lwmorelink.server", "http://127.0.0.1:8866/");
    }
}
