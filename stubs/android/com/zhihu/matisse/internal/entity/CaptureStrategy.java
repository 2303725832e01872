/*
 * Stand-in for com.zhihu.matisse.internal.entity.CaptureStrategy (Matisse picker, not served here).
 * Written from this app's calls only: where a camera capture would be stored.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
