/*
 * Stand-in for com.zhihu.matisse.listener.OnCheckedListener (Matisse picker, not served here).
 */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
