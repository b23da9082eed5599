/*
 * Commands an outside caller gives the playback service: play, pause, continue, seek and silent
 * mode.
 */
package com.bravavan.lwmorelink.module.service;

/**
 * 外部调用
 */
public interface IService {

    void callPlayMusic(String messageInfo);

    void callPauseMusic();

    void callConMusic();

    void callSeekToPos(int mSeekPosition);

    void silentSwitchOff();

    void silentSwitchOn();

}
