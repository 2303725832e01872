/*
 * Stand-in for com.zhihu.matisse.internal.entity.IncapableCause (Matisse picker, not served here).
 * Why a Filter refused an item.
 */
package com.zhihu.matisse.internal.entity;

public class IncapableCause {

    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
