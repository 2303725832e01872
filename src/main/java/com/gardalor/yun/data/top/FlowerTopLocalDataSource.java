package com.gardalor.yun.data.top;

/**
 * Nothing about flowers is kept on the device; the repository holds this only to match the other
 * repositories.
 */
public class FlowerTopLocalDataSource {
}
