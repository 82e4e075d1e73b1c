/*
 * An order address's name, phone and location fields, with Lombok-generated accessors, equals and
 * hashCode.
 */
package com.alibaba.normandie.api.endpoint.order.model;

import lombok.Data;

@Data
public class Address {
    private String FirstName;
    private String LastName;
    private String Phone;
    private String Address1;
    private String City;
    private String PostCode;
    private String Country;
}
