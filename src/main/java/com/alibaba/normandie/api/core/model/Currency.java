package com.alibaba.normandie.api.core.model;

/**
 * Currency codes of the marketplace's countries, as the API sends them.
 */
public enum Currency {
    MYR, SGD, THB, PHP, IDR, VND
}
