/*
 * An empty base type with no state or behaviour of its own.
 */
package com.alibaba.normandie.api.core.model;

public class BaseModel {

}
