/*
 * Null-safe check that treats null and whitespace-only strings as blank.
 */
package com.alibaba.normandie.api.core.utils;

public class StringUtils {

    public static boolean isBlank(String msg){
        return  msg == null || msg.trim().isEmpty();
    }


}
