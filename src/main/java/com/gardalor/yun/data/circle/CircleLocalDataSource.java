/*
 * Declares no members, so it carries no state or behaviour of its own.
 */
package com.gardalor.yun.data.circle;

public class CircleLocalDataSource {
}
