package com.gardalor.yun.data.entity;

/**
 * Menu block of UserIndex; no member is read yet.
 */
public class MenuBean {
}
