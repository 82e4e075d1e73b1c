/*
 * Carries one order's customer, payment, price, gift, address, timing and status data as a mutable
 * bean built on BaseModel. All state sits in the fields below. Each hand-written getter returns
 * its field as it is, and each setter overwrites it with no checks, so any field may be null.
 * Lombok's @Data skips the accessors already written here and adds equals, hashCode and toString
 * over these fields.
 */
package com.alibaba.normandie.api.endpoint.order.model;

import com.alibaba.normandie.api.core.model.BaseModel;

import java.util.Date;

import lombok.Data;

/**
 * By default the generated equals and hashCode use only the fields declared in this class, so
 * inherited BaseModel state takes no part in them.
 */
@Data
public class Order extends BaseModel {

    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * without going through the accessors.
     */
    Long OrderId;
    String CustomerFirstName;
    String CustomerLastName;
    Long OrderNumber;
    String PaymentMethod;
    String Remarks;
    String DeliveryInfo;
    /**
     * Price is a boxed Float and may be null, and unboxing a null price in arithmetic throws
     * NullPointerException.
     */
    Float Price;
    /**
     * GiftOption has three states: true, false, or null when unset. getGiftOption returns it
     * without converting to a primitive.
     */
    Boolean GiftOption;
    String GiftMessage;
    String VoucherCode;
    /**
     * The Date fields are mutable objects that are stored and returned by reference, so changing a
     * returned Date also changes this order.
     */
    Date CreatedAt;
    Date UpdatedAt;
    Address AddressBilling;
    Address AddressShipping;
    String NationalRegistrationNumber;
    /**
     * ItemsCount is set on its own and is not derived from any item list in this class.
     */
    Integer ItemsCount;
    Date PromisedShippingTime;
    String ExtraAttributes;
    /**
     * The getter and setter pass the same array reference, so element writes by a caller show up
     * in this order.
     */
    String[] Statuses;

    public Long getOrderId(){
      return OrderId;
    }

    public void setOrderId(Long OrderId){
        this.OrderId=OrderId;
    }

    public String getCustomerFirstName(){
       return CustomerFirstName;
    }

    public void setCustomerFirstName(String CustomerFirstName){
        this.CustomerFirstName=CustomerFirstName;
    }

    public String getCustomerLastName(){
        return CustomerLastName;
    }

    public void setCustomerLastName(String CustomerLastName){
        this.CustomerLastName=CustomerLastName;
    }

    public Long getOrderNumber(){
        return OrderNumber;
    }

    public void setOrderNumber(Long OrderNumber){
        this.OrderNumber=OrderNumber;
    }

    public String getPaymentMethod(){
        return PaymentMethod;
    }

    public void setPaymentMethod(String PaymentMethod){
        this.PaymentMethod=PaymentMethod;
    }

    public String getRemarks(){
        return Remarks;
    }

    public void setRemarks(String Remarks){
        this.Remarks=Remarks;
    }

    public String getDeliveryInfo(){
       return DeliveryInfo;
    }

    public void setDeliveryInfo(String DeliveryInfo){
        this.DeliveryInfo=DeliveryInfo;
    }

    public Float getPrice(){
        return Price;
    }

    public void setPrice(Float Price){
        this.Price=Price;
    }

    public Boolean getGiftOption(){
        return GiftOption;
    }

    public void setGiftOption(Boolean GiftOption){
        this.GiftOption=GiftOption;
    }

    public String getGiftMessage(){
        return GiftMessage;
    }

    public void setGiftMessage(String GiftMessage){
        this.GiftMessage=GiftMessage;
    }

    public String getVoucherCode(){
        return VoucherCode;
    }

    public void setVoucherCode(String VoucherCode){
        this.VoucherCode=VoucherCode;
    }

    public Date getCreatedAt(){
       return CreatedAt;
    }

    public void setCreatedAt(Date CreatedAt){
        this.CreatedAt=CreatedAt;
    }

    public Date getUpdatedAt(){
       return UpdatedAt;
    }

    public void setUpdatedAt(Date UpdatedAt){
        this.UpdatedAt=UpdatedAt;
    }

    public Address getAddressBilling(){
       return AddressBilling;
    }

    public void setAddressBilling(Address AddressBilling){
        this.AddressBilling=AddressBilling;
    }

    public Address getAddressShipping(){
       return AddressShipping;
    }

    public void setAddressShipping(Address AddressShipping){
        this.AddressShipping=AddressShipping;
    }

    public String getNationalRegistrationNumber(){
       return NationalRegistrationNumber;
    }

    public void setNationalRegistrationNumber(String NationalRegistrationNumber){
        this.NationalRegistrationNumber=NationalRegistrationNumber;
    }

    public Integer getItemsCount(){
       return ItemsCount;
    }

    public void setItemsCount(Integer ItemsCount){
        this.ItemsCount=ItemsCount;
    }

    public Date getPromisedShippingTime(){
        return PromisedShippingTime;
    }

    public void setPromisedShippingTime(Date PromisedShippingTime){
        this.PromisedShippingTime=PromisedShippingTime;
    }

    public String getExtraAttributes(){
       return ExtraAttributes;
    }

    public void setExtraAttributes(String ExtraAttributes){
        this.ExtraAttributes=ExtraAttributes;
    }

    public String[] getStatuses(){
       return Statuses;
    }

    public void setStatuses(String[] Statuses){
        this.Statuses=Statuses;
    }


}
