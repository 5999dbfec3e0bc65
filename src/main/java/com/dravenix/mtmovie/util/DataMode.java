package com.dravenix.mtmovie.util;

/**
 * 枚举数据模式
 */
public enum DataMode {

    /**
     * 真实数据
     */
    REAL_DATA,

    /**
     * 模拟数据
     */
    MOCK_DATA

}
