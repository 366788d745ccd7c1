/*
 * Holds one food listing's seven fields as a plain bean with no checks: every setter stores its
 * argument as given and every getter returns it. FineFoodAdapter reads diningRoomName from it for
 * each row.
 */
package com.dorravan.shopclient.local.bean;

public class FineFood {
    private String foodImage;  // 餐厅图片
    private String diningRoomName; // 餐厅名称
    /**
     * An int, so an unset rating reads as 0.
     */
    private int ratingStar;  // 餐厅星级
    private String restaurantName; // 商家名称
    private String group_buying;
    private String coupon;
    private String useCurly;

    public String getFoodImage() {
        return foodImage;
    }

    public String getDiningRoomName() {
        return diningRoomName;
    }

    public int getRatingStar() {
        return ratingStar;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getGroup_buying() {
        return group_buying;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getUseCurly() {
        return useCurly;
    }

    public void setFoodImage(String foodImage) {
        this.foodImage = foodImage;
    }

    public void setDiningRoomName(String diningRoomName) {
        this.diningRoomName = diningRoomName;
    }

    public void setRatingStar(int ratingStar) {
        this.ratingStar = ratingStar;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setGroup_buying(String group_buying) {
        this.group_buying = group_buying;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setUseCurly(String useCurly) {
        this.useCurly = useCurly;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ratingStar is not. A field never set
        // prints as the word null inside the quotes, e.g. coupon='null'.
        return "FineFood{" +
                "foodImage='" + foodImage + '\'' +
                ", diningRoomName='" + diningRoomName + '\'' +
                ", ratingStar=" + ratingStar +
                ", restaurantName='" + restaurantName + '\'' +
                ", group_buying='" + group_buying + '\'' +
                ", coupon='" + coupon + '\'' +
                ", useCurly='" + useCurly + '\'' +
                '}';
    }
}
