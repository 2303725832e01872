/*
 * Stand-in for com.qq.e.comm.pi.AdData (GDT / Tencent ad SDK, not served here).
 * An ad service: this stand-in fills no ad and says so through the listener (onNoAD).
 */
package com.qq.e.comm.pi;

/** What an ad carries. The stand-in ad service fills no ad, so the app never receives one. */
public interface AdData {

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }

    String getTitle();

    String getDesc();

    int getAdPatternType();

    int getECPMLevel();

    int getVideoDuration();

    <T> T getProperty(Class<T> type);
}
